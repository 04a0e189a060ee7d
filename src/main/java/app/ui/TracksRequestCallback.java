/*
 * Handles the ticket reply request's result. Every outcome resets the owner's uploadIndex to 0 and
 * calls the listener's onRequestFinished. Success first sets loading off and hands the reply data
 * to onReplyReceived.
 */
package app.ui;

import net.welretro.android.struct.TicketReplyData;
import network.ApiCallback;
import network.ApiResponse;

public final class TracksRequestCallback extends ApiCallback<ApiResponse<TicketReplyData>> {
    public final TicketAttachmentManager owner;

    public TracksRequestCallback(TicketAttachmentManager owner) {
        this.owner = owner;
    }

    @Override
    public final void handleEmptyResponse(retrofit2.Call<ApiResponse<TicketReplyData>> call, retrofit2.Response<ApiResponse<TicketReplyData>> response) {
        super.handleEmptyResponse(call, response);
        this.owner.uploadIndex = 0;
        // An empty response ends the request like an error, with no data delivered.
        this.owner.listener.onRequestFinished();
    }

    @Override
    public final void showError(String str) {
        this.owner.uploadIndex = 0;
        this.owner.listener.onRequestFinished();
    }

    @Override
    public final void handleSuccess(retrofit2.Call<ApiResponse<TicketReplyData>> call, retrofit2.Response<ApiResponse<TicketReplyData>> response) {
        setLoading(false);
        // On success the body is read without a null check.
        TicketReplyData ticketReplyData = response.body().getData();
        // The reply is delivered before uploadIndex is reset and the finished callback runs.
        this.owner.listener.onReplyReceived(ticketReplyData);
        this.owner.uploadIndex = 0;
        this.owner.listener.onRequestFinished();
    }
}
