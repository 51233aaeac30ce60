/*
 * Wraps a CompletableFuture that completes once, either with a value or with an error. Both set
 * and setException return false if the future was already completed, so only the first completion
 * counts.
 */
package future;

import java.util.concurrent.CompletableFuture;

public class Completer {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean set(Object value) {
        return this.future.complete(value);
    }

    public boolean setException(Throwable error) {
        return this.future.completeExceptionally(error);
    }
}
