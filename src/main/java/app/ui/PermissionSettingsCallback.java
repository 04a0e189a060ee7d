/*
 * Used two ways by PermissionHelper: as the permission result handler it re-runs checkAndRequest,
 * and as the popup callback its action opens this app's details page in system settings while skip
 * does nothing.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

import listeners.PopupCallback;

public final class PermissionSettingsCallback implements ActivityResultCallback<Map<String, Boolean>>, PopupCallback {
    public final PermissionHelper owner;

    public PermissionSettingsCallback(PermissionHelper permissionHelper) {
        owner = permissionHelper;
    }

    @Override
    public final void onAction() {
        Context context = owner.activity;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    @Override
    public final void onSkip() {
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> map) {
        PermissionHelper permissionHelper = owner;
        permissionHelper.checkAndRequest();
    }
}
