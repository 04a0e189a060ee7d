/*
 * One touch listener for three kinds of target, chosen by mode. Mode 0 seeks VoiceRecorderFragment
 * playback, mode 1 sends taps to a TapDetector, and any other mode seeks an ElementAdapter's
 * track. The seek modes consume only ACTION_DOWN and return false for anything else; the tap mode
 * always returns false.
 */
package app.brilavio.fragments;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import app.gestures.TapDetector;
import app.playback.PlaybackQueueManager;
import app.ui.lists.ElementAdapter;

public final class SeekOnTouchListener implements View.OnTouchListener {

    // Selects which kind of target this listener serves
    public final int mode;

    public final Object target;

    public SeekOnTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        boolean handled = true;
        Object obj = this.target;
        switch (this.mode) {
            case 0: {
                VoiceRecorderFragment voiceRecorderFragment = (VoiceRecorderFragment) obj;
                MediaPlayer mediaPlayer = voiceRecorderFragment.player;
                // Seeks to the touched fraction of the recording
                if (mediaPlayer != null && mediaPlayer.getDuration() > 0 && action == 0) {
                    // Example: a touch at x = 150 on a bar 600 pixels wide seeks to 25 percent.
                    voiceRecorderFragment.seekToPercent(motionEvent.getX() / view.getWidth() * 100.0f);
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                TapDetector tapDetector = (TapDetector) obj;
                // Reacts to ACTION_UP. A tap more than 300 ms after the last one, or with the
                // clock going backwards, runs onTap with tapEnabled false; afterwards the flag is
                // set back and the time is stored for the next tap.
                if (action == 1) {
                    long elapsed = System.currentTimeMillis() - tapDetector.lastTapTime;
                    if (elapsed < 0 || elapsed > 300) {
                        tapDetector.tapEnabled = false;
                    }
                    tapDetector.onTap();
                    tapDetector.tapEnabled = true;
                    tapDetector.lastTapTime = System.currentTimeMillis();
                }
                // Returns false so the view still receives the event.
                return false;
            }
            default: {
                ElementAdapter elementAdapter = (ElementAdapter) obj;
                // Seeks to the touched percentage of the track, and only when getCurrentPosition,
                // which gives the track's length, is above 0.
                if (((PlaybackQueueManager) elementAdapter.host).getCurrentPosition() > 0L && action == 0) {
                    // Uses the same x-to-percentage math as mode 0, here on the adapter.
                    elementAdapter.seekTo(motionEvent.getX() / view.getWidth() * 100.0f);
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }
}
