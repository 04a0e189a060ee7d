package app.report;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import recycler.ItemViewHolder;

/**
 * A checkable profile-report reason row. The adapter that inflates the row assigns the views.
 */
public final class SocialReportViewHolder extends ItemViewHolder {
    public CheckBox checkBox;
    public TextView titleText;

    public SocialReportViewHolder(View itemView) {
        super(itemView);
    }
}
