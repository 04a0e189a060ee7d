package app.ui;

/**
 * Receives the outcome of a permission request made by PermissionHelper.
 */
public interface PermissionListener {
    void onDenied();
    void onGranted();   // Permission granted
    void onShowRationale();
    // A file screen's message about the file it names, reported where the permission is asked.
    default void fileOnMessage(String name) {
    }
}
