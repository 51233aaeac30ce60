// Stand-in for CameraX's config option key (androidx.camera.core.impl): identifies one option.
package androidx.camera.core.impl;

public final class c_2 {
    public final String a;

    public c_2(String a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return this.a;
    }
}
