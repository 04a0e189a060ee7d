/*
 * Guards the quality picker on the player options sheet. A track without a valid id is treated as
 * offline and refused with a toast, and so is a demo track. Otherwise the source dialog opens and
 * QualityPickListener receives the choice.
 */
package sheets;

import android.view.View;

import utils.AppUtils;
import app.ui.DialogLauncher;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

public final class QualityClickListener implements View.OnClickListener {
    public final PlayerOptionsBottomSheet sheet;

    public QualityClickListener(PlayerOptionsBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        boolean canSelect = true;
        // Checked in order: an invalid id shows the offline message even if the track is also a
        // demo, while a demo with a valid id shows the demo message.
        if (this.sheet.track.hasValidId()) {
            if (this.sheet.track.isDemo()) {
                AppUtils.showToast(this.sheet.activity, MyApplication.instance.getString(R.string.impossible_select_quality_for_demo_track));
                canSelect = false;
            }
        } else {
            AppUtils.showToast(this.sheet.activity, MyApplication.instance.getString(R.string.not_possible_select_quality_for_offline_track));
            canSelect = false;
        }
        if (canSelect) {
            DialogLauncher.showSourceDialog(this.sheet.activity, 67, null, new QualityPickListener(this));
        }
    }
}
