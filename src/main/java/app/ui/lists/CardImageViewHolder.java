/*
 * Holds the image, title, container and card views of a card row; all four start null and are
 * filled by the code that builds the holder.
 */
package app.ui.lists;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardImageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView titleText;
    public FrameLayout container;
    public CardView card;

    public CardImageViewHolder(View itemView) {
        super(itemView);
    }
}
