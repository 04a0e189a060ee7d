/*
 * Receives an updated User; DownloadQualitySaver implements it for quality selection.
 */
package app.dialogs2;

import net.welretro.android.struct.User;

public interface UserUpdateListener {
    void onUserUpdated(User user);
}
