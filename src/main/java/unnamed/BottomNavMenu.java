/*
 * Menu model that holds at most five items, makes each added item exclusive checkable so only one
 * can be checked at a time, and rejects submenus.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public final class BottomNavMenu extends MenuBuilder {

  public BottomNavMenu(Context context) {
    super(context);
  }

  @Override
  protected MenuItem addInternal(int groupId, int itemId, int order, CharSequence title) {
    // The limit is checked before adding. With five items present, the sixth call throws and the
    // menu stays unchanged.
    if (size() + 1 > 5) {
      throw new IllegalArgumentException(
          "Maximum number of items supported by BottomNavigationView is 5. "
              + "Limit can be checked with BottomNavigationView#getMaxItemCount()");
    }
    // Pausing change dispatch means listeners hear of the new item only after it has been made
    // exclusive checkable.
    stopDispatchingItemsChanged();
    MenuItem item = super.addInternal(groupId, itemId, order, title);
    if (item instanceof MenuItemImpl) {
      ((MenuItemImpl) item).setExclusiveCheckable(true);
    }
    startDispatchingItemsChanged();
    return item;
  }

  @Override
  public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
    throw new UnsupportedOperationException(
        "BottomNavigationView does not support submenus");
  }
}
