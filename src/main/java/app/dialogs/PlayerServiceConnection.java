/*
 * Keeps PlayerActivity's playerService and serviceBound fields in step with its binding to
 * AudioPlayerService.
 */
package app.dialogs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.player2.ServiceBinder;

import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.player.service.AudioPlayerService;

public final class PlayerServiceConnection implements ServiceConnection {
    public final PlayerActivity activity;

    public PlayerServiceConnection(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Only a ServiceBinder yields the service. Any other binder, or null, leaves both activity
        // fields as they were.
        if (iBinder instanceof ServiceBinder) {
            AudioPlayerService audioPlayerService = ((ServiceBinder) iBinder).service;
            PlayerActivity playerActivity = this.activity;
            playerActivity.playerService = audioPlayerService;
            playerActivity.serviceBound = true;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // On disconnect both fields are cleared together, so serviceBound is false whenever
        // playerService has been reset to null here.
        PlayerActivity playerActivity = this.activity;
        playerActivity.serviceBound = false;
        playerActivity.playerService = null;
    }
}
