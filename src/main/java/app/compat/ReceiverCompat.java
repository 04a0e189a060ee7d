/*
 * Static helpers that register a broadcast receiver and start a foreground service through a
 * Context. For a not-exported receiver with no broadcast permission given, registration is instead
 * guarded by a permission derived from the app's own package name. In every other case only the
 * instant-apps visibility bit of the flags is kept.
 */
package app.compat;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;

import androidx.core.content.PermissionChecker;

public abstract class ReceiverCompat {

    public static Intent registerReceiverCompat(Context context,
                                                BroadcastReceiver receiver,
                                                IntentFilter filter,
                                                String broadcastPermission,
                                                Handler handler,
                                                int flags) {
        // When a not-exported receiver is requested but no permission is named, the app itself
        // must hold the package-derived permission or a RuntimeException is thrown. The receiver
        // is then registered with that permission as the required sender permission and with no
        // flags.
        if ((flags & Context.RECEIVER_NOT_EXPORTED) != 0 && broadcastPermission == null) {
            String permission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            if (PermissionChecker.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                throw new RuntimeException("Permission " + permission + " is required by your application to receive broadcasts, please add it to your manifest");
            } else {
                return context.registerReceiver(receiver, filter, permission, handler);
            }
        } else {
            // only the instant-apps visibility flag is passed on
            return context.registerReceiver(receiver, filter, broadcastPermission, handler, flags & Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
        }
    }

    public static ComponentName startForegroundServiceCompat(Context context, Intent intent) {
        // Calls Context.startForegroundService directly, which exists only on API 26 and later.
        return context.startForegroundService(intent);
    }

}
