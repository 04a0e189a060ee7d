/*
 * Receives the updated user after a quality choice and stores its download quality under
 * DOWNLOAD_QUALITY in the user preferences. It then passes the same value as text to the settings
 * controller's target.
 */
package app.dialogs2;

import android.content.SharedPreferences;

import app.dialogs.UserPreferences;
import app.ui.TaggedDispatcher;
import app.ui.ValueListener;
import net.welretro.android.struct.User;

public final class DownloadQualitySaver implements UserUpdateListener {
    public final QualitySelectionDialog owner;
    public DownloadQualitySaver( QualitySelectionDialog owner) { this.owner = owner; }
    @Override
    public void onUserUpdated(User user) {
        final QualitySelectionDialog this$0 = this.owner;

        UserPreferences prefs = this$0.prefs;
        String quality = user.getDownloadQuality();
        String str0 = "DOWNLOAD_QUALITY";
        SharedPreferences prefsInst0 = prefs.userPrefs;
        SharedPreferences.Editor editTmp0 = prefsInst0.edit();
        editTmp0.putString(str0, quality);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editTmp0.apply();
        // The owner's settingsController must be set, and its target must be a ValueListener, or
        // the cast below throws.
        TaggedDispatcher dispatcher = this$0.settingsController;
        String quality2 = user.getDownloadQuality();
        ((ValueListener) dispatcher.target).onText(quality2);
    }
}
