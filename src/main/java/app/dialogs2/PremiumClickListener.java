/*
 * Handles the quality row of the track options dialog and chooses among three outcomes from the
 * track's online and demo flags.
 */
package app.dialogs2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.dialog.ActionDialogAdapter;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

public final class PremiumClickListener implements View.OnClickListener {
    public final TrackOptionsDialog owner;
    public PremiumClickListener( TrackOptionsDialog owner) { this.owner = owner; }
    @Override
    public void onClick(View v) {
        final TrackOptionsDialog this$0 = this.owner;

        // Not online: a toast says the track can't be streamed. Online demo: a toast asks for an
        // upgrade. Online non-demo: the quality dialog opens with code 67 and an
        // ActionDialogAdapter on this listener.
        if (this$0.track.isOnline()) {
            if (this$0.track.isDemo()) {
                // Both toast strings come from the application context, and the toast is shown on
                // the owner's activity.
                String upgrade_to_premium = MyApplication.appContext.getString(R.string.dialog_upgrade_to_premium);
                FragmentActivity activity = this$0.activity;


                AppUtils.showToast(
                    activity,
                    upgrade_to_premium
                );
            } else {
                io.sentry.config.UiHelpers.showQualityDialog(
                    this$0.activity,
                    67,
                    new ActionDialogAdapter(this)
                );
            }
        } else {
            String str = MyApplication.appContext.getString(R.string.track_is_not_streamable);
            FragmentActivity activity = this$0.activity;


            AppUtils.showToast(
                activity,
                str
            );
        }
    }
}
