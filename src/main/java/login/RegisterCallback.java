/*
 * Handles the reply to RegisterFragment's register request. On success it saves the returned user
 * with the token already stored under "TOKEN", hides the keyboard and restarts the app. On an
 * error reply it maps the server message to an inline error or a toast. Every path resets the
 * fragment's loading state.
 */
package login;

import android.view.View;

import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Response;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.UserProfile;
import net.welretro.android.struct.UserWrapper;

import network.ApiCallback;
import network.ApiResponse;

public final class RegisterCallback
        extends ApiCallback<ApiResponse<UserWrapper>>
{

    @Override
    public final void handleEmptyResponse(Call<ApiResponse<UserWrapper>> call,
                                       Response<ApiResponse<UserWrapper>> response) {
        super.handleEmptyResponse(call, response);
        String message = response.body().getError().getMessage();
        // A null message shows nothing, and only the loading reset below runs.
        if (message != null) {
            switch (message
            ) {
                // A rejected reference code clears the field and hides its clear icon, so the user
                // can retry or send without a code.
                case "user with this ref_number does not exist":
                    registerFragment.errorText.setVisibility(View.VISIBLE);
                    registerFragment.errorText
                            .setText(MyApplication.appContext.getString(R.string.theCodeIsNotCorrect));

                    registerFragment.referenceCodeEditText.setText("");
                    registerFragment.clearReferenceImage.setVisibility(View.GONE);
                    break;

                // Any other message gets a generic toast instead of the inline error.
                default:
                    AppUtils.showToast(
                            registerFragment.activity,
                            MyApplication.appContext.getString(R.string.validation_error));
                    break;
            }
        }
        registerFragment.showLoading(false);
    }

    @Override
    public final void showError(String mess) {
        registerFragment.showLoading(false);
    }

    @Override
    public final void handleSuccess(Call<ApiResponse<UserWrapper>> call,
                                 Response<ApiResponse<UserWrapper>> response) {
        setLoading(false);
        UserProfile userProfile = response
                .body()
                .getResult()
                .getUser();

        {
            // The token is read back from prefs, where VerifyCodeCallback wrote it for a user who
            // was not yet registered. It is null if it was never written.
            registerFragment.sessionManager.saveUser(
                    userProfile,
                    registerFragment.sessionManager.userPrefs.getString("TOKEN", null));
        }
        AppUtils.hideKeyboard(registerFragment.activity);

        registerFragment.showLoading(false);
        // Restarts the app once the user is saved.
        MyApplication.restartApp(registerFragment.activity);
    }

    public final RegisterFragment registerFragment;

    public RegisterCallback(RegisterFragment registerFragment) {
        this.registerFragment = registerFragment;
    }
}
