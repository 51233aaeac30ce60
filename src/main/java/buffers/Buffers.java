/*
 * Immutable holder for a single integer kind value.
 */
package buffers;

public final class Buffers {
    public final int kind;

    public Buffers(int kind) {
        this.kind = kind;
    }
}
