/*
 * Keeps one CardView reference; it is not looked up here, so it stays null until assigned.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import recycler.ItemViewHolder;

public final class CompactCardViewHolder extends ItemViewHolder {
    public CardView cardView;

    public CompactCardViewHolder(@NonNull View view) {super(view);}
}
