/*
 * Row holder for title, subtitle and time labels; all three start null until its creator assigns
 * them.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import recycler.ItemViewHolder;

public final class TrackViewHolder extends ItemViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView timeView;

    public TrackViewHolder(View view) {
        super(view);
    }
}
