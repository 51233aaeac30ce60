/*
 * Callback that is asked to unregister a given Loader.
 */
package source;

public interface LoadingCallback {
    void unregister(Loader token);
}
