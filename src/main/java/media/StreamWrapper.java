/*
 * Loader whose track groups are set once it is prepared. ensurePrepared throws
 * IllegalStateException while they are still null.
 */
package media;

import source.Loader;
import source.TrackGroupList;

public final class StreamWrapper implements Loader {
    /* Null until the wrapper is prepared. */
    public TrackGroupList trackGroups;

    public void ensurePrepared() {
        if (this.trackGroups == null) {
            throw new IllegalStateException("Stream wrapper is not prepared");
        }
    }
}
