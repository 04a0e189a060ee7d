/*
 * Wraps a TicketAttachmentManager as DialogLauncher's method-less BottomSheetListener, keeping it
 * in host.
 */
package app.ui;

public final class ListenerHolder implements DialogLauncher.BottomSheetListener {
    public final TicketAttachmentManager host;

    public ListenerHolder(TicketAttachmentManager host) {
        this.host = host;
    }
}
