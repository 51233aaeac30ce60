/*
 * Holds a kind and a mutable value. lookup returns the value only if it is an instance of the
 * type, and null otherwise, including when the value is null.
 */
package util;

public final class Container {
    public final int kind;
    public Object value;

    public Container(int kind) {
        this.kind = kind;
    }

    public Object lookup(Class<?> type) {
        return type.isInstance(this.value) ? this.value : null;
    }
}
