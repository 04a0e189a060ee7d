package app.splash;

import android.os.CountDownTimer;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.dialogs.AppSettings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * The splash screen's 15-second wait before it falls back to offline mode: the overlay, its
 * seconds text and ring, the running countdown, and the splash actions the countdown ends with.
 */
public final class RetryCountdownViews {
    public FrameLayout container;
    public TextView countdownText;
    public CircularProgressBar progressBar;
    public CountDownTimer timer;
    public AppSettings settings;
}
