/*
 * Starts the chosen sleep timer: it reaches the PlaybackManager through the sheet's callback
 * chain, records activation in shared preferences, cancels any running countdown, starts a new
 * SleepTimer and closes the sheet.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;

import app.model.SleepTimerItem;
import app.player2.PlaybackManager;
import app.player2.SleepTimer;
import app.ui.ActionCallback;
import app.ui.SortCallbackHolder;
import net.welretro.android.main.MyApplication;
import sheets.SleepTimerListener;
import sheets.SleepTimerSheet;

public final class SleepTimerClickListener implements View.OnClickListener {
    public final SleepTimerAdapter owner;
    public final SleepTimerItem timer;

    public SleepTimerClickListener(SleepTimerAdapter adapter, SleepTimerItem item) {
        this.owner = adapter;
        this.timer = item;
    }

    @Override
    public void onClick(View view) {
        SleepTimerSheet sleepTimerSheet = ((SleepTimerListener) this.owner.listener).sheet;
        // sheet.callback must be a SortCallbackHolder and its listener an ActionCallback, or one
        // of these casts throws.
        PlaybackManager playbackManager = ((ActionCallback) ((SortCallbackHolder) sleepTimerSheet.callback).listener).item.playbackManager;
        int minutes = this.timer.duration;

        Context context = MyApplication.instance;
        // Mode 0 is Context.MODE_PRIVATE; apply writes the flag in the background without
        // blocking.
        SharedPreferences sharedPreferences = context.getSharedPreferences("generalSharedPref", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("sleepTimerActivation", true);
        editor.apply();
        playbackManager.showSleepTimer();

        // The previous countdown is stopped before its replacement is stored in sleepCountdown,
        // where the next choice can cancel it in turn.
        CountDownTimer countDownTimer = playbackManager.sleepCountdown;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        playbackManager.sleepCountdown = new SleepTimer(playbackManager, minutes).start();
        sleepTimerSheet.dismiss();
    }
}
