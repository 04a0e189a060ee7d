package base;

import android.window.OnBackInvokedCallback;

/**
 * Hands a system back gesture (API 33 and later) to the wrapped action.
 */
public final class BackInvokedCallbackWrapper implements OnBackInvokedCallback {
    public final Runnable action;
    public final int kind;

    public BackInvokedCallbackWrapper(Runnable action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onBackInvoked() {
        action.run();
    }
}
