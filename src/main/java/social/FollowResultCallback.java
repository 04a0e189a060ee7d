package social;

import app.callbacks.AppUtils;
import app.callbacks.ProfileCallback;

import net.welretro.android.struct.GetProfileResponse;

/**
 * Ends a follow (mode 0) or unfollow (mode 1) request for the profile at position by hiding the
 * controller's loader.
 */
public class FollowResultCallback implements ProfileCallback {
    public final FollowController controller;
    public final int position;
    public final int mode;

    public FollowResultCallback(FollowController controller, int position, int mode) {
        this.controller = controller;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void onProfileLoaded(GetProfileResponse getProfileResponse) {
        AppUtils.toggleLottieLoader(controller.host, false);
    }

    @Override
    public void onSuccess() {
        AppUtils.toggleLottieLoader(controller.host, false);
    }
}
