/*
 * Finishes an account name change on the account screen. On success, the server's user replaces
 * the stored one, the keyboard closes and the screen redraws from accountActivity. An empty
 * response gets the base handling first, and an error does nothing besides clearing the overlay.
 */
package callbacks;

import app.dialogs.UserPreferences;

import net.welretro.android.activities.AccountActivity;
import net.welretro.android.struct.UserProfile;
import net.welretro.android.struct.UserWrapper;

import network.ApiCallback;
import network.ApiResponse;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppUtils;

/**
 * Result of the account screen's name change. The returned user is saved with the stored token and
 * the screen shows it; every outcome takes the loading overlay down.
 */
public final class UpdateProfileCallback extends ApiCallback<ApiResponse<UserWrapper>> {
    public final AccountActivity accountActivity;

    public UpdateProfileCallback(AccountActivity accountActivity) {
        this.accountActivity = accountActivity;
    }

    @Override
    public void handleSuccess(Call<ApiResponse<UserWrapper>> call, Response<ApiResponse<UserWrapper>> response) {
        // setLoading(false) resets the base class's loading flag. The overlay itself is hidden
        // separately below, after the keyboard.
        setLoading(false);
        UserProfile user = response.body().getResult().getUser();
        UserPreferences session = accountActivity.session;
        // Saves the new profile under the token already held, so only the user changes and the
        // session token stays as it was.
        session.saveUser(user, session.getToken());
        AppUtils.hideKeyboard(accountActivity);
        hideLoading();
        accountActivity.updateViews();
    }

    @Override
    public void handleEmptyResponse(Call<ApiResponse<UserWrapper>> call, Response<ApiResponse<UserWrapper>> response) {
        super.handleEmptyResponse(call, response);
        hideLoading();
    }

    @Override
    public void showError(String message) {
        hideLoading();
    }

    /**
     * Passes the window's root view with false, which takes the overlay down.
     */
    private void hideLoading() {
        AppUtils.setAlphaCenterLoading(accountActivity.getWindow().getDecorView().getRootView(), false);
    }
}
