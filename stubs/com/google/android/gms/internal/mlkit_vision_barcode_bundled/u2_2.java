// Stand-in for protobuf's RopeByteString in the bundled barcode module: a byte string joined from two halves.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.ArrayList;
import java.util.List;

public final class u2_2 extends q0_2 {
    /* The minimum size of a balanced rope of each depth: the Fibonacci numbers, ending at Integer.MAX_VALUE. */
    public static final int[] h;
    public final q0_2 d;
    public final q0_2 e;
    public final int c;
    public final int f;

    static {
        List<Integer> sizes = new ArrayList<>();
        int size = 1;
        int next = 1;
        while (size > 0) {
            sizes.add(size);
            int sum = size + next;
            size = next;
            next = sum;
        }
        sizes.add(Integer.MAX_VALUE);
        h = sizes.stream().mapToInt(Integer::intValue).toArray();
    }

    public u2_2(q0_2 d, q0_2 e) {
        // Unlike a real rope, this one holds no bytes: a stays null, and only length and depth are
        // kept.
        super(null);
        this.d = d;
        this.e = e;
        this.c = d.k() + e.k();
        this.f = 1 + Math.max(depth(d), depth(e));
    }

    private static int depth(q0_2 string) {
        return string instanceof u2_2 ? ((u2_2) string).f : 0;
    }

    public static int z(int depth) {
        return depth >= h.length ? Integer.MAX_VALUE : h[depth];
    }

    @Override
    public int k() {
        return this.c;
    }

    @Override
    public boolean n() {
        return this.c >= z(this.f);
    }
}
