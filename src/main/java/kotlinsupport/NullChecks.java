/*
 * Throws NullPointerException naming the parameter when a required argument is null; the name "x"
 * gives a message ending in "parameter x".
 */
package kotlinsupport;

public final class NullChecks {
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}
