/*
 * Handles an activity result by checking for success and, when the main activity holds a
 * permission listener, firing that listener's ready callback; any other result code is ignored.
 */
package net.welretro.android.activities;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.player.PermissionResultHandler;

public final class ActivityResultListener implements ActivityResultCallback {

    public final MainActivity mainActivity;

    public ActivityResultListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // -1 is Android's RESULT_OK, so cancelled results never reach the callback.
        if (((ActivityResult) obj).getResultCode() == -1) {
            MainActivity.PermissionResultListener permissionHolder = mainActivity.permissionResultListener;
            if (permissionHolder != null) {
                ((PermissionResultHandler) permissionHolder).readyListener.onReady();
            }
        }
    }
}
