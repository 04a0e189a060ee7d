/*
 * Wide-card holder whose cardView field is set by ScaledCardAdapter right after construction.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import recycler.ItemViewHolder;

public final class WideCardViewHolder extends ItemViewHolder
{
    public CardView cardView;

    public WideCardViewHolder(@NonNull View view){super(view);}

}
