/*
 * Lets a tap on a progress view jump playback: on a finger-down inside the view, it maps the touch
 * x position to a time within the player's duration.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;

public final class SeekBarTouchListener implements View.OnTouchListener
{
    public final io.sentry.hints.FormValidator hint;
    public final Player durationSource;

    public SeekBarTouchListener(final io.sentry.hints.FormValidator hint, final ExoPlayer durationSource) {
        this.hint = hint;
        this.durationSource = durationSource;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final Player durationSource = this.durationSource;
        long n;
        if (durationSource != null) {
            n = ((ExoPlayer)durationSource).getDuration();
        }
        else {
            n = 0L;
        }
        long n2;
        if (durationSource != null) {
            n2 = ((ExoPlayer)durationSource).getDuration();
        }
        else {
            n2 = 0L;
        }
        // Only ACTION_DOWN with a known positive duration seeks and consumes the event; moves, ups
        // and a null player return false. Example: x 150 on a 600 px view with a 200000 ms
        // duration gives 0.25 of it, which is 50000 ms.
        if (n2 > 0L && motionEvent.getAction() == 0) {
            io.sentry.hints.FormValidator.seekTo(durationSource, (long)(motionEvent.getX() / view.getWidth() * 100.0f / 100.0f * n));
            return true;
        }
        return false;
    }
}
