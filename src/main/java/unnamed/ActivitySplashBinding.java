/*
 * Holds the splash layout's views: a FrameLayout root and its title TextView. inflate builds the
 * layout, optionally adds it to a parent and ends in bind, so the title is found by id before the
 * binding exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.evvatec.holyquranoromo.R;

/** View binding of layout activity_splash (written by hand). */
public final class ActivitySplashBinding {
    private final FrameLayout rootView;
    public final TextView title;

    private ActivitySplashBinding(FrameLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        // The cast needs a FrameLayout root, and requireViewById throws if the title id is absent.
        return new ActivitySplashBinding((FrameLayout) rootView, ViewCompat.requireViewById(rootView, R.id.title));
    }
}
