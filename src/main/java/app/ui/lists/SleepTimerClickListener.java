/*
 * Starts the sleep timer chosen in the sleep timer dialog. It reaches the PlaybackQueueManager
 * through a chain of holder targets and records the timer as active in shared preferences. It
 * shows the timer text and icon in the player screen and in the base activity sheet when those
 * exist. It then replaces any running countdown with a new SleepCountDownTimer for the option's
 * duration and closes the dialog.
 */
package app.ui.lists;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.main.MyApplication;

public final class SleepTimerClickListener implements View.OnClickListener {
    public final app.model.SleepTimerItem option;
    public final MultiTypeAdapter2 owner;

    public SleepTimerClickListener(MultiTypeAdapter2 owner, app.model.SleepTimerItem option) {
        this.owner = owner;
        this.option = option;
    }

    public void onClick(View view) {
        // Each cast in this chain must match how the dialog and the player view holder were wired,
        // or the click throws ClassCastException.
        app.dialogs2.SleepTimerDialog dialog = (app.dialogs2.SleepTimerDialog) ((app.dialogs2.ForwardingCallback) owner.host).target;
        app.ui.MultiCallbackAdapter listHelper = (app.ui.MultiCallbackAdapter) dialog.listHelper.target;
        app.playback.PlaybackQueueManager player = (app.playback.PlaybackQueueManager) ((app.ui3.PlayerViewHolder) listHelper.target).source;
        int time = option.duration;
        // Mode 0 is the private mode; apply saves the flag asynchronously, so the code goes on
        // without waiting.
        SharedPreferences.Editor editor = MyApplication.instance.getSharedPreferences("generalSharedPref", 0).edit();
        editor.putBoolean("sleepTimerActivation", true);
        editor.apply();
        PlayerActivity activity = player.playerActivity;
        // The UI updates run only while the player activity is set; the timer itself starts either
        // way.
        if (activity != null) {
            View timerIndicator = activity.sleepTimerText;
            net.welretro.android.activities.BaseActivity sheet = player.baseActivity;
            ImageView sheetTimerIcon = null;
            // The sheet views are optional: a null base activity or a missing view simply skips
            // that update.
            TextView sheetTimerText = sheet != null ? (TextView) sheet.findViewById(2131363605) : null;
            if (sheetTimerText != null) {
                sheetTimerText.setVisibility(View.VISIBLE);
            }
            if (timerIndicator != null) {
                timerIndicator.setVisibility(View.VISIBLE);
            }
            ImageView timerButton = player.playerActivity.sleepTimerIcon;
            net.welretro.android.activities.BaseActivity currentSheet = player.baseActivity;
            if (currentSheet != null) {
                sheetTimerIcon = (ImageView) currentSheet.findViewById(2131362526);
            }
            if (timerButton != null) {
                timerButton.setImageResource(2131231523);
            }
            if (sheetTimerIcon != null) {
                sheetTimerIcon.setImageResource(2131231523);
            }
        }
        // The old timer is cancelled first, because otherwise it would keep counting after the
        // field is replaced, leaving two countdowns running.
        CountDownTimer runningTimer = player.timer;
        if (runningTimer != null) {
            runningTimer.cancel();
        }
        // start returns the timer itself, so the field holds the running instance that a later
        // click will cancel.
        player.timer = new timers.SleepCountDownTimer(player, time).start();
        dialog.dismiss();
    }
}
