/*
 * Holds the app bar include of the main screen: a LinearLayout root with the toolbar and two
 * FrameLayouts, main_panel and mainContainer. ActivityMainBinding reaches it through bind on the
 * included view, and inflate can also build the layout alone. Both paths end in bind, so every
 * field is set once and never changes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.evvatec.holyquranoromo.R;

/** View binding of layout app_bar_main, the include of activity_main (written by hand). */
public final class AppBarMainBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final FrameLayout mainPanel;
    public final FrameLayout mainContainer;

    private AppBarMainBinding(LinearLayout rootView, Toolbar toolbar, FrameLayout mainPanel, FrameLayout mainContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.mainPanel = mainPanel;
        this.mainContainer = mainContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppBarMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppBarMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_bar_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppBarMainBinding bind(View rootView) {
        // The ids mix snake case (main_panel) and camel case (mainContainer) as they stand in the
        // layout. requireViewById throws if any of them is missing.
        return new AppBarMainBinding((LinearLayout) rootView,
                ViewCompat.requireViewById(rootView, R.id.toolbar),
                ViewCompat.requireViewById(rootView, R.id.main_panel),
                ViewCompat.requireViewById(rootView, R.id.mainContainer));
    }
}
