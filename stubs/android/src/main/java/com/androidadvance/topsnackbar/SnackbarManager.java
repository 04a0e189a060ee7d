/*
 * Stand-in, written for this app, for the queue of the TSnackbar library, which no registry here serves.
 * One snackbar is current at a time and one waits next; the current one is dismissed when its time is up
 * and the next one is shown when the current one has gone. The app drives show() itself with these fields
 * and methods, under lock.
 */
package com.androidadvance.topsnackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class SnackbarManager {

    /** Dismiss events, as passed to Callback.dismiss. */
    public static final int EVENT_TIMEOUT = 2;
    public static final int EVENT_CONSECUTIVE = 4;

    private static final int MSG_TIMEOUT = 0;
    private static final int SHORT_MS = 1500;
    private static final int LONG_MS = 2750;

    private static SnackbarManager instance;

    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == MSG_TIMEOUT) {
            onTimeout((SnackbarRecord) message.obj);
            return true;
        }
        return false;
    });
    public SnackbarRecord current;
    public SnackbarRecord next;

    /** What the queue asks of a snackbar. */
    public interface Callback {
        void show();

        void dismiss(int event);
    }

    /** A queued snackbar and how long it stays (a TSnackbar.LENGTH_* value or milliseconds). */
    public static final class SnackbarRecord {
        public final WeakReference<Callback> callbackRef;
        public int duration;

        public SnackbarRecord(int duration, Callback callback) {
            this.callbackRef = new WeakReference<>(callback);
            this.duration = duration;
        }
    }

    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public boolean isCurrent(Callback callback) {
        return current != null && callback != null && current.callbackRef.get() == callback;
    }

    /** Dismisses the record's snackbar after its duration; an indefinite one stays. */
    public void scheduleTimeout(SnackbarRecord record) {
        if (record.duration == TSnackbar.LENGTH_INDEFINITE) {
            return;
        }
        int delay = record.duration > 0 ? record.duration : record.duration == TSnackbar.LENGTH_SHORT ? SHORT_MS : LONG_MS;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT, record), delay);
    }

    /** Dismisses the record's snackbar with event; false when it is gone already. */
    public static boolean sendMessageIfAlive(SnackbarRecord record, int event) {
        Callback callback = record.callbackRef.get();
        if (callback == null) {
            return false;
        }
        callback.dismiss(event);
        return true;
    }

    private void onTimeout(SnackbarRecord record) {
        synchronized (lock) {
            if (current == record || next == record) {
                sendMessageIfAlive(record, EVENT_TIMEOUT);
            }
        }
    }

    /** The snackbar is on screen: its time starts. */
    void onShown(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                scheduleTimeout(current);
            }
        }
    }

    /** The snackbar has gone: the next one, if any, is shown. */
    void onDismissed(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                handler.removeCallbacksAndMessages(current);
                current = null;
                if (next != null) {
                    current = next;
                    next = null;
                    Callback shown = current.callbackRef.get();
                    if (shown != null) {
                        shown.show();
                    } else {
                        current = null;
                    }
                }
            }
        }
    }
}
