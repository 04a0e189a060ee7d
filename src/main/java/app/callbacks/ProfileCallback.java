/*
 * Two callbacks: one receives a loaded GetProfileResponse, the other signals success without data.
 */
package app.callbacks;

import net.welretro.android.struct.GetProfileResponse;

public interface ProfileCallback {
    void onProfileLoaded(GetProfileResponse getProfileResponse);

    void onSuccess();
}
