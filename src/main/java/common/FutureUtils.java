/*
 * Creates a ValueHolder, hands it to a ResultSetter to complete, and returns the holder's future.
 * Any description string the setter returns is discarded.
 */
package common;

import java.util.concurrent.Future;

import futures.ValueHolder;

import results.ResultSetter;

public final class FutureUtils {
    public static Future<Object> getFuture(ResultSetter setter) {
        ValueHolder completer = new ValueHolder();
        setter.attachCompleter(completer);
        return completer.future;
    }
}
