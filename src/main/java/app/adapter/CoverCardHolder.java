/*
 * Holds one card view for MultiTypeAdapter's view type 1, assigned by the adapter after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;

import recycler.ItemViewHolder;

public final class CoverCardHolder extends ItemViewHolder {
    public CardView card;

    public CoverCardHolder(View view) {
        super(view);
    }
}
