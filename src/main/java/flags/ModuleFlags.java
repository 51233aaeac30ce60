/*
 * Reports whether a class with a fixed name can be loaded. It tries Class.forName and treats
 * ClassNotFoundException as false.
 */
package flags;

public final class ModuleFlags {
    public static boolean hasThickModule() {
        try {
            Class.forName("com.google.android.gms.internal.mlkit_vision_barcode_bundled.u2_2");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
