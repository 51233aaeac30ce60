/*
 * Immutable pair of an int kind and a value. Both constructors store the same two fields and
 * differ only in argument order.
 */
package common;

public final class Holder {
    public final int kind;
    public final Object value;

    public Holder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public Holder(Object value, int kind) {
        this(kind, value);
    }
}
