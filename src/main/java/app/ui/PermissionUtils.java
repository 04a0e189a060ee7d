package app.ui;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;

import net.welretro.android.main.MyApplication;

public final class PermissionUtils {
    /**
     * Returns true only when ContextCompat.checkSelfPermission gives 0 for every permission. An empty array gives true.
     */
    public static boolean allPermissionsGranted(Activity activity, String[] permissions) {
        ArrayList arrayList = new ArrayList();
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) != 0) {
                arrayList.add(permission);
            }
        }
        if (arrayList.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * When POST_NOTIFICATIONS is in the list, at least one recorded denial is also required.
     */
    public static boolean shouldRequestPermissions(FragmentActivity activity, String[] permissions) {
        boolean requestsNotifications = false;
        for (String permission : permissions) {
            if (permission.equals("android.permission.POST_NOTIFICATIONS")) {
                requestsNotifications = true;
                break;
            }
        }
        if (requestsNotifications) {
            // The notification permission only counts once the user has denied it at least once
            int deniedCount = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).getInt("notificationPermissionDeniedCount", 0);
            // Computed even when deniedCount is 0.
            boolean noRationale = noneNeedsRationale(activity, permissions);
            return deniedCount >= 1 && noRationale;
        }
        return noneNeedsRationale(activity, permissions);
    }

    /**
     * True when shouldShowRequestPermissionRationale is true for none of the permissions. An empty array gives true.
     */
    public static boolean noneNeedsRationale(FragmentActivity activity, String[] permissions) {
        ArrayList arrayList = new ArrayList();
        for (String permission : permissions) {
            // POST_NOTIFICATIONS counts as false below API 33, where it is not a runtime permission. So does every
            // permission below API 23, where runtime permissions do not exist.
            boolean skipped = (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission))
                    || Build.VERSION.SDK_INT < 23;
            arrayList.add(Boolean.valueOf(skipped ? false : androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)));
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            if (((Boolean) it.next()).booleanValue()) {
                return false;
            }
        }
        return true;
    }
}
