// Stand-in for CameraX's camera info (androidx.camera.core.impl): keeps the capture callbacks registered on it.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public final class e0_2 {
    public final List<Object> a = new ArrayList<>();

    public void o(Object callback) {
        this.a.add(callback);
    }
}
