/*
 * Cancels the sleep timer. It clears the stored activation flag, hides the player views, stops the
 * countdown if there is one, then closes the sleep timer dialog.
 */
package app.dialogs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;

import app.playback.PlaybackQueueManager;
import app.ui.MultiCallbackAdapter;
import app.ui3.PlayerViewHolder;

import net.welretro.android.main.MyApplication;

public final class SleepTimerCancelListener implements View.OnClickListener {
    public final SleepTimerDialog dialog;
    public SleepTimerCancelListener( SleepTimerDialog dialog) { this.dialog = dialog; }
    @Override
    public void onClick(View v) {
        final SleepTimerDialog this$0 = this.dialog; SleepTimerCancelListener this1 = this;

        // The casts require listHelper to wrap a MultiCallbackAdapter holding a PlayerViewHolder
        // whose source is the PlaybackQueueManager.
        MultiCallbackAdapter a = (MultiCallbackAdapter) this$0.listHelper.target;
        PlayerViewHolder b = (PlayerViewHolder) a.target;
        final PlaybackQueueManager this$02 = (PlaybackQueueManager) b.source;

        // Writes false under sleepTimerActivation in generalSharedPref. apply saves it in the
        // background.
        SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE).edit();
        String timerKey = "sleepTimerActivation";
        editor.putBoolean(timerKey, false);
        editor.apply();

        this$02.hidePlayerViews();
        CountDownTimer countDownTimerVar = this$02.timer;
        // The null check skips cancel when the queue manager holds no timer.
        if (countDownTimerVar != null) {
            countDownTimerVar.cancel();
        }



        // The dialog is dismissed last, after the flag, the views and the timer have all been
        // reset.
        SleepTimerDialog dialogToDismiss = this1.dialog;
        dialogToDismiss.dismiss();
    }
}
