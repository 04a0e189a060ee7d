/*
 * Forwards a click to the owning NotificationsFragment's notification controller by calling
 * request with 1 and "notification".
 */
package app.screens;

import android.view.View;

public final class NotificationClickListener implements View.OnClickListener {
    public final NotificationsFragment fragment;

    public NotificationClickListener(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // notificationController is set in onViewCreated before this listener is attached.
        this.fragment.notificationController.request(1, "notification");
    }
}
