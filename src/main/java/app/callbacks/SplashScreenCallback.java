/*
 * Fetches the upkeep notice for the splash screen. When one is returned, the progress indicator is
 * replaced by a dialog whose buttons SplashDialogListener handles.
 */
package app.callbacks;

import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.struct.DialogInfo;
import net.welretro.android.struct.UpkeepWrapper;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import dialogs.CustomDialog;

public final class SplashScreenCallback implements Callback<UpkeepWrapper> {
    public final SplashScreenActivity activity;

    public SplashScreenCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UpkeepWrapper> call, Response<UpkeepWrapper> response) {
        if (response.isSuccessful() && response.body() != null) {
            DialogInfo item = response.body().getUpkeep();
            // The dialog appears only while the activity is alive and the reply carries an item;
            // failed replies, empty bodies and network failures leave the screen unchanged.
            if (activity.isAlive() && item != null) {
                item.shown = Boolean.TRUE;
                activity.hideProgress();
                // The dialog is kept on the activity so it can still be reached after this
                // callback returns.
                activity.dialog = new CustomDialog(activity.context, item, new SplashDialogListener(activity, item));
                activity.dialog.show();
            }
        }
    }

    @Override
    public void onFailure(Call<UpkeepWrapper> call, Throwable throwable) {
    }
}
