package app.brilavio.fragments;

import android.view.View;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.playback.PlaybackQueueManager;

import net.welretro.android.R;

/**
 * Plays the recorded or picked file of a brilavio form. The first tap builds the fragment's
 * preview player; later taps pause, resume, or start again from the beginning once it has ended.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final BaseBrilavioFragment fragment;
    public final String filePath;

    public PreviewClickListener(BaseBrilavioFragment fragment, String filePath) {
        this.fragment = fragment;
        this.filePath = filePath;
    }

    @Override
    public final void onClick(View view) {
        SimpleExoPlayer player = fragment.requestDisposable;
        if (player == null) {
            player = PlaybackQueueManager.buildPlayer();
            // Its ended state shows the replay icon on the fragment's action button.
            player.addListener(new PlayerEventListener(fragment, 0));
            player.setMediaItem(MediaItem.fromUri(filePath));
            player.prepare();
            fragment.requestDisposable = player;
        } else if (player.isPlaying()) {
            player.pause();
            fragment.actionButton.setImageResource(R.drawable.ic_play);
            return;
        } else if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekTo(0);
        }
        player.play();
        fragment.actionButton.setImageResource(R.drawable.ic_pause);
    }
}
