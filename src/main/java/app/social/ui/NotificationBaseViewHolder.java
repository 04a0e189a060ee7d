package app.social.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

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
        // The adapter's context must be an FragmentActivity, or creating the holder throws.
        imageLoader = new PlayerViewHolder((FragmentActivity) presenter.context, itemView);
    }
}
