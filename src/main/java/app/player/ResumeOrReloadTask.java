/*
 * Decides whether a requested track list can continue in the running player or must be started
 * again. It hashes the list's JSON and compares the hash with pendingTrackId, which
 * PlayTrackListTask and this task store after starting a list. If the hashes match, nothing is
 * loading, the service runs, the player is not idle and isPrepared is clear, it only moves to the
 * position and resumes. Anything else starts the list through startTracks, unless owner.listLoaded
 * is still set.
 */
package app.player;

import java.util.List;

import app.files.StorageUtils;
import app.playback.PlaybackQueueManager;
import com.google.android.exoplayer2.SimpleExoPlayer;

import net.welretro.android.main.MyApplication;

public final class ResumeOrReloadTask implements PlaybackAction {


    public final AboutUsLoader owner;
    public final List tracks;
    public final int position;
    public final String trackUrl;
    public final boolean startPaused;
    public final boolean forceReload;

    /**
     * label is accepted but not kept.
     */
    public ResumeOrReloadTask(AboutUsLoader owner, List tracks, int position, String trackUrl, String label, boolean startPaused, boolean forceReload) {
        this.owner = owner;
        this.tracks = tracks;
        this.position = position;
        this.trackUrl = trackUrl;
        this.startPaused = startPaused;
        this.forceReload = forceReload;
    }

    @Override
    public final void perform() {
        AboutUsLoader owner = this.owner;
        PlaybackQueueManager pm = ((PlaybackQueueManager) owner.queueManager);
        pm.isSeeking = true;
        owner.resetState();
        String portion1 = pm.pendingTrackId;

        com.google.gson.Gson jsonSerializer = new com.google.gson.Gson();
        String portion2 = StorageUtils.md5(jsonSerializer.toJson(this.tracks));
        final boolean forceReloadTracks;
        // Example: same list with the player in state 1, ExoPlayer's idle state, clears listLoaded
        // and forces a reload; a different list always reloads.
        if (portion2.equals(portion1)) {
            if (pm.isLoading || !PlaybackQueueManager.isServiceRunning()) {
                forceReloadTracks = true;
            } else {
                SimpleExoPlayer player = pm.player;
                boolean playerIdle = false;
                if (player != null) {
                    if (player.getPlaybackState() == 1) {
                        playerIdle = true;
                    }
                    if (playerIdle) {
                        // Clearing listLoaded lets the reload below run.
                        owner.listLoaded = false;
                    }
                }
                if (playerIdle || pm.isPrepared) {
                    forceReloadTracks = true;
                } else {
                    forceReloadTracks = false;
                }
            }
        } else {
            forceReloadTracks = true;
        }
        final int startPosition = this.position;
        // the same list is still loaded: continue with it
        if (!forceReloadTracks) {
            // The resume path also clears listLoaded, so a later forced reload is not skipped.
            owner.listLoaded = false;
            pm.currentIndex = startPosition;
            final SimpleExoPlayer player = pm.player;
            if (player != null) {
                pm.isMuted = true;
            }
            owner.resumeCurrent();
            return;
        }
        // When listLoaded is still set, nothing is started; it becomes true after each start here.
        if (!owner.listLoaded) {
            android.content.SharedPreferences sharedPref = MyApplication.appContext.getSharedPreferences("sharedPref", android.content.Context.MODE_PRIVATE);
            android.content.SharedPreferences.Editor editor = sharedPref.edit();
            editor.remove("sharedTrackUrl").apply();
            // Writing null removes the key again, the same as the remove before it.
            editor.putString("sharedTrackUrl", null);
            editor.apply();
            owner.startTracks(this.tracks, startPosition, this.trackUrl, true, this.startPaused, this.forceReload, false);
            owner.listLoaded = true;
            jsonSerializer = new com.google.gson.Gson();
            // The hash of this list is stored so a later call with the same list can resume
            // instead of reloading.
            pm.pendingTrackId = StorageUtils.md5(jsonSerializer.toJson(this.tracks));
        }

    }
}
