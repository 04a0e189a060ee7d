/*
 * Runnable that, when run, calls fullScroll(130) on the owning TicketAttachmentManager's
 * filesScroll view.
 */
package app.ui;

public final class DelayedAction implements Runnable {
    public final TicketAttachmentManager owner;

    public DelayedAction(TicketAttachmentManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.filesScroll.fullScroll(130);
    }
}
