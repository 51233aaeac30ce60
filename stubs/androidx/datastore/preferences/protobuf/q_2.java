// Stand-in for protobuf's CodedOutputStream (androidx.datastore.preferences.protobuf), handing on to protobuf-java's.
package androidx.datastore.preferences.protobuf;

import app.bridge.MultiAdapter;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class q_2 {
    private interface Write {
        void run() throws IOException;
    }

    /* The writer that writes through this output; set by that writer. */
    public MultiAdapter a;
    private final CodedOutputStream out;

    public q_2(CodedOutputStream out) {
        this.out = out;
    }

    /**
     * Any IOException is rethrown here as UncheckedIOException, whereas protobuf's own
     * CodedOutputStream write methods throw IOException.
     */
    private static void write(Write write) {
        try {
            write.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void y(int field, boolean value) {
        write(() -> this.out.writeBool(field, value));
    }

    public void A(int field, i_2 value) {
        write(() -> this.out.writeByteArray(field, value.a));
    }

    public void C(int field, int value) {
        write(() -> this.out.writeFixed32(field, value));
    }

    public void E(long value, int field) {
        write(() -> this.out.writeFixed64(field, value));
    }

    public void G(int field, int value) {
        write(() -> this.out.writeInt32(field, value));
    }

    public void N(int field, int value) {
        write(() -> this.out.writeUInt32(field, value));
    }

    public void P(long value, int field) {
        write(() -> this.out.writeUInt64(field, value));
    }

    public void M(int field, int wireType) {
        write(() -> this.out.writeTag(field, wireType));
    }

    /* Writes the message, length-delimited, as its schema writes its fields. */
    public void I(int field, b_2 message, m1_2 schema) {
        // In this stub the nested message is first encoded into a separate buffer and then written
        // as bytes, whereas protobuf writes its size and then its fields straight into this
        // stream.
        ByteString.Output bytes = ByteString.newOutput();
        CodedOutputStream nested = CodedOutputStream.newInstance(bytes);
        schema.f(message, new MultiAdapter(new q_2(nested)));
        write(() -> {
            nested.flush();
            this.out.writeBytes(field, bytes.toByteString());
        });
    }
}
