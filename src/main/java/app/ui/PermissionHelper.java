/*
 * Asks for runtime permissions by a type key ("storage", "ticket", "audio", "notification") and
 * reports the outcome to a PermissionListener. request() stores the key and launches a
 * multiple-permission request; when a fragment owns the helper the result reaches
 * PermissionSettingsCallback, which calls checkAndRequest() to check the grants again.
 * checkAndRequest() then prepares download folders or schedules a sync on success, or calls
 * onShowRationale or onDenied and may show a dialog leading to the app's settings page. The type
 * field is the state shared by these steps, so request() must run before checkAndRequest().
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.Arrays;

import app.callbacks.AppUtils;
import app.ui.PermissionUtils;
import app.data.util.AppDataUtils;
import app.dialog2.PopupDialog;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.CustomDialogData;
import net.welretro.android.struct.entities.Setting;

public final class PermissionHelper {
    public static final String[] audioPermissions = {"android.permission.RECORD_AUDIO"};
    public static final String[] mediaAudioPermissions = {"android.permission.READ_MEDIA_AUDIO"};
    public static final String[] notificationPermissions = {"android.permission.POST_NOTIFICATIONS"};
    public static final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    public final FragmentActivity activity;
    public final DownloadIndex storageManager;
    /**
     * Key of the current request; null until request() sets it, and read again when the result
     * arrives.
     */
    public String type;
    public final ActivityResultLauncher permissionLauncher;
    public final PermissionListener listener;
    public int requestCode;

    /**
     * AndroidX accepts registerForActivityResult only before the owner is started, so build the
     * helper while the fragment or activity is being created. With no fragment the activity
     * registers and results go to a TaggedDispatcher instead.
     */
    public PermissionHelper(FragmentActivity activity, Fragment fragment, PermissionListener pl) {
        this.activity = activity;
        this.listener = pl;
        this.storageManager = new DownloadIndex();
        ActivityResultCallback callback;
        if (fragment != null) {
            callback = new PermissionSettingsCallback(this);
            this.permissionLauncher = fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), callback);
        } else {
            callback = new TaggedDispatcher(this, 2);
            this.permissionLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), callback);
        }
    }

    public final void checkAndRequest() {
        String[] permissionsForType = getPermissionsFor(this.type);
        FragmentActivity context = this.activity;
        // All granted: storage and ticket first make sure the download folders exist, storage also
        // schedules a DownloadIndex sync, and then the listener hears onGranted.
        if (PermissionUtils.allPermissionsGranted(context, permissionsForType)) {
            String type = this.type;
            if (type != null && (type.equals("storage") || this.type.equals("ticket"))) {
                // Make sure the download folders exist
                String string = context.getString(R.string.album);
                // The folder is the public Downloads directory plus the localized album name, with
                // a My music folder inside it; an existing folder just makes mkdirs return false,
                // which is ignored.
                String str2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + string;
                File file = new File(str2);
                file.mkdirs();
                File dir = new File(file, "/My music");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            }
            if (this.type.equals("storage")) {
                this.storageManager.scheduleSync();
            }
            this.listener.onGranted();
            return;
        }
        boolean deniedPermanently = PermissionUtils.noneNeedsRationale(context, getPermissionsFor(this.type));
        // The notification denial counter in generalSharedPref is raised only while it is still 0,
        // noneNeedsRationale returned false and the list holds POST_NOTIFICATIONS, so along this
        // path it moves from 0 to 1 at most.
        int deniedCount = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).getInt("notificationPermissionDeniedCount", 0);
        String[] permissionsForType3 = getPermissionsFor(this.type);
        String permission3 = "android.permission.POST_NOTIFICATIONS";
        boolean isNotification = Arrays.asList(permissionsForType3).contains(permission3);
        if (deniedCount == 0 && !deniedPermanently && isNotification) {
            int count = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).getInt("notificationPermissionDeniedCount", 0);
            SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).edit();
            editor.putInt("notificationPermissionDeniedCount", count + 1);
            editor.apply();
        }
        // Both branches pass isNotification to showRationaleDialog, which shows nothing when the
        // request included POST_NOTIFICATIONS, so a notification denial only reaches the listener.
        if (PermissionUtils.shouldRequestPermissions(context, getPermissionsFor(this.type))) {
            this.listener.onShowRationale();
            showRationaleDialog(isNotification);
            return;
        }
        this.listener.onDenied();
        showRationaleDialog(isNotification);
    }

    /**
     * Key and request code are stored first because getPermissionsFor tests the type field and the
     * later result handling reads it.
     */
    public final void request(int i, String key) {
        this.type = key;
        this.requestCode = i;
        boolean sdkOk = Build.VERSION.SDK_INT >= 33;
        Setting setting = AppDataUtils.getSetting();
        if (key.equals("notification")) {
            // The notification permission is asked only on API 33 and above and when the stored
            // setting enables it; otherwise the listener hears onGranted at once, with no system
            // prompt.
            if (sdkOk && setting != null && setting.isPlayerNotificationPermission()) {
                ActivityResultLauncher permLauncher = this.permissionLauncher;
                if (permLauncher != null) {
                    permLauncher.launch(getPermissionsFor("notification"));
                }
            } else {
                if (this.type.equals("storage")) {
                    this.storageManager.scheduleSync();
                }
                this.listener.onGranted();
            }
        } else {
            ActivityResultLauncher permLauncher = this.permissionLauncher;
            if (permLauncher != null) {
                permLauncher.launch(getPermissionsFor(key));
            }
        }
    }

    /**
     * Blankness is tested on the type field, not on the key argument, so before any request()
     * every key gives an empty array. Example: "storage" gives READ_MEDIA_AUDIO on API 33 and the
     * write and read external storage pair on API 32; "notification" below API 33 and any unknown
     * key give an empty array.
     */
    public final String[] getPermissionsFor(String key) {
        String[] empty = new String[0];

        if (!AppUtils.isNotBlank(this.type)) {
            return empty;
        }

        boolean is33 = Build.VERSION.SDK_INT >= 33;

        switch (key) {
            case "ticket":
            case "storage": {
                return is33 ? mediaAudioPermissions : storagePermissions;
            }
            case "audio": {
                return audioPermissions;
            }
            case "notification": {
                return is33 ? notificationPermissions : empty;
            }
        }
        return empty;
    }

    /**
     * The dialog appears only when isPermission is false; its button leads through
     * PermissionSettingsCallback.onAction to the app's details page in system settings. Each type
     * has its own description, and a blank or unknown type leaves it null.
     */
    public final void showRationaleDialog(boolean isPermission) {
        if (!isPermission) {
            CustomDialogData cd = new CustomDialogData();
            String body = null;
            if (AppUtils.isNotBlank(this.type)) {
                String key = this.type;
                switch (key) {
                    case "storage": {
                        body = AppUtils.getLocalizedString(2131886480);
                        break;
                    }
                    case "ticket": {
                        body = AppUtils.getLocalizedString(2131886477);
                        break;
                    }
                    case "audio": {
                        body = AppUtils.getLocalizedString(R.string.audio_permission);
                        break;
                    }
                    case "notification": {
                        body = AppUtils.getLocalizedString(R.string.permission_notification_desc);
                        break;
                    }
                    default: {
                        body = null;
                        break;
                    }
                }
            }
            cd.setDescription(body);
            String title = AppUtils.getLocalizedString(R.string.permission_denied);
            cd.setHeader(title);
            String btnTxt = AppUtils.getLocalizedString(R.string.go_to_settings);
            cd.setBtnText(btnTxt);
            PermissionSettingsCallback callback = new PermissionSettingsCallback(this);
            new PopupDialog(this.activity, cd, callback).show();
        }
    }
}
