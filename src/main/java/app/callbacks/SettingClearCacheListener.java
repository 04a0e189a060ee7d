/*
 * Runs when the user confirms clearing the cache on the settings screen. It deletes the app cache
 * directory, clears the request cache, and clears the search database through CacheHelper. It then
 * sets an OK result carrying isClearCache so the calling screen learns of the clear.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import net.welretro.android.R;
import net.welretro.android.activities.SettingActivity;

import database.CacheHelper;
import database.MusicSearchDatabase;
import dialogs.ConfirmationDialog;
import app.loaders.FileCache;
import utils.AppUtils;

public final class SettingClearCacheListener implements ConfirmationDialog.ConfirmationListener {
    public final SettingActivity activity;

    public SettingClearCacheListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        // clear disk cache
        try {
            File file = activity.getCacheDir();
            // A failure while deleting is only printed. The toast is then skipped, but the
            // remaining clears and the result still run.
            AppUtils.deleteRecursively(file);
            // inform the user
            AppUtils.showToast(activity, AppUtils.getStringRes(R.string.theCacheWasCleared));

        } catch (Exception e) {
            e.printStackTrace();
        }

        FileCache.clearRequestCache();

        CacheHelper.clear(MusicSearchDatabase.getInstance(activity).getWritableDatabase());

        Intent intent = new Intent();
        intent.putExtra("isClearCache", true);
        activity.setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onNegative() {
        // no-op
    }
}
