/*
 * Callback pair: close the token, or open it on a given item.
 */
package app.bridge;

public interface Token {
    void close();

    void open(MenuEntryItem item);
}
