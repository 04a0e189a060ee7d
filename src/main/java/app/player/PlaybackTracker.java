/*
 * Rebuilds player state from tracks saved on the device. TrackScanTask scans the preferred folder
 * on a background thread, turns each file into a Track, publishes the list and clears loading.
 * PlayerPollTask waits for that flag and then calls syncState and updateBottomPlayer. Both use
 * findPlayingIndex to locate the track recorded in shared preferences, setting the current index
 * and filling the bottom bar.
 */
package app.player;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.ArrayList;

import app.model.CollectionItem;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TracksResponse;

import app.player2.PlaybackManager;
import app.player2.PlayerBarController;

import player.prefs.TrackPrefs;

import app.dialogs.TrackQueue;

public final class PlaybackTracker {

    public final PlaybackManager playbackState;
    public final PlayerBarController bottomPlayer;
    public final TrackQueue queue;
    public final LocalTrackScanner fileScanner;

    public ArrayList<Track> tracks = new ArrayList<>();
    public boolean loading = true;

    public PlaybackTracker(Activity activity) {
        playbackState = PlaybackManager.getInstance();
        bottomPlayer = PlayerBarController.getInstance();
        queue = TrackQueue.getInstance();
        fileScanner = new LocalTrackScanner();
        activity.getApplicationContext();
    }

    /**
     * When the recorded track is found, restores the bar's saved position and length from
     * preferences and shows the track with the play icon; otherwise it calls attach with null.
     */
    public static void updateBottomPlayer(PlaybackTracker tracker, ArrayList tracks) {
        int servicePlayingPos = tracker.findPlayingIndex();
        Track targetTrack = null;
        if (servicePlayingPos != -1) {
            targetTrack = tracker.tracks.get(servicePlayingPos);
        }
        PlayerBarController bar = tracker.bottomPlayer;
        if (targetTrack != null) {
            tracker.playbackState.sleepPending = true;
            // The defaults are 0 for the position and 1 for the length, so a missing length reads
            // as 1, not 0.
            bar.startTime = Long.valueOf(MyApplication.appContext.getSharedPreferences("sharedPref", 0).getLong("bottomPlayerTrackCurrentDuration", 0L));
            bar.lastTime = Long.valueOf(MyApplication.appContext.getSharedPreferences("sharedPref", 0).getLong("bottomPlayerTrackDuration", 1L));
            bar.tracks = tracks;
            bar.trackIndex = tracker.findPlayingIndex();
            bar.setupViews();
            bar.showTrack(targetTrack);
            bar.onProgress(bar.startTime, bar.lastTime, targetTrack);
            bar.playIcon.setImageResource(R.drawable.img_bottom_player_play);
        } else {
            bar.attach(null);
        }
    }

    /**
     * Tracks without a valid id are matched by sourceUrl against fileTrackPath, and the rest by id
     * against sharedPlayingTrackId. The first match wins, and -1 means none was found.
     */
    public final int findPlayingIndex() {
        int match = -1;
        for (Track t : tracks) {
            if (!t.hasValidId()) {
                String fileTrackPath = MyApplication.appContext.getSharedPreferences("sharedPref", 0).getString("fileTrackPath", null);
                if (t.sourceUrl.equals(fileTrackPath)) {
                    return tracks.indexOf(t);
                }
            } else {
                int playingTrackId = MyApplication.appContext.getSharedPreferences("sharedPref", 0).getInt("sharedPlayingTrackId", 0);
                if (t.getId() == playingTrackId) {
                    return tracks.indexOf(t);
                }
            }
        }
        return match;
    }

    public static void syncState(PlaybackTracker tracker) {
        TracksResponse wrapper = new TracksResponse();
        wrapper.setTracks(tracker.tracks);
        // hasMore from the shared queue becomes the list's end flag.
        wrapper.setEnd(tracker.queue.hasMore);
        PlaybackManager manager = tracker.playbackState;
        manager.playlist = wrapper;
        manager.currentIndex = tracker.findPlayingIndex();
        manager.finishing = true;
    }

    /**
     * loading is cleared only after tracks has been replaced, and PlayerPollTask keeps checking
     * that flag.
     */
    public final class TrackScanTask extends AsyncTask<Void, Void, Void> {

        @Override
        public final Void doInBackground(Void[] voids) {
            PlaybackTracker owner = PlaybackTracker.this;
            String directory = TrackPrefs.getTrackDirectory();
            LocalTrackScanner scanner = owner.fileScanner;
            scanner.scan(directory);
            for (CollectionItem item : scanner.savedTracks) {
                // Each item becomes a Track built from its path and formatted date. trackList is
                // appended to, not cleared, between scans.
                scanner.trackList.add(new Track(item.path, item.date));
            }
            owner.tracks = scanner.trackList;
            owner.loading = false;
            return null;
        }
    }
}
