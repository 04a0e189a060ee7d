/*
 * Holds a medal row's views, all looked up once in the constructor. findViewById returns null for
 * an id the inflated layout lacks. So with the compact layout every field except imageView is
 * null, and binding code has to check before using them.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import net.welretro.android.R;

/**
 * Medal row. The compact layout holds only the image; the detailed one also the card, the
 * completed badge, title, description and the progress block.
 */
public final class TrackViewHolder4 extends recycler.ItemViewHolder {
    public final ImageView imageView;
    public final CardView cardView;
    public final LinearLayout actionLayout;
    public final ImageView artView;
    public final View infoLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView countView;
    public final ProgressBar progressBar;
    public final TextView durationView;

    public TrackViewHolder4(View view) {
        super(view);
        // This is the only lookup the compact layout satisfies.
        imageView = view.findViewById(R.id.medal_image);
        cardView = view.findViewById(R.id.medal_card);
        actionLayout = view.findViewById(R.id.medal_background);
        // The field names do not follow the ids: artView holds the completed badge, countView the
        // progress total and durationView the progress-done text.
        artView = view.findViewById(R.id.medal_completed);
        infoLayout = view.findViewById(R.id.medal_progress_info);
        titleView = view.findViewById(R.id.medal_title);
        subtitleView = view.findViewById(R.id.medal_description);
        countView = view.findViewById(R.id.medal_progress_total);
        progressBar = view.findViewById(R.id.medal_progress);
        durationView = view.findViewById(R.id.medal_progress_done);
    }
}
