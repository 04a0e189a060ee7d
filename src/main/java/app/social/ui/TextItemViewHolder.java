/*
 * Notification row holder with title and subtitle TextViews, built on the base holder that creates
 * the image loader from the adapter's context.
 */
package app.social.ui;

import android.view.View;
import android.widget.TextView;

import app.ui.lists.MultiTypeAdapter3;

public final class TextItemViewHolder extends NotificationBaseViewHolder {
    public TextView titleView;
    public TextView subtitleView;

    public TextItemViewHolder(MultiTypeAdapter3 presenter, View itemView) {
        super(presenter, itemView);
    }
}
