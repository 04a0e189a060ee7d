package app.models;

/**
 * Playback state of the brilavio track that is playing, as PlaybackQueueManager posts it to the
 * feeds: which track, whether it plays, its progress in percent and position, and whether it ended.
 * applyToAll makes a feed apply the state to each of its items.
 */
public final class DownloadProgress {
    public int id;
    public boolean playing;
    public int progress;
    public long positionMs;
    public boolean isCompleted;
    public boolean applyToAll;
}
