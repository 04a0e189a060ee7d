/*
 * Stores the initial token from the token API, then continues the splash navigation at once or
 * shows a token dialog and gives it the navigation task. Any error shows the force-update dialog
 * instead.
 */
package app.callbacks;

import android.content.SharedPreferences;

import net.welretro.android.activities.SplashNavigationTask;
import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.struct.TokenInfo;
import retrofit2.Call;
import retrofit2.Response;
import dialogs.TokenDialog;
import network.ApiCallback;
import network.ApiResponse;

public final class SplashTokenCallback extends ApiCallback<ApiResponse<TokenInfo>> {
    public final SplashScreenActivity activity;

    public SplashTokenCallback(SplashScreenActivity activity) { this.activity = activity; }

    @Override
    public void handleSuccess(Call<ApiResponse<TokenInfo>> call, Response<ApiResponse<TokenInfo>> response) {
        TokenInfo tokenInfo = response.body().getResult();
        Boolean showDialog = tokenInfo.isShowDialog();
        String initialToken = tokenInfo.getInitialToken();
        // The token is saved before the alive check, so it is stored even if the splash activity
        // has already gone.
        SharedPreferences.Editor editor = activity.prefs.defaultPreferences.edit();
        editor.putString("InitialToken", initialToken);
        editor.apply();
        if (activity.isAlive()) {
            SplashNavigationTask task = new SplashNavigationTask(activity);
            // When no dialog is requested, the navigation task runs right here on the callback's
            // thread.
            if (!showDialog) {
                task.run();
            } else {
                TokenDialog dialog = null;
                // If the activity context is destroyed, no dialog is shown and progressDialog is
                // set to null.
                if (!activity.context.isDestroyed()) {
                    dialog = new TokenDialog(activity.context, true, task);
                    dialog.show();
                }
                activity.progressDialog = dialog;
            }
        }
    }

    @Override
    public void showError(String message) {
        activity.showForceUpdateDialog();
    }
}
