package app.faq;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemViewHolder;

/**
 * A FAQ row: a category (title, check and "other" icons) or a question (question text and icon).
 * The adapter that inflates the row assigns the views its layout has.
 */
public final class FaqViewHolder extends ItemViewHolder {
    public View container;
    public TextView titleView;
    public ImageView checkIcon;
    public View otherIcon;
    public TextView questionView;
    public ImageView iconView;

    public FaqViewHolder(View itemView) {
        super(itemView);
    }
}
