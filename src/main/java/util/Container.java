package util;

public final class Container {
    public final int kind;
    public Object value;

    public Container(int kind) {
        this.kind = kind;
    }

    /* The held value when it is of the given type, else null. */
    public Object lookup(Class<?> type) {
        return type.isInstance(this.value) ? this.value : null;
    }
}
