/*
 * Holder with text, image, container and card fields that its constructor leaves null; whoever
 * creates it must assign them before they are used.
 */
package app.ui.lists;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import recycler.ItemViewHolder;

public final class CardViewHolder2 extends ItemViewHolder {
    public TextView subtitle;
    public TextView title;
    public ImageView image;
    public FrameLayout container;
    public CardView card;

    public CardViewHolder2(View c) {
        super(c);
    }
}
