/*
 * Holds the views of a track row, each looked up by id once in the constructor, so binding code
 * can use the final fields directly. It covers the title, subtitle, duration and count texts, the
 * card and image views, a progress bar and two layouts.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class TrackViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView titleView;
    public final CardView cardView;
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView durationView;
    public final TextView countView;
    public final LinearLayout infoLayout;
    public final ProgressBar progressBar;
    public final ImageView artView;
    public final LinearLayout actionLayout;

    public TrackViewHolder2(View itemView) {
        // findViewById returns null for an id that is missing from the inflated layout, so every
        // layout built with this holder needs all of these ids.
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(2131363641);
        this.cardView = (CardView) itemView.findViewById(2131361981);
        this.imageView = (ImageView) itemView.findViewById(2131362466);
        this.subtitleView = (TextView) itemView.findViewById(2131363422);
        this.durationView = (TextView) itemView.findViewById(2131363529);
        this.countView = (TextView) itemView.findViewById(2131363413);
        this.infoLayout = (LinearLayout) itemView.findViewById(2131362763);
        this.progressBar = (ProgressBar) itemView.findViewById(2131362974);
        this.artView = (ImageView) itemView.findViewById(2131362433);
        this.actionLayout = (LinearLayout) itemView.findViewById(2131362729);
        ImageView bookmarkButton = (ImageView) itemView.findViewById(2131362436);
    }
}
