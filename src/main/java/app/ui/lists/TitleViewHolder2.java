/*
 * Holder for title-only rows; SearchResultsAdapter uses it for social profiles and unknown types.
 */
package app.ui.lists;

import android.view.View;
import android.widget.TextView;

public final class TitleViewHolder2 extends MediaViewHolder {

    public TextView subtitle;
    public TextView title;
    public TitleViewHolder2(View v) {
        super(v);
    }
}
