/*
 * Stand-in, written for this app, for the adapter type of the CardSlider library, which no registry here
 * serves. A RecyclerView adapter whose subclasses bind each card in bindVH.
 */
package com.github.islamkhsh;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CardSliderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** Binds the card at position into holder. */
    public abstract void bindVH(VH holder, int position);

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        bindVH(holder, position);
    }
}
