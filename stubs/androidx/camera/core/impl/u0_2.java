// Stand-in for CameraX's mutable option bundle (androidx.camera.core.impl).
package androidx.camera.core.impl;

import java.util.HashMap;

public final class u0_2 extends w0_2 {
    private u0_2() {
        super(new HashMap<>());
    }

    public static u0_2 d() {
        return new u0_2();
    }

    public void w(c_2 key, Object value) {
        this.b.put(key, value);
    }
}
