// Stand-in for protobuf's ByteString (androidx.datastore.preferences.protobuf): holds bytes.
package androidx.datastore.preferences.protobuf;

public final class i_2 {
    public final byte[] a;

    public i_2(byte[] a) {
        this.a = a;
    }
}
