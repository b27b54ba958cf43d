/*
 * Holds the main screen's views: the DrawerLayout root, the navigation drawer and the app bar
 * include, which is bound as an AppBarMainBinding. inflate builds the layout and ends in bind,
 * which finds each child by id. getRoot gives the drawer to the activity as its content view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evvatec.holyquranoromo.R;
import com.google.android.material.navigation.NavigationView;

/** View binding of layout activity_main (written by hand). */
public final class ActivityMainBinding {
    private final DrawerLayout rootView;
    public final AppBarMainBinding appbarLayout;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;

    private ActivityMainBinding(DrawerLayout rootView, AppBarMainBinding appbarLayout, NavigationView navView) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        // drawerLayout is the root itself, so getRoot() and drawerLayout always refer to the same
        // DrawerLayout.
        this.drawerLayout = rootView;
        this.navView = navView;
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // The app bar include is bound recursively. requireViewById throws at once if
        // appbar_layout or nav_view is missing.
        return new ActivityMainBinding((DrawerLayout) rootView,
                AppBarMainBinding.bind(ViewCompat.requireViewById(rootView, R.id.appbar_layout)),
                ViewCompat.requireViewById(rootView, R.id.nav_view));
    }
}
