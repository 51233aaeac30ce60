/*
 * Thin read-only wrapper over CameraCharacteristics that forwards typed key lookups to it.
 */
package characteristics;

import android.hardware.camera2.CameraCharacteristics;

public final class CharacteristicsReader {
    private final CameraCharacteristics characteristics;

    public CharacteristicsReader(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /**
     * Returns whatever the characteristics hold for the key, including null when that key is not
     * set.
     */
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return this.characteristics.get(key);
    }
}
