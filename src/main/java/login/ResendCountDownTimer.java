/*
 * Countdown shown on VerificationFragment before a code can be resent. Each tick shows the
 * remaining time as minutes and seconds and keeps the resend layout hidden. When it finishes, it
 * swaps the timer for the resend layout and gives that layout a click handler. The click requests
 * a new SMS for the fragment's phone number, handled by ResendCodeCallback.
 */
package login;

import app.callback.VerificationFragment;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import utils.AppUtils;

import network.ApiClient;

public final class ResendCountDownTimer
        extends CountDownTimer {

    public final VerificationFragment fragment;
    public final TextView timerText;
    public final LinearLayout resendLayout;

    public ResendCountDownTimer(VerificationFragment fragment,
                         TextView timerText,
                         LinearLayout resendLayout) {
        // 121 seconds in all, ticking once a second.
        super(121 * 1000, 1000);
        this.fragment = fragment;
        this.timerText = timerText;
        this.resendLayout = resendLayout;

    }

    @Override
    public final void onFinish() {
        final View resendView = resendLayout;
        try {
            timerText.setVisibility(View.GONE);
            resendView.setVisibility(View.VISIBLE);
            // The listener is set again on each finish, replacing any earlier one.
            resendView
                    .setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String verifiedPhoneNumber =
                                            fragment.phoneNumber;
                                    {
                                        // Resend loading is shown before the request, and
                                        // ResendCodeCallback clears it.
                                        fragment.setResendLoading(true);
                                        AppUtils
                                                .executeRequest(
                                                        ApiClient.getApi().getSms(verifiedPhoneNumber),
                                                        new ResendCodeCallback(fragment),
                                                        fragment.activity);
                                    }
                                }
                            });
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onTick(long timeLapse) {
        timerText.setVisibility(View.VISIBLE);
        resendLayout.setVisibility(View.GONE);
        // For example, 65,000 ms left gives minutes 1 and seconds 5, shown as "01 : 05", and
        // 70,000 ms gives "01 : 10". The fixed leading 0 fits because minutes never exceed 2 here.
        long minutes = timeLapse / 1000 / 60;
        long seconds = timeLapse / 1000 % 60;
        if (seconds < 10)
            timerText.setText("0" + minutes + " : 0" + seconds);
        else
            timerText.setText("0" + minutes + " : " + seconds);
    }
}
