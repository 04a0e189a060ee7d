/*
 * Receives events from the ticket attachment manager for the new-ticket screen. A change in the
 * files resets the loading state and sets the status text to the retry label, and finishing the
 * uploads only resets loading. When the ticket is submitted, it opens the replies screen for the
 * ticket's code and finishes the application's current activity if the selection data never
 * loaded. It then closes this screen.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;

import net.welretro.android.R;
import net.welretro.android.activities.AddTicketActivity;
import net.welretro.android.activities.TicketRepliesActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Ticket;
import net.welretro.android.struct.TicketReplyData;

import app.ui.TicketAttachmentManager;
import utils.AppUtils;

public final class AddTicketResultListener implements TicketAttachmentManager.TicketAttachmentListener {
    public final AddTicketActivity activity;

    public AddTicketResultListener(AddTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilesEmpty() {
    }

    @Override
    public void onFilesChanged() {
        final AddTicketActivity screen = activity;
        AddTicketActivity.resetLoadingState(screen);
        screen.statusText.setText(AppUtils.getStringRes(R.string.retry));
    }

    @Override
    public void onTicketSubmitted(TicketReplyData data) {
        Ticket ticket = data.getTicketReply().getTicket();
        final AddTicketActivity screen = activity;

        int code = ticket.getTicketCode();
        // The screen's activity may be null, and in that case no replies screen is opened but this
        // screen still finishes.
        final Context context = screen.activity;

        // open the ticket replies activity
        if (context != null) {
            Intent intent = new Intent(
                    context, TicketRepliesActivity.class
            );
            intent.putExtra("ticketCode", code);
            context.startActivity(intent);
        }

        if (!screen.ticketData.hasLoaded) {
            MyApplication.instance.currentActivity.finish();
        }

        screen.finish();
    }

    @Override
    public void onUploadsFinished() {
        AddTicketActivity.resetLoadingState(activity);
    }
}
