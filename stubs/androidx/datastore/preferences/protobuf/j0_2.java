// Stand-in for protobuf's internal helpers (androidx.datastore.preferences.protobuf): the UTF-8 charset.
package androidx.datastore.preferences.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class j0_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
