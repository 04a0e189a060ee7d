/*
 * OK handler for a TrainingDialog outside mode 0: it marks updatePlayListDialog true in
 * generalSharedPref before dismissing. Closing and confirming therefore leave the same preference
 * state.
 */
package app.dialog2;

import android.content.SharedPreferences;
import android.view.View;

import net.welretro.android.main.MyApplication;

public final class PlayListUpdateOkListener implements View.OnClickListener {

    public final TrainingDialog dialog;

    public PlayListUpdateOkListener(TrainingDialog trainingDialog) {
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
