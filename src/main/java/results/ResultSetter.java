/*
 * Completes a given ValueHolder and returns a string that describes the work.
 */
package results;

public interface ResultSetter {
    String attachCompleter(futures.ValueHolder completer);
}
