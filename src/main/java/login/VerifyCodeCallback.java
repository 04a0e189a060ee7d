/*
 * Handles the reply to the code-check request for a VerificationFragment. A registered user is
 * saved with the token and sent to SplashScreenActivity. For a user who is not registered, only
 * the token and id are stored, and RegisterFragment is added so a name can be entered. Error
 * replies map known server messages to inline text and anything else to a toast. Every path clears
 * the fragment's loading state.
 */
package login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Response;

import app.callback.VerificationFragment;

import net.welretro.android.R;
import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.LoginResponse;
import net.welretro.android.struct.UserProfile;

import app.dialogs.UserPreferences;

import network.ApiCallback;
import network.ApiResponse;

public final class VerifyCodeCallback extends
        ApiCallback<ApiResponse<LoginResponse>> {

    public final VerificationFragment fragment;

    public VerifyCodeCallback(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleEmptyResponse(Call<ApiResponse<LoginResponse>> call,
                                       Response<ApiResponse<LoginResponse>> response) {
        super.handleEmptyResponse(call, response);
        {
            // Made visible before the switch, so in the default case it shows whatever text it
            // already held, alongside the toast.
            fragment.errorText.setVisibility(View.VISIBLE);
            switch (response.body().getError().getMessage()) {
                case "the code is not correct":
                    fragment.errorText
                            .setText(MyApplication.appContext.getString(R.string.theCodeIsNotValid));
                    break;
                case "user dose not exist":
                    fragment.errorText
                            .setText(MyApplication.appContext.getString(R.string.user_dose_not_exist));
                    break;
                default:
                    AppUtils.showToast(
                            fragment.activity,
                            MyApplication.appContext.getString(R.string.validation_error));
                    break;
            }
        }
        fragment.setLoading(false);
    }

    @Override
    public final void showError(String mess) {
        fragment.setLoading(false);
    }

    @Override
    public final void handleSuccess(Call<ApiResponse<LoginResponse>> call,
                                 Response<ApiResponse<LoginResponse>> response) {
        // The callback's own setLoading, separate from the fragment's one, which is reset at the
        // end.
        setLoading(false);
        LoginResponse loginResponse =
                response.body()
                                 .getResult();
        String token =
                loginResponse.getToken();
        UserProfile userProfile =
                loginResponse.getUser();
        // Read before the branch but used only when the user is not registered.
        int userId = userProfile.getId();
        if (userProfile.isRegistered()) {
            fragment.session.saveUser(userProfile, token);

            // Navigation runs only while the fragment is attached, and the user is saved either
            // way.
            if (fragment.getActivity() != null) {
                Intent intent =
                        new Intent(fragment.activity, SplashScreenActivity.class);
                fragment.startActivity(intent);
                fragment.activity.finish();
            }
        } else {
            {
                AppUtils.hideKeyboard(fragment.activity);
                UserPreferences userPreferences = fragment.session;
                // The token and id go into the session fields and into prefs under "TOKEN" and
                // "USER_ID". RegisterCallback later reads "TOKEN" back to save the registered
                // user.
                userPreferences.token = token;
                userPreferences.userId = userId;
                SharedPreferences.Editor editor = userPreferences.userPrefs.edit();
                editor.putString("TOKEN", userPreferences.token);
                editor.putInt("USER_ID", userPreferences.userId);
                editor.apply();

                // Added with no bundle and the no-argument constructor, so the name field starts
                // empty.
                AppUtils.addFragmentWithAnimation(
                        R.id.full_screen_layout,
                        null, new RegisterFragment(),
                        false, fragment.fragmentManager,
                        true);
            }
        }
        // Runs after both branches.
        fragment.setLoading(false);
    }
}
