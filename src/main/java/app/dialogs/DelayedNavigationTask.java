/*
 * Runs one of two delayed splash-screen actions chosen by index: index 0 starts initialization in
 * offline mode, and any other index shows a retry countdown. The countdown shows the shared retry
 * views, starts the progress ring full and animates it to empty over 15 seconds, while a
 * CountdownTicker timer built on the same views runs alongside it.
 */
package app.dialogs;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.brilavio.fragments.CountdownTicker;
import app.splash.RetryCountdownViews;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import net.welretro.android.activities.SplashScreenActivity;

public final class DelayedNavigationTask implements Runnable {
    public final int index;
    public final SplashScreenActivity activity;

    public DelayedNavigationTask(SplashScreenActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only 0 is a special case, so every other index, negative ones included, falls through to
        // the countdown.
        switch (this.index) {
            case 0:
                this.activity.startInitialization("internetOfflineMode");
                break;
            default:
                {
                    // Shows a 15 second countdown with an animated progress ring.
                    RetryCountdownViews views = this.activity.progressController;
                    View container = (FrameLayout) views.container;
                    if (container != null) {
                        // 0 is View.VISIBLE; the container is optional, but the text and ring
                        // below are assumed present.
                        container.setVisibility(0);
                    }
                    ((TextView) views.countdownText).setVisibility(0);
                    ((TextView) views.countdownText).setText(String.valueOf(15L));
                    ((CircularProgressBar) views.progressBar).setProgress(100.0F);
                    CircularProgressBar progressBar = (CircularProgressBar) views.progressBar;
                    Long duration = 15000L;
                    // Animates from 100 down to 0 over 15000 ms, so the ring empties at the same
                    // pace as the 15 shown in the text.
                    progressBar.setProgressWithAnimation(0.0F, duration);
                    CountDownTimer timer = new CountdownTicker(views);
                    // The running timer is kept on the shared views holder before it starts.
                    views.timer = timer;
                    timer.start();
                    break;
                }
        }
    }
}
