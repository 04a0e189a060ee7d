/*
 * Four-hook callback for a ticket request: start, finish and failure notices, plus completion with
 * the CompleteTicketResponse.
 */
package app.ui;

import net.welretro.android.struct.CompleteTicketResponse;

public interface TicketCallback
{

    public abstract void onCompleted(CompleteTicketResponse completeticketresponse);

    public abstract void onFailed();

    public abstract void onFinished();

    public abstract void onStarted();
}
