/*
 * When a recording finishes playing, switches VoiceRecorderFragment out of playback mode and
 * rewinds the player and its seek bar to the start.
 */
package app.brilavio.fragments;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final VoiceRecorderFragment fragment;

    public PlaybackCompletionListener(VoiceRecorderFragment voiceRecorderFragment) {
        this.fragment = voiceRecorderFragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        VoiceRecorderFragment voiceRecorderFragment = this.fragment;
        voiceRecorderFragment.showPlaybackUi(false);
        // Rewinds only while the fragment still holds a player.
        if (voiceRecorderFragment.player != null) {
            voiceRecorderFragment.player.seekTo(0);
            // The bar is set to 0, matching the rewind to 0.
            voiceRecorderFragment.seekBar.setProgress(0.0f);
        }
    }
}
