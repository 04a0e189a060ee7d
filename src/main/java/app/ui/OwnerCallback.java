/*
 * AttachmentCallback that only keeps its TicketAttachmentManager owner.
 */
package app.ui;

public final class OwnerCallback implements AttachmentValidator.AttachmentCallback {
    public final TicketAttachmentManager owner;

    public OwnerCallback(TicketAttachmentManager owner) {
        this.owner = owner;
    }
}
