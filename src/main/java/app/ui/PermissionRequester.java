/*
 * Requests runtime permissions by category (storage, ticket, notification) and offers a settings
 * dialog when they are refused. launchRequest maps the category to permissions for the running API
 * level and fires the launcher registered in the constructor. checkAndRequest re-checks the same
 * category, reports onSkipped or onDenied, counts the first notification refusal in shared
 * preferences and shows the dialog. permissionsFor records its argument in requestType on every
 * call, which is how the category passes from launchRequest to checkAndRequest and showRationale.
 */
package app.ui;

import android.Manifest;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import utils.AppUtils;
import dialogs.CustomDialog;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.AppSettings;
import net.welretro.android.struct.DialogInfo;

public final class PermissionRequester {

    public static final String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] notificationPermissions = new String[]{Manifest.permission.POST_NOTIFICATIONS};
    public static final String[] audioPermissions = new String[]{Manifest.permission.READ_MEDIA_AUDIO};
    public static final String[] mediaPermissions = new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES};

    public interface PermissionCallback {
        void onGranted();
        void onDenied();
        void onSkipped();
    }

    public final FragmentActivity activity;
    public final PermissionCallback callback;

    /**
     * Registered once in the constructor; which handler receives its results depends on whether a
     * fragment was given.
     */
    public ActivityResultLauncher<String[]> launcher;

    // state shared between permissionsFor() and checkAndRequest()
    public String requestType;
    public int requestCode;

    /**
     * @param activityC  host activity
     * @param fragment   optional host fragment; when non-null, the launcher is
     *                   registered on the fragment
     * @param callback   result callback (may be null)
     */
    public PermissionRequester(FragmentActivity activityC,
                               Fragment fragment,
                               PermissionCallback callback) {
        this.activity = activityC;
        this.callback = callback;

        // registerForActivityResult must run before the host reaches STARTED, so the requester has
        // to be built while its host is being created.
        if (fragment != null) {
            this.launcher = fragment.registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultHandler(this));
        } else {
            this.launcher = activityC.registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultRelay(this));
        }
    }

    /**
     * Checks the permissions of {@link #requestType} and reports the result to the callback.
     */
    public final void checkAndRequest() {
        // Uses the requestType left by the last permissionsFor call, normally the one made in
        // launchRequest.
        String[] perms = permissionsFor(requestType);

        if (PermissionUtils.allPermissionsGranted(activity, perms)) {
            if (callback != null) callback.onSkipped();
            return;
        }

        // This result is used only in the first-refusal counting below.
        boolean shouldRequestPermission = PermissionUtils.noneNeedsRationale(
                activity, permissionsFor(requestType));

        int deniedCount = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0)
                .getInt("notificationPermissionDeniedCount", 0);

        boolean isNotification = false;
        for (String p : permissionsFor(requestType)) {
            if (p.equals(Manifest.permission.POST_NOTIFICATIONS)) {
                isNotification = true;
                break;
            }
        }

        // count the first denial of the notification permission
        if (deniedCount == 0 && !shouldRequestPermission && isNotification) {
            // newCount re-reads a value already known to be 0, so the stored count goes from 0 to
            // 1 once and is never raised again by this method.
            int newCount = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0)
                    .getInt("notificationPermissionDeniedCount", 0);
            SharedPreferences.Editor editor =
                    MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).edit();
            editor.putInt("notificationPermissionDeniedCount", newCount + 1);
            editor.apply();
        }

        // Both branches report onDenied and then call showRationale, which returns at once for
        // notification requests, so a refused notification permission shows no dialog.
        if (PermissionUtils.shouldRequestPermissions(activity, permissionsFor(requestType))) {
            if (callback != null) callback.onDenied();
            showRationale(isNotification);
        } else {
            if (callback != null) callback.onDenied();
            showRationale(isNotification);
        }
    }

    /** launchRequest under the name the playlist screen calls. */
    public final void requestPermission(int requestCode, String type) {
        launchRequest(requestCode, type);
    }

    /**
     * Starts a permission request.
     *
     * @param requestCode caller-defined integer identifying this request
     * @param type        permission category string
     */
    public final void launchRequest(int requestCode, String type) {
        this.requestCode = requestCode;

        boolean isMarshmallowOrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

        if (!isMarshmallowOrAbove) {
            // Below M: no runtime permissions
            if (callback != null) callback.onSkipped();
            return;
        }

        AppSettings currentUser = AppUtils.getCurrentUser();

        String notificationType = "notification";

        // type must be non-null because equals is called on it.
        boolean isNotificationType = type.equals(notificationType);

        // A notification request launches only on API 33 and up, with a non-null current user
        // whose settings allow player notifications. Otherwise the callback gets onSkipped and no
        // system prompt appears.
        if (isNotificationType) {
            // Tiramisu+ AND user setting allows player notification
            boolean notificationAllowed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && currentUser != null
                    && currentUser.isPlayerNotificationPermission();

            if (notificationAllowed) {
                if (launcher != null) launcher.launch(permissionsFor(notificationType));
            } else {
                if (callback != null) callback.onSkipped();
            }
        } else {
            // Other types launch whatever permissionsFor returns, which is an empty array for
            // unknown types.
            if (launcher != null) launcher.launch(permissionsFor(type));
        }
    }

    /**
     * Returns the Android runtime permission array for the given type.
     */
    public final String[] permissionsFor(String type) {
        // Stored before the blank check, so even a blank or unknown type replaces requestType.
        // Example: "ticket" on API 33 returns the three READ_MEDIA permissions, and on API 30 the
        // write and read external storage pair. "notification" below 33 returns an empty array.
        requestType = type;

        if (!AppUtils.isNotBlank(type)) return new String[0];

        switch (type) {
            case "storage":
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? audioPermissions
                        : storagePermissions;

            case "ticket":
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? mediaPermissions
                        : storagePermissions;

            case "notification":
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? notificationPermissions
                        : new String[0];

            default:
                return new String[0];
        }
    }

    /**
     * Shows the permission dialog.
     *
     * @param isNotification true when the requested permissions include the notification permission
     */
    public final void showRationale(boolean isNotification) {
        // The dialog text follows requestType; a blank or unknown type leaves the description
        // null.
        if (isNotification) return;

        DialogInfo info = new DialogInfo();
        info.setDescription(descriptionResFor(requestType));
        info.setHeader(AppUtils.getStringRes(R.string.getPermission));
        info.setBtnText(AppUtils.getStringRes(R.string.activate));

        RationaleDialogListener dialog = new RationaleDialogListener(this);
        new CustomDialog(activity, info, dialog).show();
    }

    /**
     * Maps a category to its dialog description text; blank or unknown categories give null.
     */
    private static String descriptionResFor(String requestType) {
        if (!AppUtils.isNotBlank(requestType)) return null;
        switch (requestType) {
            case "notification":
                return AppUtils.getStringRes(R.string.notificationPermissionDialogDescription);
            case "ticket":
                return AppUtils.getStringRes(R.string.getOtherPermissionDescription);
            case "storage":
                return AppUtils.getStringRes(R.string.getPermissionDescription);
            default:
                return null;
        }
    }

    /**
     * The answer to the permission dialog: the button ("activate") opens the app's settings page,
     * where a permission refused for good can still be granted; the other answers leave things as
     * they are.
     */
    public static final class RationaleDialogListener implements callbacks.Callback {
        public final PermissionRequester owner;

        public RationaleDialogListener(PermissionRequester owner) {
            this.owner = owner;
        }

        @Override
        public void onPositive() {
            // The action string equals Settings.ACTION_APPLICATION_DETAILS_SETTINGS, and the
            // package: Uri selects this app's entry.
            android.content.Intent intent =
                    new android.content.Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(android.net.Uri.fromParts("package", owner.activity.getPackageName(), null));
            owner.activity.startActivity(intent);
        }

        @Override
        public void onNegative() {
        }

        @Override
        public void onDismiss() {
        }
    }
}
