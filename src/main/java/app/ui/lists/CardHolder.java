/*
 * View holder with card, icon and label slots; each field stays null until whoever creates the
 * holder assigns it.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import recycler.ItemViewHolder;

public final class CardHolder extends ItemViewHolder {
    public CardView card;
    public ImageView icon;
    public TextView label;

    public CardHolder(View itemView) {
        super(itemView);
    }
}
