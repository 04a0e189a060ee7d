/*
 * Starts the ten-second offline countdown on the splash screen's update checker: it shows the
 * checker's views, runs the circular bar down and starts the countdown timer.
 */
package app.callbacks;

import android.view.View;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import net.welretro.android.activities.SplashScreenActivity;
import app.ui.OfflineCountdownTimer;

public final class StartCountdownRunnable implements Runnable {
    public final SplashScreenActivity activity;
    public StartCountdownRunnable(SplashScreenActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        View view = activity.updateChecker.progressFrame;
        // progressFrame may be null and is then skipped; the timer text and the bar are used
        // without a check.
        if (view != null) { view.setVisibility(View.VISIBLE); }
        activity.updateChecker.timerText.setVisibility(View.VISIBLE);
        activity.updateChecker.timerText.setText(String.valueOf(10));
        activity.updateChecker.progressBar.setProgress(100);
        CircularProgressBar progressBar = activity.updateChecker.progressBar;
        // The bar is set to 100 and animates down to 0 over 10 * 1000 = 10000 ms, which matches
        // the 10 shown in the text.
        progressBar.setProgressWithAnimation(
                0, (long) (10 * 1000));
        new OfflineCountdownTimer(activity.updateChecker).start();
    }
}
