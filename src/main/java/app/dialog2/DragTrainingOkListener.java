/*
 * OK handler for the mode-0 TrainingDialog, with the same effect as DragTrainingInfoListener: it
 * marks dragTrainingDialog true in generalSharedPref with a background apply, then dismisses the
 * dialog.
 */
package app.dialog2;

import android.content.SharedPreferences;
import android.view.View;

import net.welretro.android.main.MyApplication;

public final class DragTrainingOkListener implements View.OnClickListener {

    public final TrainingDialog dialog;

    public DragTrainingOkListener(TrainingDialog trainingDialog) {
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
