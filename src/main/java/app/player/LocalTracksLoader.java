package app.player;

import java.util.ArrayList;

import app.playback.BottomPlayer;
import app.playback.PlaybackQueueManager;
import app.ui2.TrackListLoader;

/**
 * MainActivity's restore of the last session's tracks: the track list loader for a shared track,
 * or the device scanner for local files (TrackLoadTask fills tracks and clears loading).
 */
public final class LocalTracksLoader {
    public ArrayList tracks;
    public boolean loading;
    public io.sentry.internal.debugmeta.c_2 scanner;
    public PlaybackQueueManager queueManager;
    public BottomPlayer bottomPlayer;
    public TrackListLoader trackLoader;
}
