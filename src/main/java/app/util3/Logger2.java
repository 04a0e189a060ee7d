/*
 * Static helpers. check and checkState throw IllegalStateException when their argument is false.
 * warn, error and logError pass straight to android.util.Log, with error and logError behaving
 * identically.
 */
package app.util3;

import android.util.Log;

/**
 * Logging and state checks.
 */
public final class Logger2 {

    /** Guards enabled. */
    public static final Object lock = new Object();
    /** Set once the time source is ready; read under lock. */
    public static boolean enabled;

    private Logger2() {
    }

    /**
     * Behaves the same as checkState.
     */
    public static void check(boolean expression) {
        checkState(expression);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            // The exception has no message, so the stack trace is the only clue to which check
            // failed.
            throw new IllegalStateException();
        }
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
