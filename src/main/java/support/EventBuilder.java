/*
 * Mutable holder for a detector type and its options; both start as null.
 */
package support;

import vision.DetectorType;
import vision.OptionsHolder;

public final class EventBuilder {
    public DetectorType type;
    public OptionsHolder options;
}
