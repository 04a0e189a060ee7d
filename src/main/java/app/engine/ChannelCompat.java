package app.engine;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

/**
 * Channel creation that only API 26 and later have.
 */
public final class ChannelCompat {
    private ChannelCompat() {
    }

    /**
     * Fails early on a platform without notification channels instead of in the system call.
     */
    public static void prepare() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            throw new IllegalStateException("Notification channels need API 26");
        }
    }

    public static NotificationChannel create(String id, CharSequence name) {
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
        channel.setSound(null, null);
        channel.enableVibration(false);
        return channel;
    }
}
