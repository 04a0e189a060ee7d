package timers;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.widget.TextView;

import app.callbacks.AppUtils;
import app.playback.PlaybackQueueManager;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.main.MyApplication;

/**
 * The sleep timer of the queue manager: ticks once per second with the time left on the player
 * and sync lyrics screens, and pauses playback when it runs out.
 */
public final class SleepCountDownTimer extends CountDownTimer {
    public final PlaybackQueueManager player;

    public SleepCountDownTimer(PlaybackQueueManager player, long millisInFuture) {
        super(millisInFuture, 1000);
        this.player = player;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The player screen reads this back to redraw the time left when it comes back.
        player.retryCount = (int) millisUntilFinished;
        String left = AppUtils.formatMillis((int) millisUntilFinished);
        PlayerActivity activity = player.playerActivity;
        if (activity != null && activity.sleepTimerText != null) {
            activity.sleepTimerText.setText(left);
        }
        BaseActivity lyricsScreen = player.baseActivity;
        TextView lyricsTimerText = lyricsScreen != null ? (TextView) lyricsScreen.findViewById(R.id.sleep_timer_text) : null;
        if (lyricsTimerText != null) {
            lyricsTimerText.setText(left);
        }
    }

    @Override
    public final void onFinish() {
        SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).edit();
        editor.putBoolean("sleepTimerActivation", false);
        editor.apply();
        player.hidePlayerViews();
        if (player.timer != null) {
            player.timer.cancel();
        }
        player.setPlayWhenReady(false);
    }
}
