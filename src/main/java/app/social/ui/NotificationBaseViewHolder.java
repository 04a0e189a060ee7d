package app.social.ui;

import android.view.View;

import androidx.fragment.app.A_2;

import app.ui3.PlayerViewHolder;
import recycler.ItemViewHolder;

import app.ui.lists.MultiTypeAdapter3;

/**
 * Base holder for notification rows. Every subclass gets an image loader built for its item view.
 */
public class NotificationBaseViewHolder extends ItemViewHolder{
    public final PlayerViewHolder imageLoader;

    public NotificationBaseViewHolder(MultiTypeAdapter3 presenter, View itemView) {
        super(itemView);
        // The adapter's context must be an A_2, or creating the holder throws.
        imageLoader = new PlayerViewHolder((A_2) presenter.context, itemView);
    }
}
