/*
 * Counts down the sleep timer with one tick per second and shows the remaining time as mm:ss. When
 * it finishes, it clears the sleepTimerActivation preference, resets PlaybackManager's timer
 * state, cancels sleepCountdown and pauses playback by clearing play-when-ready.
 */
package app.player2;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import net.welretro.android.R;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.main.MyApplication;

import com.google.android.exoplayer2.ExoPlayer;

public final class SleepTimer extends CountDownTimer {
    public final PlaybackManager playerState;

    public SleepTimer(PlaybackManager playerState2, long millisInFuture) {
        super(millisInFuture, 1000);
        this.playerState = playerState2;
    }

    @Override
    public final void onFinish() {
        PlaybackManager state = playerState;
        SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).edit();
        editor.putBoolean("sleepTimerActivation", false);
        editor.apply();
        state.resetSleepTimer();
        CountDownTimer sleepTimer = state.sleepCountdown;
        if (sleepTimer != null) {
            sleepTimer.cancel();
        }
        // setPlayWhenReady(false) pauses without releasing the media. A null player is skipped.
        ExoPlayer exoPlayer = state.exoPlayer;
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {

        // For example, 754000 ms left gives 754 s, which is 12 minutes and 34 seconds, shown as
        // "12:34". 65000 ms is shown as "01:05". Minutes of 100 or more print with three digits.
        long totalSeconds = millisUntilFinished / 1000L;
        long minutes = totalSeconds / 60L;
        long seconds = totalSeconds % 60L;

        // minutes formatting
        String timeText;
        if (minutes < 10) {
            timeText = "0" + minutes;
        } else {
            timeText = String.valueOf(minutes);
        }

        // pad seconds with 0
        String secondString;
        if (seconds < 10) {
            secondString = "0" + seconds;
        } else {
            secondString = String.valueOf(seconds);
        }

        PlayerActivity playerActivity = playerState.playerActivity;

        // Nothing is shown unless a player activity is registered. When one is, the activity's
        // txt_sleepTimer view, if found, and the player activity's sleepTimerText are made visible
        // and updated.
        if (playerActivity != null) {

            View playerTimer = playerActivity.sleepTimerText;
            View timerGroup = null;

            if (playerState.activity != null) {
                timerGroup = playerState.activity.findViewById(R.id.txt_sleepTimer);
            }

            if (timerGroup != null) {
                // If timer view found in activity
                timerGroup.setVisibility(View.VISIBLE);
            }

            if (playerTimer != null) {
                playerTimer.setVisibility(View.VISIBLE);
            }

            TextView activityTimer = null;
            if (playerState.activity != null) {
                activityTimer = playerState.activity.findViewById(R.id.txt_sleepTimer);
            }

            if (activityTimer != null) {
                activityTimer.setText(timeText + ":" + secondString);
            }

            // sleepTimerText must exist whenever playerActivity is set.
            playerState.playerActivity.sleepTimerText.setText(timeText + ":" + secondString);
        }
        // The remaining milliseconds are stored in retryCount on every tick, narrowed to int, even
        // when no screen shows them.
        playerState.retryCount = (int) millisUntilFinished;
    }
}
