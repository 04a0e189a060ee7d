/*
 * Holds a card and two frames for ShimmerAdapter's viewType 0. Unlike the other holders, it looks
 * up its views in the constructor, so the fields can be final and are ready as soon as the holder
 * exists.
 */
package app.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import recycler.ItemViewHolder;

public final class SizedCardHolder extends ItemViewHolder {
    public final CardView card;
    public final FrameLayout endFrame;
    public final FrameLayout startFrame;

    public SizedCardHolder(View view) {
        super(view);
        this.card = (CardView) view.findViewById(2131361954);
        this.endFrame = (FrameLayout) view.findViewById(2131362243);
        this.startFrame = (FrameLayout) view.findViewById(2131362242);
    }
}
