/*
 * Serves two callers. As a NotificationPermissionCallback, both onGranted and requestPermissions
 * end in service.setupNotification. As a CustomActionReceiver, createCustomActions builds the like
 * and close actions, each firing a broadcast PendingIntent, getCustomActions picks which of them
 * show for the track at the current index, and onCustomAction runs the one that was tapped.
 */
package app.player2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import app.callbacks.NotificationPermissionCallback;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.welretro.android.R;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.player.service.AudioPlayerService;
import net.welretro.android.struct.Track;

/**
 * The like and close actions of the playback notification, and the go-ahead to post that
 * notification once the notification permission question is settled.
 */
public final class ServicePlayerListener implements PlayerNotificationManager.CustomActionReceiver,
        NotificationPermissionCallback {
    /**
     * Each string is used twice: as the key in createCustomActions and as the broadcast's intent
     * action, so onCustomAction can match the tapped action by it.
     */
    public static final String ACTION_LIKE = "net.welretro.android.LIKE";
    public static final String ACTION_CLOSE = "net.welretro.android.CLOSE";

    public final AudioPlayerService service;

    public ServicePlayerListener(AudioPlayerService service) {
        this.service = service;
    }

    @Override
    public void onGranted() {
        service.setupNotification();
    }

    @Override
    public void requestPermissions(String[] permissions) {
        // The permission dialog needs an activity; when no PlayerActivity is held, the request is
        // skipped.
        PlayerActivity activity = service.playerState.playerActivity;
        if (activity != null) {
            // Request code 0.
            ActivityCompat.requestPermissions(activity, permissions, 0);
        }
        // Playback goes on either way; the notification shows once it is allowed.
        service.setupNotification();
    }

    @Override
    public Map<String, NotificationCompat.Action> createCustomActions(Context context, int instanceId) {
        Map<String, NotificationCompat.Action> actions = new HashMap<>();
        actions.put(ACTION_LIKE, new NotificationCompat.Action(R.drawable.player_notification_like,
                context.getString(R.string.player_notification_like), broadcast(context, ACTION_LIKE, instanceId)));
        actions.put(ACTION_CLOSE, new NotificationCompat.Action(R.drawable.player_notification_close,
                context.getString(R.string.player_notification_close), broadcast(context, ACTION_CLOSE, instanceId)));
        return actions;
    }

    @Override
    public List<String> getCustomActions(Player player) {
        List<String> actions = new ArrayList<>();
        Track track = service.playerState.getTrackAtCurrentIndex();
        // Liking needs an online track; brilavio tracks have no like.
        if (track != null && track.isOnline() && !track.isBrilavio()) {
            actions.add(ACTION_LIKE);
        }
        // Close is always listed, after like when like is shown.
        actions.add(ACTION_CLOSE);
        return actions;
    }

    @Override
    public void onCustomAction(Player player, String action, Intent intent) {
        if (ACTION_LIKE.equals(action)) {
            Track track = service.playerState.getTrackAtCurrentIndex();
            if (track != null) {
                // Passes the track's current liked flag together with the track itself.
                AudioPlayerService.updateLikeStatus(service, track.isLiked(), track);
            }
        } else if (ACTION_CLOSE.equals(action)) {
            AudioPlayerService.stopPlaybackService(service);
        }
    }

    private static PendingIntent broadcast(Context context, String action, int instanceId) {
        // setPackage limits delivery to this app's package. The instance id extra lets
        // PlayerNotificationManager ignore intents meant for another of its instances.
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        intent.putExtra(PlayerNotificationManager.EXTRA_INSTANCE_ID, instanceId);
        // Like and close share the request code instanceId but carry different actions, so they
        // remain two separate PendingIntents. FLAG_UPDATE_CURRENT puts the new extras into an
        // existing matching one, and FLAG_IMMUTABLE is required on API 31 and later.
        return PendingIntent.getBroadcast(context, instanceId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
