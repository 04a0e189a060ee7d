/*
 * Ten-second countdown, ticking every second, that shows the seconds left in the splash screen's
 * timer text and then switches the splash activity into internetOfflineMode.
 */
package app.ui;

import android.os.CountDownTimer;
import android.view.View;

import app.callbacks.SplashCallbackHolder;

public final class OfflineCountdownTimer extends CountDownTimer {
    public final SplashTimerHolder holder;

    public OfflineCountdownTimer(SplashTimerHolder holder) {
        super(10000L, 1000L);
        this.holder = holder;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        SplashTimerHolder holder = this.holder;
        holder.timerText.setVisibility(View.VISIBLE);
        // Integer division truncates, so 9400 ms left shows "9".
        holder.timerText.setText(String.valueOf(millisUntilFinished / 1000L));
    }

    @Override
    public final void onFinish() {
        ((SplashCallbackHolder) holder.callback).activity.handleConfig("internetOfflineMode");
    }
}
