/*
 * Packs several small UI and callback jobs into one Runnable so they can be posted to a Handler,
 * with kind picking the job and value carrying its integer argument. The recorder job reposts
 * itself every 100 ms. It updates the elapsed-time text, starts the final-minute CountdownTicker
 * and stops the recording when the limit is reached. The other jobs run once per post.
 */
package app.brilavio.fragments;

import android.view.View;

import androidx.emoji2.text.EmojiCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;
import java.util.List;

import concurrent.DelegatingListener;
import listeners.ActionCallback;
import net.welretro.android.player.ExoPlayerRecyclerView;

/**
 * Runs one of several tasks, chosen by kind. Kind 0 is the recorder progress tick, 1 the
 * DelegatingListener callback, 2 SystemForegroundService, 3 the EmojiCompat callback list and 4
 * RecyclerView; any other kind also scrolls a RecyclerView.
 */
public final class TaskRunnable implements Runnable {

    /**
     * This is the general constructor. The caller must pass a target whose type matches kind,
     * because run() casts without checking.
     */
    public TaskRunnable(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    // kind selects which task runs and what target holds
    @Override
    public final void run() {
        int index = 0;
        int i = this.value;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                final VoiceRecorderFragment fragment = (VoiceRecorderFragment) target;
                // Elapsed time is measured from the wall clock, so it stays right even when posts
                // run late.
                long delta = System.currentTimeMillis() - fragment.startTime;
                int elapsed = (int) (delta / 1000);
                int min = elapsed / 60;
                int sec = elapsed % 60;
                // value is the limit in seconds. With 300 and 245.4 s elapsed, min is 4, sec is 5
                // and remaining is 55.
                int remaining = i - (min * 60 + sec);

                // Starts the last-minute ticker only once. Without the timerActive check, the 100
                // ms poll would create a new ticker on every run. The flag is cleared again by the
                // ticker's finish or by stopRecording.
                if (remaining <= 60 && remaining > 0 && !fragment.timerActive && fragment.recording) {
                    fragment.countdownText.setVisibility(View.VISIBLE);
                    fragment.timerActive = true;
                    fragment.countdownTimer = new CountdownTicker(fragment);
                    fragment.countdownTimer.start();
                }

                if (remaining <= 0) {
                    // At the limit, polling stops before stopRecording, which also removes
                    // progressTask and cancels the ticker.
                    fragment.mainHandler.removeCallbacks(fragment.progressTask);
                    if (fragment.recording) {
                        fragment.stopRecording();
                    }
                } else {
                    fragment.timeText.setText(String.format("%02d:%02d", min, sec));
                    // Reposting this same instance keeps the loop going until the limit is reached
                    // or removeCallbacks is called from outside.
                    fragment.mainHandler.postDelayed(this, 100);
                }
                return;

            case 1:
                // Reads the listener's target field, and a null callback skips the call.
                final ActionCallback callback = (ActionCallback) ((DelegatingListener) target).target;
                if (callback != null) {
                    callback.onAction(i);
                }
                return;

            case 2:
                ((SystemForegroundService) target).cancelNotification(i);
                return;

            case 3:
                final ArrayList callbacksCopy = (ArrayList) target;
                int count = callbacksCopy.size();

                // Only value 1 calls onInitialized. Any other value calls onFailed with the given
                // throwable, and a null entry throws NullPointerException.
                if (i != 1) {
                    while (index < count) {
                        final EmojiCompat.InitCallback callback1 = (EmojiCompat.InitCallback) callbacksCopy.get(index);
                        callback1.onFailed(this.throwable);
                        index++;
                    }
                } else {
                    while (index < count) {
                        final EmojiCompat.InitCallback callback2 = (EmojiCompat.InitCallback) callbacksCopy.get(index);
                        callback2.onInitialized();
                        index++;
                    }
                }
                return;

            case 4:
                ((RecyclerView) target).smoothScrollToPosition(i);
                return;

            default:
                ((RecyclerView) target).smoothScrollToPosition(i);
        }
    }

    public TaskRunnable(List list, int i, Throwable throwable) {
        super();
        this.kind = 3;
        androidx.core.util.Preconditions.checkNotNull(list, "initCallbacks cannot be null");
        // The list is copied, so run() iterates a snapshot and callbacks added or removed in the
        // meantime don't affect it. A null list throws NullPointerException with the message above
        // before anything is stored.
        this.target = new ArrayList(list);
        this.value = i;
        // Only this constructor sets throwable. The other kinds leave it null, and only kind 3
        // reads it.
        this.throwable = throwable;
    }

    /**
     * Kind 4 smooth-scrolls the player list to position i when run.
     */
    public TaskRunnable(int i, ExoPlayerRecyclerView recyclerView) {
        super();
        this.kind = 4;
        this.value = i;
        this.target = recyclerView;
    }

    public final int kind;
    public final Object target;
    public final int value;
    private Throwable throwable;
}
