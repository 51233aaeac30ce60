/*
 * Shared singleton that logs each received result code at debug level and appends the data when it
 * is present.
 */
package common;

import android.util.Log;

public final class DiagnosticsLogger {
    public static final DiagnosticsLogger INSTANCE = new DiagnosticsLogger();

    public void onResultReceived(int code, Object data) {
        // Code 3 with null data logs "Result 3"; code 3 with data "x" logs "Result 3: x".
        Log.d("ProfileInstaller", "Result " + code + (data == null ? "" : ": " + data));
    }
}
