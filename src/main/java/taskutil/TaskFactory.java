/*
 * Creates a PendingTask that has already completed exceptionally with the given error, so get
 * throws ExecutionException.
 */
package taskutil;

import task.PendingTask;

public final class TaskFactory {
    public static PendingTask forException(Exception error) {
        PendingTask task = new PendingTask();
        task.completeExceptionally(error);
        return task;
    }
}
