/*
 * Static no-op menu hooks; calling either leaves the menu unchanged.
 */
package unnamed;

import android.view.Menu;
import androidx.core.view.MenuProvider;

// Empty default menu callbacks
public abstract class MenuCallbacks {

    public static void onCreateMenu(MenuProvider host, Menu menu) {}

    public static void onPrepareMenu(MenuProvider host, Menu menu) {}
}
