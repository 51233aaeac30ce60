/*
 * Maps an input value to a PendingTask, which may already be complete.
 */
package task;

public interface TaskContinuation {
    PendingTask completeFuture(Object input);
}
