/*
 * Immutable holder for one int kind; Messenger.createTaskQueue does not read it.
 */
package taskqueue;

public final class QueueOptions {
    public final int kind;

    public QueueOptions(int kind) {
        this.kind = kind;
    }
}
