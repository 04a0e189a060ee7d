/*
 * Turns incoming Firebase Cloud Messaging intents into system notifications that reopen the app at
 * its splash screen. handleIntent keeps only intents that carry a notification title. When an
 * "image" extra is present, Glide fetches it as a bitmap for NotificationImageTarget; otherwise
 * showNotification is called directly with no bitmap. showNotification reads the global
 * MyApplication state. In the foreground it only passes the extras to MyApplication.handleNewType;
 * otherwise it builds and posts a notification whose tap forwards those extras to
 * SplashScreenActivity.
 */
package net.welretro.android.appMessaging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.messaging.FirebaseMessagingService;

import net.welretro.android.R;
import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.main.MyApplication;

import app.dialog.NotificationImageTarget;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public final static int notificationId = 0;

    /**
     * This override does not call the base class, so any message without the
     * "gcm.notification.title" extra, such as a data-only one, ends here with no notification and
     * no call to handleNewType.
     */
    @Override
    public final void handleIntent(Intent intent) {
        if (intent != null && intent.getStringExtra("gcm.notification.title") != null) {
            String imageUrl = intent.getStringExtra("image");
            if (imageUrl != null) {
                // Load the image first; the target posts the notification once the bitmap is ready
                RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap().load(imageUrl);
                requestBuilder.into(new NotificationImageTarget(this, intent));
            } else {
                showNotification(intent, null);
            }
        }
    }

    /**
     * A null bitmap means the message had no image. A non-null bitmap becomes the notification's
     * large icon.
     */
    public final void showNotification(Intent intentFcm, Bitmap bitmap) {

        String title = intentFcm.getStringExtra("gcm.notification.title");
        String message = intentFcm.getStringExtra("gcm.notification.body");
        Bundle data = intentFcm.getExtras();
        if (MyApplication.instance.isInForeground) {
            // App is in the foreground: hand the data over without posting a notification
            MyApplication.handleNewType(data);
            return;
        } else if (MyApplication.instance.currentActivity != null) {
            MyApplication.handleNewType(data);
        }

        Intent intent = new Intent(getApplicationContext(), SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The whole FCM extras bundle travels under the "cloudMassagingData" key, with "isCmExist"
        // set to true alongside it for the splash screen to read.
        intent.putExtra("cloudMassagingData", intentFcm.getExtras());
        intent.putExtra("isCmExist", true);
        // Casting the millisecond clock to int keeps only its low 32 bits, so the value may be
        // negative. It serves as both the PendingIntent request code and the notification id, so
        // messages handled in different milliseconds get separate notifications rather than
        // replacing one another.
        int requestId = (int) System.currentTimeMillis();

        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), requestId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
        );
        // The channel id comes from a string resource and is reused below as the channel's
        // user-visible name.
        String CHANNEL_ID = getString(R.string.song);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder;

            notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
            notificationBuilder.setSmallIcon(R.drawable.ic_notification_icon);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(message);
            notificationBuilder.setAutoCancel(true);
            // Notification sound with sonification/notification audio attributes
            notificationBuilder.setSound(sound);
            notificationBuilder.setContentIntent(pendingIntent);
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(message);
            notificationBuilder.setStyle(style);
            if (bitmap != null) {
                notificationBuilder.setLargeIcon(bitmap);
            }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from Android 8.0 on. Creating a channel whose id is
        // already registered leaves that channel's existing importance and sound as they were, so
        // repeating this for every message adds nothing after the first time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(requestId /* ID of notification */, notificationBuilder.build());
    }
}
