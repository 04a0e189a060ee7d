package app.ui;

/**
 * Receives the outcome of a permission request made by PermissionHelper.
 */
public interface PermissionListener {
    void onDenied();
    void onGranted();   // Permission granted
    void onShowRationale();
}
