package media;

import source.TrackGroupList;

/* A media period made of several stream wrappers, prepared once all of them are. */
public final class MergedPeriod {
    public interface Callback {
        void onPrepared(MergedPeriod period);

        void onContinueLoadingRequested(MergedPeriod period);
    }

    /**
     * Wrappers whose preparation has not finished yet.
     */
    public int pendingPreparations;
    public StreamWrapper[] wrappers;
    public TrackGroupList trackGroups;
    public Callback callback;
}
