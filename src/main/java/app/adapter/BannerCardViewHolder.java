/*
 * Holds one card view for a list row; cardView starts null and must be assigned after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import recycler.ItemViewHolder;

public final class BannerCardViewHolder extends ItemViewHolder {
    public CardView cardView;

    public BannerCardViewHolder(@NonNull View view) {super(view);}
}
