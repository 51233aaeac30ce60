/*
 * CompletableFuture of Object with no additions; task continuations return it.
 */
package task;

import java.util.concurrent.CompletableFuture;

public final class PendingTask extends CompletableFuture<Object> {
}
