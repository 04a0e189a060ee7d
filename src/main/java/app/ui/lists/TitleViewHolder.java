/*
 * View holder for a labelled row with a container layout and a label text; both stay null until
 * the creator assigns them.
 */
package app.ui.lists;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.ItemViewHolder;

public final class TitleViewHolder extends ItemViewHolder {
    public LinearLayout container;
    public TextView labelText;

    public TitleViewHolder(View view) {
        super(view);
    }
}
