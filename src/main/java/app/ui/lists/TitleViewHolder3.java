/*
 * View holder with a single title text view, set by the code that creates it rather than by the
 * constructor.
 */
package app.ui.lists;

import android.view.View;
import android.widget.TextView;

import recycler.ItemViewHolder;

public final class TitleViewHolder3 extends ItemViewHolder {
    public TextView    titleView;

    public TitleViewHolder3(final View v) {
        super(v);
    }
}
