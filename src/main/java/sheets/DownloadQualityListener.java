/*
 * Applies a download quality chosen in the quality sheet. It stores the profile's download quality
 * string under DOWNLOAD_QUALITY in the sheet's user preferences, then forwards the same value to
 * the quality-change listener held by the sheet's dismiss callback, if one is set.
 */
package sheets;

import android.content.SharedPreferences;

import app.dialogs.UserPreferences;
import net.welretro.android.struct.UserProfile;
import app.ui.DialogLauncher;

public final class DownloadQualityListener implements QualitySheet.QualityListener {
    public final QualitySheet sheet;

    public DownloadQualityListener(QualitySheet bottomSheet) {
        this.sheet = bottomSheet;
    }

    @Override
    public final void onQualitySelected(UserProfile item) {
        QualitySheet qualitySheet = this.sheet;
        UserPreferences prefs = qualitySheet.userPrefs;
        String quality = item.getDownloadQuality();
        SharedPreferences.Editor editor = prefs.userPrefs.edit();
        editor.putString("DOWNLOAD_QUALITY", quality);
        editor.apply();
        QualitySheet.ChangeCallback callback = qualitySheet.dismissCallback;
        String selectedQuality = item.getDownloadQuality();
        // The callback is cast to DialogLauncher.QualityHolder, so the sheet's dismissCallback
        // must be of that type.
        DialogLauncher.QualityChangeListener changeListener = ((DialogLauncher.QualityHolder) callback).listener;
        if (changeListener != null) {
            changeListener.onDownloadQualityChanged(selectedQuality);
        }
    }
}
