/*
 * Two shared c_2 constants, built from fixed option id strings, for the target class and the
 * target name.
 */
package targets;

import androidx.camera.core.impl.c_2;

public final class OptionKeys {
    public static final c_2 TARGET_CLASS = new c_2("camerax.core.target.class");
    public static final c_2 TARGET_NAME = new c_2("camerax.core.target.name");
}
