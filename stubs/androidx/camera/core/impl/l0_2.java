// Stand-in for CameraX's use case config (androidx.camera.core.impl): built over an option bundle.
package androidx.camera.core.impl;

public final class l0_2 {
    public final w0_2 a;

    public l0_2(w0_2 a) {
        this.a = a;
    }
}
