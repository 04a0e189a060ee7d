/*
 * Artist row holder; its card, texts and image stay null until SearchResultsAdapter assigns them
 * after construction.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ArtistViewHolder extends MediaViewHolder {

    public CardView card;
    public TextView subtitle;
    public TextView title;
    public ImageView image;
    public ArtistViewHolder(View v) {
        super(v);
    }
}
