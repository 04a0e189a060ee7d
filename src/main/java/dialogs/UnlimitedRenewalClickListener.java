/*
 * Dismisses the renewal dialog first, then calls app.util.AppUtils.openPlan with that dialog's
 * activity and null.
 */
package dialogs;

import android.view.View;


public final class UnlimitedRenewalClickListener implements View.OnClickListener {
    public final UnlimitedRenewalDialog dialog;

    public UnlimitedRenewalClickListener(UnlimitedRenewalDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        UnlimitedRenewalDialog dlg = dialog;
        dlg.dismiss();
        androidx.fragment.app.FragmentActivity activity = dlg.activity;
        app.util.AppUtils.openPlan(activity, null);
    }
}
