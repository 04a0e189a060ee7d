/*
 * Holds the views of one download row; DownloadAdapter.onCreateViewHolder assigns every field
 * once, and onBindViewHolder and updateDetailsVisibility read them on each bind.
 */
package app.ui.lists;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import recycler.ItemViewHolder;

public final class DownloadHolder extends ItemViewHolder {
    public CheckBox checkBox;
    public FrameLayout detailsLayout;
    public ImageView cover;
    public CardView card;
    public TextView titleView, subtitleView, actionView, statusView;
    public ProgressBar progressBar;

    public DownloadHolder(View itemView) {
        super(itemView);
    }
}
