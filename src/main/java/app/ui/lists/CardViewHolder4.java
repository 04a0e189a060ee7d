/*
 * Holds the title, card and image views of a card row; the constructor leaves them null, so
 * whoever creates the holder assigns them after inflating.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardViewHolder4 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView titleView;
    public CardView cardView;
    public ImageView imageView;

    public CardViewHolder4(View itemView) {
        super(itemView);
    }
}
