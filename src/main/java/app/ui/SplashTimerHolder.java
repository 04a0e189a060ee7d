/*
 * Holds the splash screen's countdown views, looked up by id from the activity, together with the
 * callback used when the countdown ends. OfflineCountdownTimer writes the seconds into timerText
 * and casts callback back to SplashCallbackHolder to reach the activity.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import net.welretro.android.R;
import net.welretro.android.activities.SplashScreenActivity;

import app.callbacks.SplashCallbackHolder;

public final class SplashTimerHolder {
    public TextView timerText;
    public CircularProgressBar progressBar;
    public FrameLayout progressFrame;
    public final TimerCallback callback;

    public SplashTimerHolder(SplashScreenActivity activity, SplashCallbackHolder callback) {
        this.callback = callback;

        timerText = activity.findViewById(R.id.txt_timer);
        progressBar = activity.findViewById(R.id.prg_progressBarCounter);
        progressFrame = activity.findViewById(R.id.frm_progressBar);
    }

    public interface TimerCallback {
    }
}
