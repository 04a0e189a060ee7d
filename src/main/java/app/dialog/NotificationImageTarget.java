/*
 * Receives the Glide bitmap load for a push notification and shows it through the service with the
 * stored intent. On success the loaded bitmap is passed; when loading fails, showNotification is
 * still called, with a null image. Clearing the load does nothing.
 */
package app.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.welretro.android.appMessaging.MyFirebaseMessagingService;

public final class NotificationImageTarget extends CustomTarget<Bitmap> {
    public final Intent intent;
    public final MyFirebaseMessagingService service;

    /**
     * Both fields are fixed at construction, so one target serves one intent.
     */
    public NotificationImageTarget(MyFirebaseMessagingService myFirebaseMessagingService, Intent intent) {
        this.service = myFirebaseMessagingService;
        this.intent = intent;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        int i10 = MyFirebaseMessagingService.notificationId;
        this.service.showNotification(this.intent, null);
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        int i10 = MyFirebaseMessagingService.notificationId;
        this.service.showNotification(this.intent, bitmap);
    }
}
