/*
 * Adapts a ViewGroup's overlay to the OverlayHost interface. Each add or remove of a view or
 * drawable goes to the one overlay fetched in the constructor.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public class GroupOverlayWrapper implements OverlayHost {

    public final ViewGroupOverlay overlay;

    public GroupOverlayWrapper(ViewGroup viewGroup) {
        // The overlay is fetched once and then reused for every call, so all additions land on the
        // same layer above the group's children.
        this.overlay = viewGroup.getOverlay();
    }

    @Override
    public void addView(View view) {
        overlay.add(view);
    }

    @Override
    public void addDrawable(Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void removeView(View view) {
        overlay.remove(view);
    }

    @Override
    public void removeDrawable(Drawable drawable) {
        overlay.remove(drawable);
    }
}
