/*
 * Runnable that runs one of two UI updates on a TicketAttachmentController, chosen by the action
 * code fixed at construction.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.lists.LoadingViewHolder;

public final class RefreshRunnable
    implements Runnable
{

    public final int action;
    public final TicketAttachmentController owner;

    public RefreshRunnable(TicketAttachmentController ticketattachmentcontroller, int i)
    {
        action = i;
        owner = ticketattachmentcontroller;
    }

    @Override
    public final void run()
    {
        switch (action)
        {
        case 0:
            // 130 is View.FOCUS_DOWN, so action 0 scrolls the scroll view to its bottom, and any
            // other code renumbers the rows.
            owner.scrollView.fullScroll(130);
            return;

        default:
            {
                // Number each row with its 1-based index.
                int i = 0;
                // Only children currently attached to the RecyclerView are visited, and each must
                // have a LoadingViewHolder or the cast throws.
                while (i < owner.recyclerView.getChildCount())
                {
                    RecyclerView recyclerview = owner.recyclerView;
                    LoadingViewHolder loadingviewholder = (LoadingViewHolder)recyclerview.getChildViewHolder(recyclerview.getChildAt(i));
                    // i is incremented before setText, so child 0 shows "1" and child 4 shows "5".
                    i++;
                    loadingviewholder.typeText.setText("" + i);
                }
                return;
            }
        }
    }
}
