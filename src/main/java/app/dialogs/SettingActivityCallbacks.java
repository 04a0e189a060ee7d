/*
 * Receives value and dialog callbacks for the settings screen. A chosen index is shown with a kbps
 * suffix in the upload-speed text. A cancel callback wipes cached and recent data, stops playback
 * and sets the activity's result. Confirm and text callbacks do nothing.
 */
package app.dialogs;

import app.callbacks.AppUtils;
import app.data.util.AppDataUtils;
import app.files.StorageUtils;
import app.playback.PlaybackQueueManager;
import app.query.AppQueries;
import app.ui.ValueListener;
import app.dialog2.DialogActionListener;

import android.content.Intent;

import java.io.File;

import net.welretro.android.activities.SettingActivity;
import net.welretro.android.main.MyApplication;

public final class SettingActivityCallbacks implements ValueListener, DialogActionListener {

    public final SettingActivity activity;

    public SettingActivityCallbacks(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onText(String value) {
    }

    @Override
    public void onIndex(int index) {
        // The index itself is displayed, so an index of 3 shows as 3 kbps.
        activity.uploadSpeedText.setText(index + " kbps");
    }

    @Override
    public void onCancel() {
        SettingActivity activity = this.activity;
        // Clear cache directory
        try {
            File cacheDir = activity.getCacheDir();
            AppUtils.deleteRecursively(cacheDir);
            String localizedMsg = AppUtils.getLocalizedString(2131886959);
            AppUtils.showToast(activity, localizedMsg);
        } catch (Exception e) {
            // Ignore errors
        }
        
        StorageUtils.clearRequestCache();
        
        AppDataUtils.clearRecentTracks();
        app.cursor.AppUtils.clearRecentCollections();
        AppQueries.deleteRecentlyArtists();
        
        MyApplication.instance.clearCache();

        // Stop playback service
        PlaybackQueueManager queueManager = PlaybackQueueManager.getInstance();
        queueManager.stopPlaybackService(true);
        
        // Return result
        Intent resultIntent = new Intent();
        resultIntent.putExtra("isClearCache", true);
        // -1 equals Activity.RESULT_OK, and the isClearCache extra tells the caller that clearing
        // took place.
        activity.setResult(-1, resultIntent);
    }
}
