/*
 * Click handler that asks the server for a fresh SMS code, for the phone number held by the
 * fragment its timer belongs to.
 */
package app.callback;

import app.callbacks.AppUtils;

import android.view.View;

import net.welretro.android.webservice.ApiClient;

public final class ResendClickListener implements View.OnClickListener {

    public final ResendTimer timer;

    public ResendClickListener(ResendTimer resendTimer) {
        this.timer = resendTimer;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        VerificationFragment fragment = this.timer.fragment;
        String phone = fragment.phoneNumber;
        // Swaps the resend control for its spinner; VerifyCallback mode 1 restores it when the
        // request ends.
        fragment.setResendLoading(true);
        AppUtils.enqueueIfOnline(ApiClient.getApiService().getSms(phone), new VerifyCallback(fragment, 1), fragment.activity);
    }
}
