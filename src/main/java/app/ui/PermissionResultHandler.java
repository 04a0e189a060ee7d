/*
 * Ignores the grant map from the system permission request and asks PermissionRequester to check
 * and request again when the result comes back.
 */
package app.ui;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class PermissionResultHandler implements ActivityResultCallback<Map<String, Boolean>> {
    public final PermissionRequester handler;

    public PermissionResultHandler(PermissionRequester permissionRequester) {
        this.handler = permissionRequester;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        // result is unused; checkAndRequest re-reads the current grant state itself.
        this.handler.checkAndRequest();
    }
}
