/*
 * Counts down before a new code may be requested, showing the time left as minutes and seconds.
 * When it ends, it reveals the resend control with a handler that asks for another SMS.
 */
package app.callback;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ResendTimer extends CountDownTimer {

    public final VerificationFragment fragment;
    public final TextView timerText;
    public final LinearLayout resendLayout;

    public ResendTimer(VerificationFragment fragment, TextView textView, LinearLayout linearLayout) {
        super(121000L, 1000L);
        this.fragment = fragment;
        this.timerText = textView;
        this.resendLayout = linearLayout;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // Any exception thrown while updating these views is discarded.
        View layout = this.resendLayout;
        try {
            this.timerText.setVisibility(8);
            layout.setVisibility(0);
            layout.setOnClickListener(new ResendClickListener(this));
        } catch (Exception ignored) {
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        this.timerText.setVisibility(0);
        this.resendLayout.setVisibility(8);
        // Integer division drops the milliseconds: 95000 ms gives 95 s, 1 minute and 35 s, shown
        // as "01 : 35"; 65000 ms gives 1 and 5, padded by the branch below to "01 : 05".
        long timeLeft = j / 1000;
        long minutes = timeLeft / 60;
        long seconds = timeLeft % 60;
        if (seconds < 10) {
            this.timerText.setText("0" + minutes + " : 0" + seconds);
            return;
        }
        this.timerText.setText("0" + minutes + " : " + seconds);
    }
}
