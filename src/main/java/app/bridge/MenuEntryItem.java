/*
 * Marker type for an item that a Token can be opened on.
 */
package app.bridge;

public interface MenuEntryItem {
}
