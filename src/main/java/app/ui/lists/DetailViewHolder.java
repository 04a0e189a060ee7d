/*
 * View holder with a container plus title, subtitle and duration text views. The constructor sets
 * none of them, so the creating code must assign each one before binding.
 */
package app.ui.lists;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.ItemViewHolder;

public final class DetailViewHolder extends ItemViewHolder {
    public LinearLayout container;
    public TextView    titleView;
    public TextView    subtitleView;
    public TextView    durationView;

    public DetailViewHolder(View itemView) {
        super(itemView);
    }
}
