/*
 * Applies a streaming quality chosen in the quality sheet. It parses the profile's streaming
 * quality string as an int, stores it under STREAMING_QUALITY in the sheet's user preferences, and
 * passes the same int to the quality-change listener from the sheet's dismiss callback when one is
 * set.
 */
package sheets;

import android.content.SharedPreferences;

import app.dialogs.UserPreferences;
import net.welretro.android.struct.UserProfile;
import app.ui.DialogLauncher;

public final class StreamingQualityListener implements QualitySheet.QualityListener {
    public final QualitySheet sheet;

    public StreamingQualityListener(QualitySheet bottomSheet) {
        this.sheet = bottomSheet;
    }

    @Override
    public final void onQualitySelected(UserProfile item) {
        QualitySheet qualitySheet = this.sheet;
        UserPreferences prefs = qualitySheet.userPrefs;
        // Integer.parseInt throws NumberFormatException on a non-numeric value before anything is
        // saved; for example, "320" is stored as 320.
        int quality = Integer.parseInt(item.getStreamingQuality());
        SharedPreferences.Editor editor = prefs.userPrefs.edit();
        editor.putInt("STREAMING_QUALITY", quality);
        editor.apply();
        QualitySheet.ChangeCallback callback = qualitySheet.dismissCallback;
        int selectedQuality = Integer.parseInt(item.getStreamingQuality());
        DialogLauncher.QualityChangeListener changeListener = ((DialogLauncher.QualityHolder) callback).listener;
        if (changeListener != null) {
            changeListener.onStreamingQualityChanged(selectedQuality);
        }
    }
}
