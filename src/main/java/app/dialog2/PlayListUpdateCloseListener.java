/*
 * Close-image handler for a TrainingDialog in any non-zero mode: it stores updatePlayListDialog as
 * true in generalSharedPref with a background apply, then dismisses. Its effect matches
 * PlayListUpdateOkListener exactly.
 */
package app.dialog2;

import android.content.SharedPreferences;
import android.view.View;

import net.welretro.android.main.MyApplication;

public final class PlayListUpdateCloseListener implements View.OnClickListener {

    public final TrainingDialog dialog;

    public PlayListUpdateCloseListener(TrainingDialog trainingDialog) {
        this.dialog = trainingDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SharedPreferences.Editor edit = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).edit();
        edit.putBoolean("updatePlayListDialog", true);
        edit.apply();
        this.dialog.dismiss();
    }
}
