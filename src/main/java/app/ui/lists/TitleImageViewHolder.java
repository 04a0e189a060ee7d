/*
 * Holder for a title and an image, both null until the creator assigns them.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class TitleImageViewHolder extends recycler.ItemViewHolder {
    public TextView titleView;
    public ImageView imageView;

    public TitleImageViewHolder(View itemView) {
        super(itemView);
    }


}
