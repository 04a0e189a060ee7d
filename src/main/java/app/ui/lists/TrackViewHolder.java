/*
 * Track row holder; SearchResultsAdapter fills its card, texts and image by id right after
 * building it.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class TrackViewHolder extends MediaViewHolder {

    public CardView card;
    public TextView subtitle;
    public TextView title;
    public ImageView image;
    public TrackViewHolder(View v) {
        super(v);
    }
}
