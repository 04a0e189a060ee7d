/*
 * Row holder with indicator and title fields that the constructor leaves null for callers to set.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import recycler.ItemViewHolder;

public final class SimpleViewHolder extends ItemViewHolder {
    public TextView indicator;
    public TextView titleText;

    public SimpleViewHolder(View view) {
        super(view);
    }
}
