/*
 * Static, process-wide sync time value, with a has-value flag and a lock object.
 */
package timing;

public final class SyncTimer {
    public static final Object lock = new Object();
    public static boolean hasValue;
    public static long value;
}
