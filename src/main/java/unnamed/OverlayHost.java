package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * What GroupOverlayWrapper offers, as androidx.transition's ViewGroupOverlayImpl (package-private
 * there): views and drawables drawn above a group's children, outside its layout.
 */
public interface OverlayHost {

    void addView(View view);

    void addDrawable(Drawable drawable);

    void removeView(View view);

    void removeDrawable(Drawable drawable);
}
