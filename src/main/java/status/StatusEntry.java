/*
 * Immutable pair of an integer code and an enabled flag.
 */
package status;

public final class StatusEntry {
    public final int code;
    public final boolean enabled;

    public StatusEntry(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }
}
