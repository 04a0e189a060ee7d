/*
 * Holds the views of one artist row and toggles the row's pressed state. The views are found by id
 * once, when the holder is built. MultiViewAdapter fills in the name and image and sizes the card
 * during binding. ArtistClickListener2 calls resetState before it passes the tap on.
 */
package app.ui.lists;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.wang.avi.AVLoadingIndicatorView;

import recycler.ItemViewHolder;
import net.welretro.android.R;

public final class ArtistViewHolder2 extends ItemViewHolder {
    public final TextView                  nameView;
    public final ImageView                 imageView;
    public final AVLoadingIndicatorView    loadingView;

    public final CardView      cardView;
    public final FrameLayout   frameView;

    /**
     * The same ids are looked up in both the artist_item and single_item layouts. A field stays
     * null where the inflated layout lacks that id.
     */
    public ArtistViewHolder2(View v) {
        super(v);
        this.nameView = v.findViewById(R.id.title_text_view);
        this.imageView = v.findViewById(R.id.image_view);
        this.loadingView = v.findViewById(R.id.loading_view);
        this.cardView = v.findViewById(R.id.card_view);
        this.frameView = v.findViewById(R.id.data_frame);
    }

    /** Shows the row as pressed while the long-press dialog opens. */
    public final void markPressed() {
        itemView.setPressed(true);
    }

    /** Clears the pressed look before a tap is reported. */
    public final void resetState() {
        itemView.setPressed(false);
    }
}
