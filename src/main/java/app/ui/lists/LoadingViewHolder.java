/*
 * Holder for a row with a progress bar, placeholder image, card, action bar and several text
 * fields. The constructor assigns none of them, so each stays null until the code creating the
 * holder sets it; UploadClickListener reads only its adapter position.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import recycler.ItemViewHolder;

public final class LoadingViewHolder extends ItemViewHolder {
    public ProgressBar progress;
    public ImageView placeholder;
    public CardView card;
    public LinearLayout actions;
    public TextView titleText;
    public TextView countText;
    public TextView moreText;
    public TextView subtitleText;
    public TextView typeText;
    public TextView durationText;
    public ImageView image;
    public LinearLayout infoContainer;

    public LoadingViewHolder(View v) {
        super(v);
    }
}
