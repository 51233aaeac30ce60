/*
 * Receives result codes with optional data, and a notice when a profile is compressed.
 */
package logging;

public interface LogHandler {
    void onResultReceived(int code, Object data);

    void onProfileCompressed();
}
