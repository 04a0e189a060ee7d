package app.callbacks;

/**
 * What AppUtils.requestNotificationPermission reports: go on, or ask for these permissions first.
 */
public interface NotificationPermissionCallback {
    void onGranted();

    void requestPermissions(String[] permissions);
}
