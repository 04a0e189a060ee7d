/*
 * Handles the login API reply. A registered user is stored and the app restarts. An unregistered
 * user has only the token and id kept, and a registration screen opens. On success both the
 * callback's own loading state and the activity's are cleared, and the error paths show a toast
 * chosen from the error message.
 */
package app.callbacks;

import android.content.SharedPreferences;

import net.welretro.android.R;
import net.welretro.android.activities.LoginActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.LoginResponse;
import net.welretro.android.struct.UserProfile;
import app.dialogs.UserPreferences;
import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Response;
import login.RegisterFragment;
import network.ApiCallback;
import network.ApiResponse;

public final class LoginCallback extends ApiCallback<ApiResponse<LoginResponse>> {
    public final LoginActivity activity;
    public final String argument;

    public LoginCallback(LoginActivity activity, String argument) { this.activity = activity; this.argument = argument; }

    @Override
    public void handleSuccess(Call<ApiResponse<LoginResponse>> call, Response<ApiResponse<LoginResponse>> response) {
        setLoading(false);
        UserProfile userProfile = response.body().getResult().getUser();
        String token = response.body().getResult().getToken();
        boolean isRegistered = userProfile.isRegistered();
        int userId = userProfile.getId();
        // The user and token are saved before the restart, so they are already stored when the app
        // comes back up.
        if (isRegistered) {
            activity.preferenceStore.saveUser(userProfile, token);
            MyApplication.restartApp(activity.activity);
        } else {
            AppUtils.hideKeyboard(activity.activity);
            UserPreferences prefs = activity.preferenceStore;
            // Without a registered profile, the token and user id are written to the preference
            // object's fields and also to userPrefs under TOKEN and USER_ID; apply writes the file
            // asynchronously.
            prefs.token = token;
            prefs.userId = userId;
            SharedPreferences.Editor editor = prefs.userPrefs.edit();
            editor.putString("TOKEN", prefs.token);
            editor.putInt("USER_ID", prefs.userId);
            editor.apply();
            // The registration fragment receives the argument given to this callback and is added
            // over the full-screen container.
            var fragment = new RegisterFragment(argument);
            int containerId = R.id.full_screen_layout;
            AppUtils.addFragmentWithAnimation(containerId, null, fragment, false,
                    activity.getSupportFragmentManager(), false);
        }
        activity.setLoading(false);
    }

    @Override
    public void showError(String message) {
        activity.setLoading(false);
        var error = MyApplication.appContext.getString(R.string.login_google_error);
        AppUtils.showToast(activity.activity, error);
    }

    @Override
    public void handleEmptyResponse(Call<ApiResponse<LoginResponse>> call, Response<ApiResponse<LoginResponse>> response) {
        super.handleEmptyResponse(call, response);
        activity.setLoading(false);
        // Only the exact message "login not verified" gets the not-verified toast; any other
        // message gets the generic login error, as does every showError call.
        if (response.body().getError().getMessage().equals("login not verified")) {
            var error = MyApplication.appContext.getString(R.string.login_not_verified);
            AppUtils.showToast(activity.activity, error);
        } else {
            var error = MyApplication.appContext.getString(R.string.login_google_error);
            AppUtils.showToast(activity.activity, error);
        }
    }
}
