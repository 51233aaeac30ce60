// Stand-in for protobuf's message schema (androidx.datastore.preferences.protobuf): writes a message's fields.
package androidx.datastore.preferences.protobuf;

import app.bridge.MultiAdapter;

public interface m1_2 {
    void f(Object message, MultiAdapter writer);
}
