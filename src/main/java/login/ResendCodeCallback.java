/*
 * Handles the reply to a resend-code request made from ResendCountDownTimer. Success shows a
 * toast, clears the resend spinner and starts a new countdown. Failure maps the server message to
 * a toast. Every path clears the fragment's resend loading state.
 */
package login;

import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Response;

import app.callback.VerificationFragment;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

import network.ApiCallback;
import network.ApiResponse;

public final class ResendCodeCallback
        extends ApiCallback<ApiResponse> {

    @Override
    public final void handleEmptyResponse(Call<ApiResponse> call,
                                       Response<ApiResponse> response) {
        super.handleEmptyResponse(call, response);
        String message = response.body().getError().getMessage();
        switch (message
                ) {
            // Only this exact message gets the retry-later text, and every other message gets the
            // generic validation toast.
            case "please try again later":
                AppUtils.showToast(
                        fragment.activity,
                        MyApplication.appContext.getString(R.string.retry_again_later));
                break;
            default:
                AppUtils.showToast(
                        fragment.activity,
                        MyApplication.appContext.getString(R.string.validation_error));
                break;
        }
        fragment.setResendLoading(false);
    }

    @Override
    public final void showError(String mess) {
        fragment.setResendLoading(false);
    }

    @Override
    public final void handleSuccess(Call<ApiResponse> call,
                                 Response<ApiResponse> response) {
        setLoading(false);
        AppUtils.showToast(fragment.activity,
                MyApplication.appContext.getString(R.string.send_verify_code));
        {
            fragment.setResendLoading(false);
            // Each resend starts a fresh countdown, and its ticks hide the resend option again
            // until it finishes.
            new ResendCountDownTimer(fragment, fragment.timerText, fragment.resendLayout)
                    .start();
        }
    }

    public final VerificationFragment fragment;

    public ResendCodeCallback(VerificationFragment fragment) {
        this.fragment = fragment;
    }
}
