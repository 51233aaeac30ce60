/*
 * Fixed-size list over the TrackGroup array it is given; get accepts 0 through length - 1 and
 * throws otherwise.
 */
package source;

import track.TrackGroup;

public final class TrackGroupList {
    public final int length;
    private final TrackGroup[] groups;

    public TrackGroupList(TrackGroup... groups) {
        this.length = groups.length;
        // The array is kept rather than copied, so later writes to it show through.
        this.groups = groups;
    }

    public TrackGroup get(int index) {
        return this.groups[index];
    }
}
