package app.media;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of a ticket reply's attachment list. The creator assigns the title and the row layout.
 */
public final class MediaViewHolder extends recycler.ItemViewHolder {
    public TextView titleText;
    public LinearLayout rowLayout;

    public MediaViewHolder(View itemView) {
        super(itemView);
    }
}
