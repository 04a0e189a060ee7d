/*
 * Lets one Runnable class carry several deferred jobs by packing four untyped arguments and a
 * kind; run() casts the arguments back according to kind. Kind 0 shows a popup dialog, kind 1
 * restores playback, kind 2 hooks a window's next draw, and kind 3 draws a view into a canvas and
 * releases a latch. Any other kind hands an encoded event to a registered transport backend. The
 * meaning of first to fourth depends entirely on kind, so a mismatched argument fails with
 * ClassCastException only when run() executes.
 */
package app.ui;

import android.graphics.Canvas;
import android.view.View;
import android.view.Window;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

import java.util.concurrent.CountDownLatch;
import java.util.logging.Logger;

import app.database.PlanDiscountDao;
import app.dialog2.PopupDialog;
import app.executor2.ExecutorConfig;
import media.callbacks.DialogCallback;
import transport.callback.CompletionCallback;
import transport.EventRequest;
import transport.EncodedEvent;
import transport.backends.RegisteredBackend;
import transport.remote.EventBackend;
import transport.storage.Scheduler;
import media.playback.PlaybackEngine;
import media.playback.PlaybackQueue;
import com.google.android.exoplayer2.ExoPlayer;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.struct.CollectionCategory;
import net.welretro.android.struct.CustomDialogData;

public final class DeferredRunnable implements Runnable {
    public final Object fourth;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Selects the job in run(); it is fixed at construction together with the four arguments.
     */
    public final int kind;

    public DeferredRunnable(Object first, Object second, Object third, Object fourth, int mode) {
        kind = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PlanDiscountDao planDao = (PlanDiscountDao) first;
                MainActivity activity = (MainActivity) second;
                CustomDialogData customDialogData = (CustomDialogData) third;
                CollectionCategory entry = (CollectionCategory) fourth;
                // planDao and entry are not used directly here; they reach the popup only through
                // the callbacks object it is given.
                new PopupDialog(activity, customDialogData, new io.sentry.internal.debugmeta.TextStylerCallbacks(15, planDao, entry)).show();
                return;
            }
            case 1: {
                DialogCallback callback = (DialogCallback) first;
                // The position to restore comes from the dialog callback, and the engine restores
                // it with the given queue and player.
                int position = callback.position;

                PlaybackEngine playbackController = (PlaybackEngine) second;
                PlaybackQueue playbackQueue = (PlaybackQueue) third;
                ExoPlayer playbackState = (ExoPlayer) fourth;
                playbackController.restore(position, playbackQueue, playbackState);
                // break leaves the switch, just as the return in the other kinds does.
                break;
            }
            case 2: {
                Window window = (Window) first;
                Window.Callback callbackk = (Window.Callback) second;
                Runnable listener = (Runnable) third;
                io.sentry.android.core.BuildInfoProvider provider = (io.sentry.android.core.BuildInfoProvider) fourth;
                View peekDecorView = window.peekDecorView();
                // Without a decor view, nothing is installed and the listener is not registered
                // for this window.
                if (peekDecorView != null) {
                    window.setCallback(callbackk);
                    // listener is registered to run after the decor view's next draw, with
                    // provider passed along.
                    io.sentry.android.core.internal.util.FirstDrawDoneListener.registerForNextDraw(peekDecorView, listener, provider);
                }
                return;
            }
            case 3: {
                View view = (View) first;
                Canvas canvas = (Canvas) second;
                ILogger logger = (ILogger) third;
                CountDownLatch countDownLatch = (CountDownLatch) fourth;
                // Drawing errors are logged instead of rethrown, so the thread waiting on the
                // latch still continues.
                try {
                    view.draw(canvas);
                } catch (Throwable th) {
                    logger.log(SentryLevel.ERROR, "Taking screenshot failed (view.draw).", th);
                } finally {
                    // Counting down in finally releases whoever awaits the latch whether or not
                    // draw succeeded; skipping it could leave that thread blocked.
                    countDownLatch.countDown();
                }
                return;
            }
            default: {
                ExecutorConfig executorConfig = (ExecutorConfig) first;
                EventRequest request = (EventRequest) second;
                String backendName = request.backendName;
                CompletionCallback completionCallback = (CompletionCallback) third;
                EncodedEvent encodedEvent = (EncodedEvent) fourth;
                Logger logger = ExecutorConfig.LOG;
                try {
                    // Backends are looked up by the request's backend name in
                    // executorConfig.backend.
                    RegisteredBackend registeredBackend = (RegisteredBackend) executorConfig.backend.get(backendName);
                    if (registeredBackend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        // An unknown backend is reported to the callback as an
                        // IllegalArgumentException, and nothing is scheduled.
                        completionCallback.complete(new IllegalArgumentException(message));
                    } else {
                        // The backend prepares the event first, and the event it returns is the
                        // one handed to the persist task.
                        EncodedEvent encodedEvent2 = ((EventBackend) registeredBackend).prepare(encodedEvent);
                        io.sentry.EventPersistTask criticalSection = new io.sentry.EventPersistTask(executorConfig, request, encodedEvent2, 3);
                        ((Scheduler) executorConfig.settings).schedule(criticalSection);
                        // complete(null) reports that the persist task was scheduled, not that it
                        // has already run.
                        completionCallback.complete(null);
                    }
                } catch (Exception e) {
                    // An exception from the lookup, the prepare step or the scheduling is logged
                    // and passed to the callback, so failures reach it as well.
                    logger.warning("Error scheduling event " + e.getMessage());
                    completionCallback.complete(e);
                }
            }
        }
    }
}
