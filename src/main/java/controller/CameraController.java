/*
 * Holds a sync time and copies it into the applied time only when refresh is asked to apply it.
 */
package controller;

public final class CameraController {
    public long syncTimeMs;
    public long appliedSyncTimeMs;

    public void refresh(boolean apply) {
        if (apply) {
            this.appliedSyncTimeMs = this.syncTimeMs;
        }
    }
}
