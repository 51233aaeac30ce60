/*
 * Wraps one single-thread executor, so its tasks run one at a time in submission order.
 */
package queue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskQueue {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}
