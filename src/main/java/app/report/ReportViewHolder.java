package app.report;

import android.view.View;
import android.widget.TextView;

import recycler.ItemViewHolder;

/**
 * A report reason row. The adapter that inflates the row assigns the view.
 */
public final class ReportViewHolder extends ItemViewHolder {
    public TextView messageText;

    public ReportViewHolder(View itemView) {
        super(itemView);
    }
}
