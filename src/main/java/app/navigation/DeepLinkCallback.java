/*
 * Callback for the deep-link confirmation dialog. Confirming copies the pending action into the
 * handler's presenter and routes it by its target type. Declining or dismissing does nothing, so
 * the action is dropped.
 */
package app.navigation;

import callbacks.Callback;

import net.welretro.android.struct.AppAction;

public final class DeepLinkCallback implements Callback {
    public final AppAction response;
    public final DeepLinkHandler handler;

    public DeepLinkCallback(DeepLinkHandler handler, AppAction action) {
        this.handler = handler;
        this.response = action;
    }

    @Override
    public void onPositive() {
        // The action is null when buildLanguageRequest found no "language" key, and confirming
        // then does nothing.
        if (this.response != null) {
            // The presenter gets the action before handleTargetType runs, so the handler can read
            // it. The presenter is the handler's latest one, replaced on each dispatchToActivity.
            this.handler.presenter.dataSource = this.response;
            this.handler.presenter.handleTargetType(this.response.getTargetType());
        }

    }

    @Override
    public void onNegative() {
    }

    @Override
    public void onDismiss() {
    }
}
