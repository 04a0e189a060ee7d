package app.player;

import java.util.ArrayList;

import app.playback.BottomPlayer;
import app.playback.PlaybackQueueManager;
import app.ui2.TrackListLoader;

import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TrackList;

/**
 * MainActivity's restore of the last session's tracks: the track list loader for a shared track,
 * or the device scanner for local files (TrackLoadTask fills tracks and clears loading).
 */
public final class LocalTracksLoader {
    public ArrayList tracks;
    public boolean loading;
    public LocalTrackScanner scanner;
    public PlaybackQueueManager queueManager;
    public BottomPlayer bottomPlayer;
    public TrackListLoader trackLoader;

    /**
     * Index in tracks of the stored playing track: a local file (id 0) by its path, any other by
     * its id. -1 when none matches.
     */
    public final int findPlayingIndex() {
        String filePath = MyApplication.appContext.getSharedPreferences("sharedPref", 0).getString("fileTrackPath", null);
        int playingId = MyApplication.appContext.getSharedPreferences("sharedPref", 0).getInt("sharedPlayingTrackId", 0);
        for (int i = 0; i < tracks.size(); i++) {
            Track track = (Track) tracks.get(i);
            if (track.isOnline() ? track.getId() == playingId : track.getPath() != null && track.getPath().equals(filePath)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The restored tracks become the playback queue, positioned on the stored playing track.
     */
    public static void finishLoading(LocalTracksLoader owner) {
        owner.loading = false;
        TrackList trackList = new TrackList();
        trackList.setTracks(owner.tracks);
        trackList.setEnd(owner.trackLoader.hasMore);
        PlaybackQueueManager queue = owner.queueManager;
        queue.currentIndex = owner.findPlayingIndex();
        queue.setTrackList(trackList);
    }

    /**
     * Shows the stored playing track in the bottom player at its saved position (0 of 1 when none
     * was saved); with no stored track among tracks the bottom player is detached.
     */
    public static void startPlayback(LocalTracksLoader owner, ArrayList tracks) {
        BottomPlayer bar = owner.bottomPlayer;
        int index = owner.findPlayingIndex();
        if (index == -1) {
            bar.attach(null);
            return;
        }
        Track track = (Track) owner.tracks.get(index);
        bar.tracks = tracks;
        bar.trackIndex = index;
        bar.setup();
        bar.showTrack(track);
        long position = MyApplication.appContext.getSharedPreferences("sharedPref", 0).getLong("bottomPlayerTrackCurrentDuration", 0L);
        long duration = MyApplication.appContext.getSharedPreferences("sharedPref", 0).getLong("bottomPlayerTrackDuration", 1L);
        bar.onProgress(position, duration, track);
    }
}
