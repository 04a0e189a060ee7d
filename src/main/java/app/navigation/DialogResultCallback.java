/*
 * Confirming passes the dialog's action and its activity to AppUtils.handlePlanAction. Declining
 * or dismissing does nothing.
 */
package app.navigation;

import utils.AppUtils;

import callbacks.Callback;

public final class DialogResultCallback implements Callback {
    public final DialogContext context;

    public DialogResultCallback(DialogContext dialogContext) {
        this.context = dialogContext;
    }

    @Override
    public void onPositive() {
        // Needs dialogData to be non-null, because getAction is called on it without a check.
        AppUtils.handlePlanAction(this.context.fragment, this.context.dialogData.getAction());
    }

    @Override
    public void onNegative() {
    }

    @Override
    public void onDismiss() {
    }
}
