/*
 * Drives four countdowns from one CountDownTimer subclass, choosing behaviour by the kind fixed in
 * each constructor and casting target to the matching owner type. Each tick formats the remaining
 * time into that owner's views, and finish either clears the owner's state or hands control on.
 * The recorder countdown is created by TaskRunnable's progress task during the last minute of a
 * recording. Its finish clears the fragment's timerActive flag, so a later recording can start a
 * new countdown. Callers must call start() after construction.
 */
package app.brilavio.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.callbacks.AppUtils;
import app.splash.RetryCountdownViews;
import app.playback.PlaybackQueueManager;
import app.tracklist.TrackAdapter;
import A2.StringUtils;

import net.welretro.android.R;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.main.MyApplication;

/**
 * Kind 0 is the recorder's last-minute countdown (60 s, 1 s ticks), 1 the sleep timer of the given
 * length, 2 the splash retry countdown (15 s) and 3 TrackAdapter. Kind 3 has no onTick branch and falls to
 * default in onFinish.
 */
public final class CountdownTicker extends CountDownTimer {

    /**
     * The 60 s total with 1 s ticks matches the final minute that TaskRunnable's progress task
     * detects before creating this ticker.
     */
    public CountdownTicker(VoiceRecorderFragment fragment) {
        super(60000, 1000);
        this.kind = 0;
        this.target = fragment;
    }

    /**
     * The sleep-timer length comes from the caller's countdownTimerMillis, while ticks stay at one
     * second.
     */
    public CountdownTicker(PlaybackQueueManager playbackqueuemanager, long countdownTimerMillis) {
        super(countdownTimerMillis, 1000);
        this.kind = 1;
        this.target = playbackqueuemanager;
    }

    /**
     * A 1 ms interval makes the framework call onTick very often, but this kind does nothing per
     * tick, so only onFinish has an effect.
     */
    public CountdownTicker(TrackAdapter trackadapter, long downloadDelay) {
        super(downloadDelay, 1);
        this.kind = 3;
        this.target = trackadapter;
    }

    public CountdownTicker(RetryCountdownViews playerholder) {
        super(15000, 1000);
        this.kind = 2;
        this.target = playerholder;
    }

    // kind tells which owner type target holds
    @Override
    public final void onFinish() {
        // This is the preference key for the sleep timer's on state, and writing false below marks
        // it off when the time runs out.
        final String editor1 = "sleepTimerActivation";
        switch (this.kind) {
            case 0:
                final VoiceRecorderFragment fragment = (VoiceRecorderFragment) this.target;
                // Clearing timerActive lets the next progress-task poll create a fresh ticker, and
                // hiding the text removes the last readout.
                fragment.timerActive = false;
                fragment.countdownText.setVisibility(View.GONE);
                return;
                
            case 1:
                PlaybackQueueManager PlaybackQueueManager = (PlaybackQueueManager) this.target;
                PlaybackQueueManager.getClass();
                final Context context = MyApplication.appContext;
                String prefName = "generalSharedPref";
                // Mode 0 is Context.MODE_PRIVATE, and apply() writes asynchronously, so the flag
                // may not be on disk yet when playback stops below.
                final SharedPreferences.Editor editor = context.getSharedPreferences(prefName, 0).edit();
                editor.putBoolean(editor1, false);
                editor.apply();
                PlaybackQueueManager.hidePlayerViews();
                // Cancels whatever timer the manager holds, so a stored timer stops ticking after
                // the sleep deadline.
                CountDownTimer countDownTimer = PlaybackQueueManager.timer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Playback is stopped last, after the flag, the views and the stored timer are
                // cleared.
                PlaybackQueueManager.setPlayWhenReady(false);
                return;
                
            case 2:
                ((RetryCountdownViews) this.target).settings.activity.startInitialization("internetOfflineMode");
                return;

            default:
                TrackAdapter trackAdapter = (TrackAdapter) this.target;
                // The adapter's listener is notified first, then the adapter refreshes.
                trackAdapter.listener.onTimerFinished();
                trackAdapter.refresh();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                VoiceRecorderFragment voiceRecorderFragment = (VoiceRecorderFragment) target;
                // Integer division drops the fractional second, so 45,900 ms gives 45 s, shown as
                // 00:45. With at most 60 s in this kind, minutes is normally 0.
                long secondsLeft = millisUntilFinished / 1000;
                int seconds = (int) secondsLeft % 60;
                int minutes = (int) (secondsLeft / 60);
                String timeString = String.format("%02d:%02d", minutes, seconds);
                String messagePrefix = AppUtils.getLocalizedString(R.string.msg_recording_will_stop_in);
                voiceRecorderFragment.countdownText.setText(messagePrefix + " " + timeString);
                break;

            case  1:
                PlaybackQueueManager PlaybackQueueManager = (PlaybackQueueManager) target;
                // Minutes and seconds are split the same way and then zero-padded below 10. For
                // example, 125,400 ms gives 125 s, 2 min and 5 s, shown as 02:05.
                long totalSeconds = millisUntilFinished / 1000;
                long sMinutes = totalSeconds / 60;
                long sSeconds = totalSeconds % 60;
                final String MinutesStr = (sMinutes < 10L) ? StringUtils.concat("0", sMinutes) : String.valueOf(sMinutes);
                final String secondsStr = (sSeconds < 10L) ? StringUtils.concat("0", sSeconds) : String.valueOf(sSeconds);

                // Views are only updated while a player activity is attached, but the remaining
                // time is stored below either way.
                PlayerActivity playerActivity = PlaybackQueueManager.playerActivity;

                if (playerActivity != null) {
                    View sleepTextView = playerActivity.sleepTimerText;

                    // The timerText lookup goes through baseActivity, not playerActivity, so both
                    // copies of the readout are made visible and kept in step.
                    final View sleepText = (PlaybackQueueManager.baseActivity != null) ? PlaybackQueueManager.baseActivity.findViewById(R.id.timerText) : null;

                    if (sleepText != null) {
                        sleepText.setVisibility(View.VISIBLE);
                    }

                    if (sleepTextView != null) {
                        sleepTextView.setVisibility(View.VISIBLE);
                    }

                    final TextView SleepTextView = (PlaybackQueueManager.baseActivity != null) ? (TextView) PlaybackQueueManager.baseActivity.findViewById(R.id.timerText) : null;

                    if (SleepTextView != null) {
                        SleepTextView.setText(MinutesStr + ":" + secondsStr);
                    }

                    PlaybackQueueManager.playerActivity.sleepTimerText.setText(MinutesStr + ":" + secondsStr);
                }

                // Stores the raw remaining milliseconds, such as 125,400, not seconds; the int
                // cast holds values up to about 24.8 days.
                PlaybackQueueManager.retryCount = (int) millisUntilFinished;
                break;

            case 2:
                RetryCountdownViews playerHolder = (RetryCountdownViews) target;
                ((TextView) playerHolder.countdownText).setVisibility(View.VISIBLE);
                // Shows whole seconds left, so 9,700 ms displays as 9. The view is made visible
                // again on every tick.
                long remainingSeconds = millisUntilFinished / 1000;
                ((TextView) playerHolder.countdownText).setText(String.valueOf(remainingSeconds));
                break;
        }
    }

    private final void skipTick(long millisUntilFinished) {}

    /**
     * Set once by the constructor and read by both callbacks. A kind that does not match target's
     * real type throws ClassCastException at the first cast.
     */
    public final int kind;
    public final Object target;
}
