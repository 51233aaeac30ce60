/*
 * Prefixes log tags with "Transport." and logs formatted debug messages, so tag("Upload") gives
 * "Transport.Upload".
 */
package log;

import android.util.Log;

public final class LogTags {
    public static String tag(String name) {
        return "Transport." + name;
    }

    public static void debug(String name, String format, Object arg) {
        Log.d(tag(name), String.format(format, arg));
    }
}
