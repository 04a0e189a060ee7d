/*
 * View holder for a card row. The constructor leaves its card, icon and image fields null, so the
 * code that creates the holder must set them.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import recycler.ItemViewHolder;

public final class CardViewHolder3 extends ItemViewHolder {
    public CardView    cardView;
    public ImageView   iconView;
    public ImageView   imageView;

    public CardViewHolder3(View v) {
        super(v);
    }
}
