package app.loading;

/**
 * How many sources and tracks there are to fall back on, and how many of each can be used.
 */
public final class PlayableInfo {
    public final int sourceCount;
    public final int usableSourceCount;
    public final int trackCount;
    public final int playableTrackCount;

    public PlayableInfo(int sourceCount, int usableSourceCount, int trackCount, int playableTrackCount) {
        this.sourceCount = sourceCount;
        this.usableSourceCount = usableSourceCount;
        this.trackCount = trackCount;
        this.playableTrackCount = playableTrackCount;
    }
}
