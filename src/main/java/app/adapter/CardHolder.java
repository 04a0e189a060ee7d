/*
 * Holds the card and its enclosing frame for one CardAdapter item; the constructor leaves both
 * null until the adapter assigns them.
 */
package app.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import recycler.ItemViewHolder;

public final class CardHolder extends ItemViewHolder {
    public CardView card;
    public FrameLayout frame;

    public CardHolder(View view) {
        super(view);
    }
}
