/*
 * Row holder with a single cardView field that the constructor leaves null for the creating code
 * to assign.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import recycler.ItemViewHolder;

public final class ChipCardViewHolder extends ItemViewHolder {
    public CardView cardView;

    public ChipCardViewHolder(@NonNull View view) {super(view);}
}
