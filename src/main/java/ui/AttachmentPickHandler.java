package ui;

import app.ui.TicketAttachmentController;

/**
 * Carries the add ticket screen's attachment controller to the file selection sheet.
 */
public final class AttachmentPickHandler {
    public final TicketAttachmentController manager;

    public AttachmentPickHandler(TicketAttachmentController manager) {
        this.manager = manager;
    }
}
