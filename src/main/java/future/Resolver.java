/*
 * Callback that is given a Completer and returns a string.
 */
package future;

public interface Resolver {
    String setResult(Completer completer);
}
