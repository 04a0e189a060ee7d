/*
 * Click handler for the cancel row of SleepTimerSheet. It stores the sleep timer as inactive,
 * hides the player's sleep-timer display, cancels any running countdown and closes the sheet.
 */
package sheets;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;

import net.welretro.android.main.MyApplication;

import app.player2.PlaybackManager;
import app.ui.ActionCallback;
import app.ui.SortCallbackHolder;

public final class CancelTimerClick implements View.OnClickListener {

    public final SleepTimerSheet sheet;

    public CancelTimerClick(SleepTimerSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        // The sheet's callback must be a SortCallbackHolder whose listener is an ActionCallback;
        // that chain is the only route to the PlaybackManager.
        SortCallbackHolder holder = (SortCallbackHolder) sheet.callback;
        PlaybackManager playbackManager = ((ActionCallback) holder.listener).item.playbackManager;
        SharedPreferences.Editor editor = MyApplication.appContext
                .getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE).edit();
        // Same file and key that SleepTimerSheet reads to decide whether to show this row, so the
        // next opening hides it.
        editor.putBoolean("sleepTimerActivation", false);
        editor.apply();
        playbackManager.hideSleepTimer();
        CountDownTimer sleepCountdown = playbackManager.sleepCountdown;
        // The countdown is null when no timer was started, so there is nothing to cancel.
        if (sleepCountdown != null) {
            sleepCountdown.cancel();
        }
        sheet.dismiss();
    }
}
