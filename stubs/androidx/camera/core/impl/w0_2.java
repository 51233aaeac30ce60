// Stand-in for CameraX's read-only option bundle (androidx.camera.core.impl).
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class w0_2 {
    protected final Map<c_2, Object> b;

    protected w0_2(Map<c_2, Object> b) {
        this.b = b;
    }

    /* An immutable copy of the bundle's options as they are now. */
    public static w0_2 a(w0_2 source) {
        return new w0_2(Collections.unmodifiableMap(new HashMap<>(source.b)));
    }

    public Object c(c_2 key) {
        if (!this.b.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return this.b.get(key);
    }
}
