/*
 * Click handler that restarts the app from the owner's cornerTreatments activity, but only when
 * AppUtils reports the network available; a click while offline does nothing.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import app.callbacks.AppUtils;
import net.welretro.android.main.MyApplication;

public final class ActivityClickListener implements View.OnClickListener {
    public final SnackbarAnimator owner;

    public ActivityClickListener(SnackbarAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SnackbarAnimator owner = this.owner;
        if (AppUtils.isNetworkAvailable((Activity) owner.cornerTreatments)) {
            MyApplication.restartApp((Activity) owner.cornerTreatments);
        }
    }
}
