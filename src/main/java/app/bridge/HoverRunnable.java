package app.bridge;

/* Runs a scheduled hover: closes the menu of the entry after the hovered one, then opens the item. */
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
        if (this.nextEntry != null) {
            this.nextEntry.token.close();
        }
        this.menu.open(this.item);
    }
}
