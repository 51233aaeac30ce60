// Stand-in for protobuf's ByteString in the bundled barcode module: a flat byte string.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public class q0_2 {
    public final byte[] a;

    public q0_2(byte[] a) {
        this.a = a;
    }

    public int k() {
        return this.a.length;
    }

    /* A flat string is always balanced. */
    public boolean n() {
        return true;
    }
}
