/*
 * Holder for a text view and a frame, both null until the creator sets them.
 */
package app.ui.lists;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class FrameTextViewHolder extends recycler.ItemViewHolder {
    public TextView textView;
    public FrameLayout frameLayout;

    public FrameTextViewHolder(View itemView) {
        super(itemView);
    }


}
