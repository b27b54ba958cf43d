package unnamed;

import android.view.Menu;

// Empty default menu callbacks
public abstract class MenuCallbacks {

    /**
     * Both callbacks do nothing, so the menu is left exactly as passed in.
     */
    public static void onCreateMenu(MenuSupplier host, Menu menu) {}

    public static void onPrepareMenu(MenuSupplier host, Menu menu) {}
}
