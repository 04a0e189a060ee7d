/*
 * View holder for a card row with a title, an icon and the card itself. None of these fields is
 * set by the constructor, so the creator must assign them.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import recycler.ItemViewHolder;

public final class CardViewHolder extends ItemViewHolder {
    public TextView titleText;
    public ImageView iconImage;
    public CardView cardView;

    public CardViewHolder(View view) {
        super(view);
    }
}
