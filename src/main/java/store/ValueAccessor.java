/*
 * Reads an integer code and an enabled flag from an entry object.
 */
package store;

public interface ValueAccessor {
    int getCode(Object entry);

    boolean isEnabled(Object entry);
}
