/*
 * Relays a multiple-permission result to PermissionRequester, which checks and requests again. The
 * grant map itself is not read.
 */
package app.ui;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class PermissionResultRelay implements ActivityResultCallback<Map<String, Boolean>> {
    public final PermissionRequester handler;

    public PermissionResultRelay(PermissionRequester permissionRequester) {
        this.handler = permissionRequester;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        this.handler.checkAndRequest();
    }
}
