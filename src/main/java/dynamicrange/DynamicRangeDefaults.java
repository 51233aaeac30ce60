package dynamicrange;

import app.platform.TaggedHandler;

/**
 * A shared instance. Lookups with no profiles return it, so identity checks hold.
 */
public final class DynamicRangeDefaults {
    /* Ranges of a camera that reports no dynamic range profiles. */
    public static final TaggedHandler DEFAULT = new TaggedHandler(3, new ProfileDynamicRanges(null));
}
