/*
 * Notified when hovering enters a menu item or leaves a platform MenuItem.
 */
package timing;

import android.view.MenuItem;

import app.bridge.MenuEntryItem;
import app.bridge.Token;

public interface MessageListener {
    void onItemHoverEnter(Token menu, MenuEntryItem item);

    void onItemHoverExit(Token menu, MenuItem menuItem);
}
