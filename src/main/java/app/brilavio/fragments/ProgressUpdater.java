/*
 * Repeats itself on VoiceRecorderFragment's handlers to update the screen: mode 0 updates the
 * playback time and seek bar every 500 ms, and any other mode adds a live waveform point every 100
 * ms. Each run posts itself again only while the fragment is playing or recording, so updates stop
 * once that is no longer true.
 */
package app.brilavio.fragments;

import android.media.MediaPlayer;

import androidx.datastore.preferences.protobuf.J_2;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import net.welretro.android.utils.LiveWaveformView;

public final class ProgressUpdater implements Runnable {

    // 0 updates playback progress, otherwise the live recording waveform
    public final int mode;

    public final VoiceRecorderFragment fragment;

    public ProgressUpdater(VoiceRecorderFragment voiceRecorderFragment, int mode) {
        this.mode = mode;
        this.fragment = voiceRecorderFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                VoiceRecorderFragment voiceRecorderFragment = this.fragment;
                MediaPlayer mediaPlayer = voiceRecorderFragment.player;
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    // Progress as a whole percentage. Example: 15000 ms into a 60000 ms recording
                    // gives 25.
                    int progress = (voiceRecorderFragment.player.getCurrentPosition() * 100) / voiceRecorderFragment.player.getDuration();
                    int position = voiceRecorderFragment.player.getCurrentPosition();
                    voiceRecorderFragment.timeText.setText(AppUtils.formatDuration(position));
                    voiceRecorderFragment.seekBar.setProgress(progress);
                    // Posts again only while still playing, so updates stop once playback ends.
                    voiceRecorderFragment.playbackHandler.postDelayed(this, 500L);
                }
                break;
            default:
                VoiceRecorderFragment voiceRecorderFragment2 = this.fragment;
                if (voiceRecorderFragment2.recording) {
                    LiveWaveformView liveWaveformView = voiceRecorderFragment2.liveWaveform;
                    // Smooths the amplitude with the previous value and keeps the result for the next round
                    int maxAmplitude = voiceRecorderFragment2.recorder != null ? (int) (voiceRecorderFragment2.seekProgress = Math.min(voiceRecorderFragment2.recorder.getMaxAmplitude(), 5000) * 0.3f + voiceRecorderFragment2.seekProgress * 0.7f) : 0;
                    // Example: a raw amplitude of 8000 is capped to 5000, and with a stored
                    // seekProgress of 1000 it gives 1500 + 700 = 2200. Without a recorder the
                    // level is 0.
                    float level = Math.min(maxAmplitude, 5000.0f);
                    ArrayList arrayList = liveWaveformView.waveformPoints;
                    // A second blend moves the level toward the value read as the previous point
                    // by the view's sensitivity. Example: previous 1000, level 2200 and
                    // sensitivity 0.5 give 1600.
                    if (!arrayList.isEmpty()) {
                        float previous = ((Float) J_2.i(1, arrayList)).floatValue();
                        level = ((level - previous) * liveWaveformView.sensitivity) + previous;
                    }
                    arrayList.add(Float.valueOf(level));
                    liveWaveformView.invalidate();
                    // Posts again only while recording, so waveform updates stop once recording
                    // ends.
                    voiceRecorderFragment2.timerHandler.postDelayed(this, 100L);
                }
                break;
        }
    }
}
