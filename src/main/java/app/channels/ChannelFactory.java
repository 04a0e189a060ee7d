package app.channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.annotation.RequiresApi;

/**
 * The notification channels of the audio service: "my_channel_01" for the start-up notice and
 * "play back channel" for the player notification. API 26 and later.
 */
@RequiresApi(26)
public final class ChannelFactory {
    private ChannelFactory() {
    }

    public static NotificationChannel createServiceChannel() {
        return new NotificationChannel("my_channel_01", "welretro", NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * The service notice stays silent and shows no badge.
     */
    public static void configure(NotificationChannel channel) {
        channel.setSound(null, null);
        channel.enableVibration(false);
        channel.setShowBadge(false);
    }

    public static NotificationChannel createPlaybackChannel() {
        NotificationChannel channel = new NotificationChannel("play back channel", "play back channel",
                NotificationManager.IMPORTANCE_LOW);
        configure(channel);
        return channel;
    }
}
