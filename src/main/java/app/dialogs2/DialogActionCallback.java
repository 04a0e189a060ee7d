package app.dialogs2;

import android.content.SharedPreferences;

import app.ui.ValueListener;
import net.welretro.android.struct.User;

/**
 * The streaming counterpart of DownloadQualitySaver (kind 4, target a QualitySelectionDialog): the
 * updated user's streaming quality is stored as a number and reported to the settings listener
 * through onIndex.
 */
public final class DialogActionCallback implements UserUpdateListener {
    public final Object target;
    public final int kind;

    public DialogActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onUserUpdated(User user) {
        QualitySelectionDialog dialog = (QualitySelectionDialog) this.target;
        int quality = Integer.parseInt(user.getStreamingQuality());
        SharedPreferences.Editor editor = dialog.prefs.userPrefs.edit();
        editor.putInt("STREAMING_QUALITY", quality);
        editor.apply();
        ((ValueListener) dialog.settingsController.target).onIndex(quality);
    }
}
