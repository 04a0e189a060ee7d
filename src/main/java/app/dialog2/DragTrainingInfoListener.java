/*
 * Close-image handler for the mode-0 TrainingDialog: it sets dragTrainingDialog to true in
 * generalSharedPref (mode 0 is MODE_PRIVATE) and then dismisses. Closing therefore counts the same
 * as confirming.
 */
package app.dialog2;

import android.content.SharedPreferences;
import android.view.View;

import net.welretro.android.main.MyApplication;

public final class DragTrainingInfoListener implements View.OnClickListener {

    public final TrainingDialog dialog;

    public DragTrainingInfoListener(TrainingDialog trainingDialog) {
        this.dialog = trainingDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SharedPreferences.Editor edit = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).edit();
        edit.putBoolean("dragTrainingDialog", true);
        edit.apply();
        this.dialog.dismiss();
    }
}
