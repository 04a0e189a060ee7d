/*
 * Click handler that sets the controller's attachments container to GONE, so the container stops
 * taking layout space until it is shown again.
 */
package app.ui;

import android.view.View;

public final class HideOnClickListener implements View.OnClickListener
{
    public final TicketAttachmentController owner;

    public HideOnClickListener(TicketAttachmentController owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        owner.attachmentsContainer.setVisibility(View.GONE);
    }
}
