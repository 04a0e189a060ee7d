/*
 * Callback for three things: the edit-screen result, the unfollow confirmation and the unfollow
 * response. A RESULT_OK from the edit screen reloads the profile through loadProfile. Confirming
 * sends the unfollow call with a new instance as the handler's callback. That instance's
 * onProfileLoaded hides loading and refreshes the follow buttons.
 */
package app.profile;

import app.callbacks.AppUtils;
import app.callbacks.ProfileCallback;

import app.callback.ResponseHandler;

import app.dialog2.DialogActionListener;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import net.welretro.android.activities.BaseActivity;
import net.welretro.android.struct.GetProfileResponse;
import net.welretro.android.webservice.ApiClient;

public final class ProfileReloadCallback implements ActivityResultCallback, DialogActionListener, ProfileCallback {
    public final ProfileFragment profileFragment;

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onProfileLoaded(GetProfileResponse getProfileResponse) {
        ProfileFragment profileFragment = this.profileFragment;
        profileFragment.showLoading(false);
        profileFragment.updateFollowButtons(getProfileResponse);
    }

    @Override
    public void onActivityResult(Object result) {
        // -1 is Activity.RESULT_OK. Cancelled or other results leave the screen as it is.
        if (((ActivityResult) result).getResultCode() == -1) {
            profileFragment.loadProfile();
        }
    }

    @Override
    public void onConfirm() {
        this.profileFragment.showLoading(true);
        BaseActivity activity = this.profileFragment.activity;
        String profileToken = this.profileFragment.getProfileToken();
        // The new instance wraps the same fragment. The only state it holds is that reference, so
        // reuse would behave the same.
        ProfileReloadCallback callback = new ProfileReloadCallback(this.profileFragment);
        AppUtils.enqueueIfOnline(ApiClient.getApiService().unfollowUser(profileToken), new ResponseHandler(activity, callback, 2, false), activity);
    }

    public ProfileReloadCallback(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }
}
