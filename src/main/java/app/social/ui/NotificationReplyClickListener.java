/*
 * Forwards a reply tap to the CallbackDispatcher held in the adapter's extra by calling
 * onNotificationClicked with the bound notification, the same call the delete and open listeners
 * make.
 */
package app.social.ui;

import android.view.View;

import app.callbacks2.CallbackDispatcher;
import app.ui.lists.MultiTypeAdapter3;

import net.welretro.android.struct.Notification;

public final class NotificationReplyClickListener implements View.OnClickListener{
    public final MultiTypeAdapter3 presenter;
    public final Notification notification;

    public NotificationReplyClickListener(MultiTypeAdapter3 presenter, Notification notification) {
        this.presenter = presenter;
        this.notification = notification;
    }

    /**
     * The cast throws ClassCastException if the adapter's extra holds another type.
     */
    @Override
    public final void onClick(View view) {
        ((CallbackDispatcher) presenter.extra).onNotificationClicked(notification);
    }
}
