/*
 * Mode-tagged callback that ProfileFragment gives to the medal adapter, the cancel-request
 * confirmation dialog and the follow response handler. Confirming the dialog sends the
 * remove-follow-request call. Any loaded profile hides the loading view and refreshes the follow
 * buttons.
 */
package app.profile;

import app.callbacks.AppUtils;
import app.callbacks.ProfileCallback;

import app.callback.ResponseHandler;

import app.dialog2.DialogActionListener;

import net.welretro.android.activities.BaseActivity;
import net.welretro.android.struct.GetProfileResponse;
import net.welretro.android.webservice.ApiClient;

public final class ProfileActionCallback implements DialogActionListener, ProfileCallback {
    public final int mode;
    public final ProfileFragment fragment;

    private void clearFlags() {
    }

    private void clearState() {
    }

    @Override
    public void onProfileLoaded(GetProfileResponse response) {
        if (mode == 2) {
            this.fragment.showLoading(false);
            this.fragment.updateFollowButtons(response);
            return;
        }
        this.fragment.showLoading(false);
        this.fragment.updateFollowButtons(response);
    }

    @Override
    public void onConfirm() {
        // Loading is shown before the request is queued through enqueueIfOnline with the
        // fragment's activity.
        this.fragment.showLoading(true);
        BaseActivity activity = this.fragment.activity;
        String profileToken = this.fragment.getProfileToken();
        // The handler gets a fresh mode 3 instance rather than this one, so the response is
        // handled with mode 3 whatever mode confirmed the dialog.
        ProfileActionCallback callback = new ProfileActionCallback(this.fragment, 3);
        AppUtils.enqueueIfOnline(ApiClient.getApiService().removeFollowRequest(profileToken), new ResponseHandler(activity, callback, 2, false), activity);
    }

    @Override
    public void onSuccess() {
    }

    public ProfileActionCallback(ProfileFragment profileFragment, int mode) {
        this.mode = mode;
        this.fragment = profileFragment;
    }

    @Override
    public void onCancel() {
        int mode = this.mode;
    }
}
