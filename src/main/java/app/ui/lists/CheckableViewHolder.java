/*
 * View holder for a checkable row with title, size and detail texts, an icon and a checkbox. The
 * constructor binds none of them, so the creator fills them in.
 */
package app.ui.lists;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemViewHolder;

public final class CheckableViewHolder extends ItemViewHolder {
    public TextView titleText;
    public TextView sizeText;
    public TextView detailText;
    public ImageView icon;
    public CheckBox checkBox;

    public CheckableViewHolder(View view) {
        super(view);
    }
}
