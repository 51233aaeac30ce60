// Stand-in for CameraX's config builder interface (androidx.camera.core.impl).
package androidx.camera.core.impl;

public interface p1_2 {
    l0_2 H();

    u0_2 r();
}
