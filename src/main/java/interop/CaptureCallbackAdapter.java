/*
 * Immutable record that links a target object and an int kind to the e0_2 value it was created
 * with.
 */
package interop;

import androidx.camera.core.impl.e0_2;

public final class CaptureCallbackAdapter {
    public final Object target;
    public final e0_2 cameraInfo;
    public final int kind;

    public CaptureCallbackAdapter(Object target, e0_2 cameraInfo, int kind) {
        this.target = target;
        this.cameraInfo = cameraInfo;
        this.kind = kind;
    }
}
