/*
 * Serves the add-ticket screen both as the listener of a ticket submission and as the listener of
 * a confirmation dialog, with an action number fixed at construction. A failed submission resets
 * the submit state and shows a localized message, and a finished one resets the state again. A
 * completed submission opens the replies screen for the new ticket's code and closes this screen.
 * When the manager's shouldOpen flag is false, it also closes the ticket list activity.
 */
package app.dialogs;

import android.content.Intent;
import android.os.Bundle;

import app.callbacks.AppUtils;
import app.dialog2.DialogActionListener;
import app.dialogs2.FaqCategoriesDialog;
import app.ui.TicketCallback;

import net.welretro.android.activities.AddTicketActivity;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.activities.TicketRepliesActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.CompleteTicketResponse;
import net.welretro.android.struct.Ticket;

public final class AddTicketResultCallback implements TicketCallback, DialogActionListener {

    /**
     * Only the value 1 changes what onConfirm does.
     */
    public final int action;
    public final AddTicketActivity activity;

    public AddTicketResultCallback(AddTicketActivity addTicketActivity, int i) {
        this.action = i;
        this.activity = addTicketActivity;
    }

    @Override
    public final void onStarted() { }

    @Override
    public final void onFailed() {
        AddTicketActivity activity2 = this.activity;
        // The reset runs before the message is set, so the form can be used again while the
        // failure text is visible.
        AddTicketActivity.resetSubmitState(activity2);
        activity2.messageText.setText(AppUtils.getLocalizedString(2131886855));
    }

    @Override
    public final void onCompleted(CompleteTicketResponse completeTicketResponse) {
        Ticket ticket = completeTicketResponse.getTicketReply().getTicket();
        AddTicketActivity addTicketActivity = this.activity;
        BaseActivity baseActivity = addTicketActivity.activity;
        int ticketCode = ticket.getTicketCode();
        // With no hosting activity, no replies screen opens, yet this screen still finishes below.
        if (baseActivity != null) {
            Intent intent = new Intent(baseActivity, TicketRepliesActivity.class);
            intent.putExtra("ticketCode", ticketCode);
            baseActivity.startActivity(intent);
        }
        // When shouldOpen is false, MyApplication.instance.ticketActivity must be set by now, or
        // finish() on it throws.
        if (!addTicketActivity.ticketManager.shouldOpen) {
            MyApplication.instance.ticketActivity.finish();
        }
        addTicketActivity.finish();
    }

    @Override
    public final void onFinished() {
        AddTicketActivity.resetSubmitState(this.activity);
    }

    @Override
    public final void onCancel() {
        switch (this.action) {
        }
    }

    @Override
    public final void onConfirm() {
        int i;
        // Action 1 opens the FAQ category picker; any other value leaves the screen without asking
        // again.
        switch (this.action) {
            case 1: {
                i = AddTicketActivity.DEFAULT_CODE;
                AddTicketActivity addTicketActivity = this.activity;
                BaseActivity baseActivity = addTicketActivity.activity;
                AddTicketCallbacks addTicketCallbacks = new AddTicketCallbacks(addTicketActivity);
                FaqCategoriesDialog faqCategoriesDialog = new FaqCategoriesDialog();
                // The picker reports its choice to a new AddTicketCallbacks bound to this same
                // screen, so a pick either resets the form or closes the screen.
                faqCategoriesDialog.pendingLoader = addTicketCallbacks;
                Bundle bundle = new Bundle();
                bundle.putBoolean("isHaveOnBackPress", false);
                faqCategoriesDialog.setArguments(bundle);
                faqCategoriesDialog.show(baseActivity.getSupportFragmentManager(), null);
                break;
            }
            default:
                AddTicketActivity.goBackWithoutConfirm(this.activity);
                break;
        }
    }
}
