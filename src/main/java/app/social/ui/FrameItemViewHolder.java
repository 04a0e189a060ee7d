/*
 * Notification row holder that adds a FrameLayout slot, left null by the constructor, to the image
 * loader built by its base class.
 */
package app.social.ui;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.lists.MultiTypeAdapter3;

public final class FrameItemViewHolder extends NotificationBaseViewHolder {
    public FrameLayout frameLayout;

    public FrameItemViewHolder(MultiTypeAdapter3 presenter, View itemView) {
        super(presenter, itemView);
    }
}
