/*
 * API callback for sending a ticket reply. An empty response or an error resets the sheet's send
 * state. On success it stores the new reply's id on the reply controller and continues uploading
 * from the controller's current uploadIndex.
 */
package sheets;

import net.welretro.android.struct.TicketReply;
import net.welretro.android.struct.TicketReplyResponse;

import retrofit2.Call;
import retrofit2.Response;
import network.ApiCallback;
import network.ApiResponse;

public final class CollectionRequestCallback extends ApiCallback<ApiResponse<TicketReplyResponse>>
{
	public final TicketReplyInputSheet dialog;

	public CollectionRequestCallback(TicketReplyInputSheet dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void handleEmptyResponse(Call<ApiResponse<TicketReplyResponse>> call, Response<ApiResponse<TicketReplyResponse>> response)
	{
		// The parent's empty-response handling runs first, then the send state is undone.
		super.handleEmptyResponse(call, response);
		TicketReplyInputSheet.resetSendState(dialog);
	}

	@Override
	public final void showError(String errorMessage)
	{
		// The message is not displayed; only the send state is reset.
		TicketReplyInputSheet.resetSendState(dialog);
	}

	@Override
	public final void handleSuccess(Call<ApiResponse<TicketReplyResponse>> call, Response<ApiResponse<TicketReplyResponse>> response)
	{
		// Expects a non-null body and result on success.
		TicketReply ticket = response.body().getResult().getTicketReply();
		dialog.replyController.ticketId = ticket.getId();
		// ticketId is set before uploadNext, so the upload sees the new reply's id.
		dialog.replyController.uploadNext(dialog.replyController.uploadIndex);
	}
}
