/*
 * Handles the server reply to the create-ticket request. On success it clears the loading flag,
 * stores the id of the new ticket reply in the attachment manager, and starts uploading
 * attachments from the manager's current upload index. An empty response or an error instead
 * resets the screen's loading state so the user can send again.
 */
package app.callbacks;

import net.welretro.android.activities.AddTicketActivity;
import net.welretro.android.struct.TicketReply;
import net.welretro.android.struct.TicketReplyWrapper;

import retrofit2.Call;
import retrofit2.Response;
import network.ApiCallback;
import network.ApiResponse;

public final class AddTicketRequestCallback extends ApiCallback<ApiResponse<TicketReplyWrapper>> {
    public final AddTicketActivity addTicketActivity;

    public AddTicketRequestCallback(AddTicketActivity addTicketActivity) {
        this.addTicketActivity = addTicketActivity;
    }

    @Override
    public void handleSuccess(
            Call<ApiResponse<TicketReplyWrapper>> call,
            Response<ApiResponse<TicketReplyWrapper>> response) {

        setLoading(false);
        // Reads the created reply from the body and then its result, and the stored ticket id
        // comes from this reply.
        TicketReply data = response.body().getResult().getTicketReply();

        final AddTicketActivity screen = addTicketActivity;
        // keep the new ticket id for the attachment upload requests
        screen.attachmentManager.ticketId = data.getId();
        // start the upload
        screen.attachmentManager.uploadNext(screen.attachmentManager.uploadIndex);
    }

    @Override
    public void handleEmptyResponse(
            Call<ApiResponse<TicketReplyWrapper>> call,
            Response<ApiResponse<TicketReplyWrapper>> response) {

        // The base empty-response handling runs first, and only then is the screen made ready for
        // a retry.
        super.handleEmptyResponse(call, response);
        // provide the option to retry
        AddTicketActivity.resetLoadingState(addTicketActivity);
    }

    @Override
    public void showError(String message) {
        // provide the option to retry
        AddTicketActivity.resetLoadingState(addTicketActivity);
    }
}
