package app.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.network.callback.NetworkCheckListener;
import app.player.PermissionResultHandler;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.main.MyApplication;

/**
 * Handles activity results and login callbacks for MainActivity.
 */
public final class MainActivityResultListener
        implements ActivityResultCallback, NetworkCheckListener {
    public MainActivity activity;

    public MainActivityResultListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Leaves activity null. It must be set before any callback arrives.
     */
    public MainActivityResultListener() {
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        // Only RESULT_OK runs the pending player step, and only when one is waiting.
        if (result.getResultCode() == Activity.RESULT_OK) {
            MainActivity.PermissionResultListener pending = activity.permissionResultListener;
            if (pending != null) {
                ((PermissionResultHandler) pending).readyListener.onReady();
            }
        }
    }

    @Override
    public void onMessage(String sessionKey) {
        MainActivity activity = this.activity;
        MyApplication app = activity.appInstance;
        // Login state and session key are stored before the banner is refreshed.
        app.loggedIn = true;
        app.sessionKey = sessionKey;
        new IpAlertBanner(activity.activity).refresh();
    }

    /**
     * A check with nothing to say needs no action here.
     */
    @Override
    public void onConnected() {
    }

    /**
     * A failed check needs no action here.
     */
    @Override
    public void onError() {
    }
}
