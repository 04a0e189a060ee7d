/*
 * View holder exposing an icon, a checkbox and two layouts, container and extras; each field is
 * null until assigned.
 */
package app.ui.lists;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import recycler.ItemViewHolder;

public final class RowHolder extends ItemViewHolder {
    public ImageView icon;
    public CheckBox checkBox;
    public LinearLayout container;
    public LinearLayout extras;

    public RowHolder(View itemView) {
        super(itemView);
    }
}
