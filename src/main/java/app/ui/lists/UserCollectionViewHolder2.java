/*
 * User collection row holder; SearchResultsAdapter assigns its card, texts and image after
 * construction, reusing the collection layout's image and card ids.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class UserCollectionViewHolder2 extends MediaViewHolder {

    public CardView card;
    public TextView subtitle;
    public TextView title;
    public ImageView image;
    public UserCollectionViewHolder2(View v) {
        super(v);
    }
}
