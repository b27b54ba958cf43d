/*
 * Maps support-library menu items to wrapper objects that are created lazily and cached, one per
 * item, in an array map, so repeated lookups return the same wrapper. The removal methods prune
 * that cache by group or by item ID, and clearWrappers empties both maps.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.ArrayMap;
import androidx.core.internal.view.SupportMenuItem;

public abstract class MenuWrapper {

    public final Context mContext;
    public ArrayMap mWrappedItems;
    public ArrayMap mWrappedSubMenus;

    public MenuWrapper(Context context) {
        mContext = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
            if (mWrappedItems == null) {
                mWrappedItems = new ArrayMap();
            }
            MenuItem wrappedItem = (MenuItem) mWrappedItems.get(supportMenuItem);
            if (wrappedItem == null) {
                wrappedItem = new MenuItemWrapperICS(mContext, supportMenuItem);
                mWrappedItems.put(supportMenuItem, wrappedItem);
            }
            return wrappedItem;
        }
        // Items that are not SupportMenuItem instances pass through unwrapped and are not cached.
        return menuItem;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        // Submenus are returned as given, and nothing is added to mWrappedSubMenus here.
        return subMenu;
    }

    public final void clearWrappers() {
        if (mWrappedItems != null) {
            mWrappedItems.clear();
        }
        if (mWrappedSubMenus != null) {
            mWrappedSubMenus.clear();
        }
    }

    public final void removeItemsByGroup(final int groupId) {
        if (mWrappedItems == null) {
            // Nothing to do
            return;
        }

        for (int i = 0; i < mWrappedItems.size(); i++) {
            SupportMenuItem menuItem = (SupportMenuItem) mWrappedItems.keyAt(i);
            if (menuItem.getGroupId() == groupId) {
                mWrappedItems.removeAt(i);
                // Stepping back after removeAt makes the loop re-check the entry that shifted into
                // slot i. Without it, the second of two adjacent matches would be skipped and left
                // in the map.
                i--;
            }
        }
    }

    public final void removeItemById(final int id) {
        if (mWrappedItems == null) {
            // Nothing to do
            return;
        }

        for (int i = 0; i < mWrappedItems.size(); i++) {
            SupportMenuItem menuItem = (SupportMenuItem) mWrappedItems.keyAt(i);
            if (menuItem.getItemId() == id) {
                mWrappedItems.removeAt(i);
                // Only the first entry with a matching item ID is removed.
                break;
            }
        }
    }
}
