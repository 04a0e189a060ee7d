/*
 * Wraps the ready listener that requestPermissions stores on MainActivity as its permission result
 * listener after launching the permission screen.
 */
package app.player;

import net.welretro.android.activities.MainActivity;

public final class PermissionResultHandler implements MainActivity.PermissionResultListener {

    public final PlayerController.PlaybackReadyListener readyListener;

    public PermissionResultHandler(PlayerController.PlaybackReadyListener readyListener) {
        this.readyListener = readyListener;
    }
}
