package app.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemViewHolder;

/**
 * One reply in a ticket's conversation, with its attachments list. The adapter that inflates the
 * row assigns the views.
 */
public final class TicketReplyViewHolder extends ItemViewHolder {
    public ImageView userIcon;
    public TextView dateText;
    public TextView messageText;
    public TextView nameText;
    public RecyclerView attachmentsList;
    public ImageView adminAvatar;
    public CardView card;

    public TicketReplyViewHolder(View itemView) {
        super(itemView);
    }
}
