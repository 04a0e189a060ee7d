/*
 * A TrackViewHolder with two extra text views; the constructor only delegates, so both start null.
 */
package app.tracklist;

import android.view.View;
import android.widget.TextView;

public final class TrackViewHolderWithDuration extends TrackViewHolder {
    public TextView durationView;
    public TextView extraView;

    public TrackViewHolderWithDuration(View view) {
        super(view);
    }
}
