/*
 * Immutable wrapper around a DynamicRangeProfiles object. The profiles may be null, which is how
 * DynamicRangeDefaults builds its default.
 */
package dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

public final class ProfileDynamicRanges {
    public final DynamicRangeProfiles profiles;

    public ProfileDynamicRanges(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
