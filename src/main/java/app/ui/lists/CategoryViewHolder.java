/*
 * View holder for a collection-category tile. It looks up its title, cover image and card once in
 * the constructor, so the layout it wraps must contain playlist_name, image and card_image.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import recycler.ItemViewHolder;

import net.welretro.android.R;

public final class CategoryViewHolder extends ItemViewHolder {
    public final TextView titleText;
    public final ImageView coverImage;
    public final CardView cardView;

    public CategoryViewHolder(View view) {
        super(view);
        // If an id is absent, findViewById yields null, and the problem only shows when a bind
        // uses that field.
        this.titleText = (TextView) view.findViewById(R.id.playlist_name);
        this.coverImage = (ImageView) view.findViewById(R.id.image);
        this.cardView = (CardView) view.findViewById(R.id.card_image);
    }
}
