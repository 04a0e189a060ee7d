/*
 * Handles the reply to PhoneInputFragment's SMS request. Success shows a toast, hides the keyboard
 * and, if the fragment is still attached, adds VerificationFragment with the phone number and
 * login type. An error reply shows an inline message. The fragment's loading state is reset on
 * every path.
 */
package login;

import android.os.Bundle;

import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Response;

import app.callback.VerificationFragment;

import net.welretro.android.R;

import network.ApiCallback;
import network.ApiResponse;

public final class SendCodeCallback
        extends ApiCallback<ApiResponse>
{

    @Override
    public final void handleEmptyResponse(Call<ApiResponse> call,
                                       Response<ApiResponse> response) {
        super.handleEmptyResponse(call, response);
        {
            fragment.showLoading(false);
            String message = response.body().getError().getMessage();
            // Only "please try again later" gets the retry text, and any other message gets the
            // generic one.
            if (message.equals("please try again later"))
                fragment.showError(AppUtils.getStringRes(R.string.retry_again_later));
            else
                fragment.showError(AppUtils.getStringRes(R.string.validation_error));
        }
    }

    @Override
    public final void showError(String mess) {
        fragment.showLoading(false);
    }

    @Override
    public final void handleSuccess(Call<ApiResponse> call,
                                 Response<ApiResponse> response) {
        setLoading(false);
        AppUtils.showToast(fragment.activity,
                AppUtils.getStringRes(R.string.send_verify_code));
        AppUtils.hideKeyboard(fragment.activity);

        // Navigation is skipped when the fragment has no activity, but loading is still reset
        // below.
        if (fragment.getActivity() != null) {
            Bundle bundle = new Bundle();
            // VerificationFragment receives the converted number under "phoneNumber" and loginType
            // under "type".
            bundle.putString("phoneNumber", phoneNumber);
            bundle.putInt("type", fragment.loginType);
            {
                AppUtils.addFragmentWithAnimation(
                        R.id.full_screen_layout,
                        bundle, new VerificationFragment(), false, fragment.fragmentManager,
                        true);
            }
        }
        fragment.showLoading(false);
    }

    /**
     * The converted number that PhoneInputFragment passed in, not the raw input.
     */
    public final String phoneNumber;

    public SendCodeCallback(PhoneInputFragment fragment, String verifiedPhoneNumber) {
        this.fragment = fragment;
        this.phoneNumber = verifiedPhoneNumber;
    }

    public final PhoneInputFragment fragment;

}
