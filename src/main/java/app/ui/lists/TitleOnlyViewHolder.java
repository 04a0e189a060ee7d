/*
 * View holder with only a title TextView, which the creator must assign because the constructor
 * leaves it unset.
 */
package app.ui.lists;

import android.view.View;
import android.widget.TextView;

import recycler.ItemViewHolder;

public final class TitleOnlyViewHolder extends ItemViewHolder {
    public TextView titleText;

    public TitleOnlyViewHolder(View view) {
        super(view);
    }
}
