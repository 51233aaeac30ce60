// Stand-in for protobuf's message base class (androidx.datastore.preferences.protobuf).
package androidx.datastore.preferences.protobuf;

public abstract class b_2 {
}
