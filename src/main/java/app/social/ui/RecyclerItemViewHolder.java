/*
 * Notification row holder that adds a nested RecyclerView and an ImageView to the base image
 * loader; the base constructor needs the adapter's context to be a FragmentActivity.
 */
package app.social.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.lists.MultiTypeAdapter3;

public final class RecyclerItemViewHolder extends NotificationBaseViewHolder {
    public RecyclerView recyclerView;
    public ImageView imageView;

    public RecyclerItemViewHolder(MultiTypeAdapter3 presenter, View itemView) {
        super(presenter, itemView);
    }
}
