/*
 * A TrackViewHolder with one extra text view, left null by the constructor.
 */
package app.tracklist;

import android.view.View;
import android.widget.TextView;

public final class TrackViewHolderWithSubtitle extends TrackViewHolder {
    public TextView subtitleView2;

    public TrackViewHolderWithSubtitle(View view) {
        super(view);
    }
}
