/*
 * Carries a CallbackSource.Callback as an EventListener and exposes it through a public final
 * field.
 */
package app.ui;

import events.EventListener;

public final class CallbackHolder implements EventListener {
    public final CallbackSource.Callback callback;

    public CallbackHolder(CallbackSource.Callback callback) {
        this.callback = callback;
    }
}
