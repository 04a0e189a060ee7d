/*
 * Album row holder; its view fields start null and SearchResultsAdapter fills them after
 * construction, including two side frames sized with the card.
 */
package app.ui.lists;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class AlbumViewHolder extends MediaViewHolder {

    public FrameLayout leftFrame;
    public CardView card;
    public FrameLayout rightFrame;
    public TextView subtitle;
    public TextView title;
    public ImageView image;
    public AlbumViewHolder(View v) {
        super(v);
    }
}
