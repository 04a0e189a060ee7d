/*
 * Plain holder whose title, image and two frame fields stay null until the code that creates it
 * assigns them.
 */
package app.ui.lists;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class CardItemViewHolder extends recycler.ItemViewHolder {
    public TextView titleView;
    public ImageView imageView;
    public FrameLayout frameOne, frameTwo;

    public CardItemViewHolder(View itemView) {
        super(itemView);
    }


}
