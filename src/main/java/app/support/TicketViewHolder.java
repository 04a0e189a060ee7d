package app.support;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import recycler.ItemViewHolder;

/**
 * A support ticket row. The adapter that inflates the row assigns the views.
 */
public final class TicketViewHolder extends ItemViewHolder {
    public TextView statusText;
    public TextView unreadText;
    public TextView dateText;
    public TextView subjectText;
    public TextView codeText;
    public FrameLayout frameLayout;

    public TicketViewHolder(View itemView) {
        super(itemView);
    }
}
