/*
 * Handles a tap on the bottom player's track area. It clears the queue's stopped flag, then either
 * replays the player's saved track list when the queue is loading or toggles playback of the
 * current track.
 */
package app.playback;

import app.callbacks.AppUtils;

import app.commands.ActionCommand;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;

import app.player.AboutUsLoader;
import app.player.ResumeOrReloadTask;

import app.ui2.NowPlayingSource.PlaybackSession;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Track;

import java.util.ArrayList;

public final class TrackClickListener implements View.OnClickListener {

    public final BottomPlayer controller;

    public TrackClickListener(BottomPlayer controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        BottomPlayer controller = this.controller;
        PlaybackQueueManager playback = controller.playback;
        playback.isStopped = false;
        if (playback.isLoading) {
            // Element 0 decides the path, so tracks must be non-null and non-empty while loading;
            // a local list restarts through a ResumeOrReloadTask that runs after the notification
            // permission request.
            if (!((Track) controller.tracks.get(0)).isOnline()) {
                AboutUsLoader player = controller.controller;
                ArrayList tracks = controller.tracks;
                int index = controller.trackIndex;
                String preference = com.bumptech.glide.d.B();
                String secondaryPreference = com.bumptech.glide.d.v();
                ResumeOrReloadTask task = new ResumeOrReloadTask(player, tracks, index, preference, secondaryPreference, false, true);
                AppUtils.requestNotificationPermission((FragmentActivity) player.activity, new ActionCommand(12, player, task));
                return;
            }
            // Online lists play from trackIndex with the saved sharedTrackUrl and the current
            // session source.
            controller.controller.playTracks(controller.tracks, controller.trackIndex, com.bumptech.glide.d.u(),
                    MyApplication.appContext.getSharedPreferences("sharedPref", 0).getString("sharedTrackUrl", null),
                    PlaybackSession.getInstance().source, false, true, false);
            return;
        }
        Player playerState = controller.playerState;
        if (playerState != null) {
            // The current playing state is stored as isMuted before the toggle.
            playback.isMuted = ((ExoPlayer) playerState).isPlaying();
        }
        // Reads as (track exists and is not a brilavio) or prepared. An unprepared brilavio track,
        // or no track while unprepared, ignores the tap.
        if (controller.playback.getTrackAtCurrentIndex() != null && !controller.playback.getTrackAtCurrentIndex().isBrilavio()
                || controller.playback.isPrepared) {
            controller.controller.togglePlayback();
        }
    }
}
