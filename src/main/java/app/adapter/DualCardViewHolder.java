/*
 * Holds the two card views of a two-card layout, looked up by id once when the holder is built;
 * card is the same object as cardView, so sizing through either one changes the first card.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import recycler.ItemViewHolder;

import net.welretro.android.R;

public final class DualCardViewHolder extends ItemViewHolder {
    public final CardView cardView, secondaryCardView;
    /**
     * The first card, as the shimmer adapter sizes it.
     */
    public final CardView card;

    public DualCardViewHolder(@NonNull View view) {
        super(view);
        this.cardView = view.findViewById(R.id.adapter_promo_cardbox5_cardview1);
        this.secondaryCardView = view.findViewById(R.id.adapter_promo_cardbox5_cardview2);
        this.card = this.cardView;
    }
}
