/*
 * Receives the server replies for the verification screen and turns them into screen changes: mode
 * 0 handles a login code check, mode 1 a resend request and mode 2 a phone-number update. Each
 * overridden hook branches on mode and either updates the owning VerificationFragment's loading,
 * resend and error views or falls back to the ApiCallback behaviour. Successful replies save the
 * user and token through the fragment's UserPreferences and then move on to another activity or to
 * SignUpFragment. Failures are shown under the code input or as toasts.
 */
package app.callback;

import app.callbacks.AppUtils;
import app.dialogs.UserPreferences;

import android.content.Intent;
import android.content.SharedPreferences;

import net.welretro.android.R;
import net.welretro.android.activities.MergeAccountsActivity;
import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.UpdatePhoneResponse;
import net.welretro.android.struct.User;
import net.welretro.android.struct.VerifyCodeResponse;
import net.welretro.android.webservice.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class VerifyCallback extends ApiCallback {

    // 0: verify code, 1: resend code, otherwise: update phone number
    public final int mode;
    /**
     * Fragment whose views and session this callback reads and updates; its views must already be
     * bound by onViewCreated.
     */
    public final VerificationFragment owner;

    public VerifyCallback(VerificationFragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override // net.welretro.android.webservice.ApiCallback
    public String getSource() {
        switch (this.mode) {
            case 0:
                return "sms";
            default:
                return super.getSource();
        }
    }

    @Override // net.welretro.android.webservice.ApiCallback
    public void dismissLoading() {
        switch (this.mode) {
            case 0:
                this.owner.setLoading(false);
                break;
            case 1:
                this.owner.setLoading(false);
                break;
            default:
                super.dismissLoading();
                break;
        }
    }

    @Override // net.welretro.android.webservice.ApiCallback
    public final void onSuccessWithoutBody(Call call, Response response) {
        switch (this.mode) {
            case 1:
                super.onSuccessWithoutBody(call, response);
                // Only the exact text "please try again later" picks the wait message; any other
                // server message shows the generic resend-failure toast.
                if (((ApiResponse) response.body()).getError().getMessage().equals("please try again later")) {
                    AppUtils.showToast(owner.activity, MyApplication.appContext.getString(R.string.you_have_to_wait_before_try_agin_message));
                } else {
                    AppUtils.showToast(owner.activity, MyApplication.appContext.getString(R.string.code_resend_failed_message));
                }
                owner.setResendLoading(false);
                break;
            default:
                super.onSuccessWithoutBody(call, response);
                // For the login check and the update, the server's error text is shown under the
                // code input and the submit button is re-enabled.
                owner.showError(((ApiResponse) response.body()).getError().getMessage());
                owner.setLoading(false);
                break;
        }
    }

    @Override // net.welretro.android.webservice.ApiCallback
    public final void onApiSuccess(Call call, Response response) {
        switch (this.mode) {
            case 0:
                stopLoading(false);
                // The result carries a token and the user; a registered user logs straight in,
                // otherwise sign-up continues with the token kept.
                VerifyCodeResponse verifyCodeResponse = (VerifyCodeResponse) ((ApiResponse) response.body()).getResult();
                String token = verifyCodeResponse.getToken();
                User user = verifyCodeResponse.getUser();
                int userId = user.getId();
                if (user.getRegistered()) {
                    owner.session.saveUser(user, token);
                    // Navigation is skipped if the fragment has left its activity; the user and
                    // token are saved either way.
                    if (owner.getActivity() != null) {
                        VerificationFragment fragment = owner;
                        fragment.startActivity(new Intent(fragment.activity, SplashScreenActivity.class));
                        owner.activity.finish();
                    }
                } else {
                    AppUtils.hideKeyboard(owner.activity);
                    UserPreferences store = owner.session;
                    // Token and id are set on the session object and written to userPrefs under
                    // "TOKEN" and "USER_ID"; apply writes them to disk in the background.
                    store.token = token;
                    store.userId = userId;
                    SharedPreferences.Editor editor = store.userPrefs.edit();
                    editor.putString("TOKEN", store.token);
                    editor.putInt("USER_ID", store.userId);
                    editor.apply();
                    // Replaces this screen in full_screen_layout with SignUpFragment, using the
                    // fragment manager stored in onViewCreated.
                    AppUtils.replaceFragment(R.id.full_screen_layout, null, new SignUpFragment(), false, owner.fragmentManager, true);
                }
                owner.setLoading(false);
                break;
            case 1:
                stopLoading(false);
                AppUtils.showToast(owner.activity, MyApplication.appContext.getString(R.string.code_resent_successfully));
                owner.setResendLoading(false);
                // A new 121-second countdown starts, so the resend control is hidden again on its
                // first tick.
                new ResendTimer(owner, owner.timerText, owner.resendLayout).start();
                break;
            default:
                stopLoading(false);
                UpdatePhoneResponse updatePhoneResponse = (UpdatePhoneResponse) ((ApiResponse) response.body()).getResult();
                // When updated, the new user and token are saved with the IS_SHOULD_REGISTER_PHONE
                // flag and the activity finishes with -1, RESULT_OK; otherwise
                // MergeAccountsActivity gets the merge dialog's title and description plus the
                // number and the typed code.
                if (updatePhoneResponse.isUpdated()) {
                    owner.session.saveUser(updatePhoneResponse.getUser(), updatePhoneResponse.getToken());
                    UserPreferences phoneStore = owner.session;
                    boolean shouldRegisterPhone = updatePhoneResponse.getUser().isShouldRegisterPhone();
                    SharedPreferences.Editor phoneEditor = phoneStore.userPrefs.edit();
                    phoneEditor.putBoolean("IS_SHOULD_REGISTER_PHONE", shouldRegisterPhone);
                    phoneEditor.apply();
                    owner.activity.setResult(-1);
                    owner.activity.finish();
                } else {
                    Intent intent = new Intent(owner.activity, MergeAccountsActivity.class);
                    intent.putExtra("title", updatePhoneResponse.getMergeDialog().getTitle());
                    intent.putExtra("description", updatePhoneResponse.getMergeDialog().getDescription());
                    intent.putExtra("phone", owner.phoneNumber);
                    intent.putExtra("code", owner.codeInput.getText().toString());
                    owner.startActivity(intent);
                    owner.activity.finish();
                }
                owner.setLoading(false);
                break;
        }
    }

    @Override // net.welretro.android.webservice.ApiCallback
    public final void onMessage(String str) {
        // Resend resets its own control, every other mode the submit-button state. The message
        // itself is not shown.
        switch (this.mode) {
            case 0:
                this.owner.setLoading(false);
                break;
            case 1:
                this.owner.setResendLoading(false);
                break;
            default:
                this.owner.setLoading(false);
                break;
        }
    }

    @Override // net.welretro.android.webservice.ApiCallback
    public void clearSession() {
        switch (this.mode) {
            case 0:
                this.owner.setLoading(false);
                break;
            case 1:
                this.owner.setLoading(false);
                break;
            default:
                super.clearSession();
                break;
        }
    }

    @Override // net.welretro.android.webservice.ApiCallback
    public void showAlertMessage(String str) {
        switch (this.mode) {
            case 0:
                if (this.owner.session.isLoggedIn()) {
                    super.showAlertMessage(str);
                } else {
                    this.owner.showError(str);
                }
                this.owner.setLoading(false);
                break;
            case 1:
                if (this.owner.session.isLoggedIn()) {
                    super.showAlertMessage(str);
                } else {
                    this.owner.showError(str);
                }
                this.owner.setResendLoading(false);
                break;
            default:
                super.showAlertMessage(str);
                break;
        }
    }
}
