/*
 * Runnable that closes the next entry's token, if there is one, and then opens the given item on
 * the menu token.
 */
package app.bridge;

public final class HoverRunnable implements Runnable {
    public final Entry nextEntry;
    public final MenuEntryItem item;
    public final Token menu;

    public HoverRunnable(MultiAdapter adapter, Entry nextEntry, MenuEntryItem item, Token menu, int kind) {
        this.nextEntry = nextEntry;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        // A null nextEntry skips the close, but the menu is still opened on the item.
        if (this.nextEntry != null) {
            this.nextEntry.token.close();
        }
        this.menu.open(this.item);
    }
}
