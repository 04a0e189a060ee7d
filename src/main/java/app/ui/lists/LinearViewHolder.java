/*
 * View holder with a LinearLayout container and a label text view. Both are assigned by the
 * creating code, not by the constructor.
 */
package app.ui.lists;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.ItemViewHolder;

public final class LinearViewHolder extends ItemViewHolder {
    public LinearLayout    container;
    public TextView        labelView;

    public LinearViewHolder(final View v) {
        super(v);
    }
}
