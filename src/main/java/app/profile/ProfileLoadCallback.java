/*
 * Handles the profile response for ProfileFragment in one of two modes. Mode 0 shows a toast
 * chosen by isPrivate and always rebinds. Any other mode, which loadProfile uses with 1, rebinds
 * and rewrites the cache only when StorageUtils.hasChanged reports a difference under cacheKey. It
 * then records the response and reveals the content.
 */
package app.profile;

import app.callbacks.AppUtils;

import app.files.StorageUtils;

import com.google.gson.Gson;

import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.GetProfileResponse;
import net.welretro.android.webservice.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class ProfileLoadCallback extends ApiCallback {
    public final int mode;
    public final ProfileFragment fragment;

    private void logError(String msg) {
    }

    private void logWarning(String msg) {
    }

    public ProfileLoadCallback(ProfileFragment profileFragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = profileFragment;
    }

    @Override
    public final void onMessage(String str) {
        int mode = this.mode;
    }

    @Override
    public final void onApiSuccess(Call call, Response response) {
        if (this.mode == 0) {
            stopLoading(false);
            // Assumes a non-null body and takes the profile from the ApiResponse wrapper's result.
            GetProfileResponse getProfileResponse = (GetProfileResponse) ((ApiResponse) response.body()).getResult();
            String result;
            if (getProfileResponse.isPrivate()) {
                result = AppUtils.getLocalizedString(2131886948);
            } else {
                result = AppUtils.getLocalizedString(2131886949);
            }
            ProfileFragment profileFragment = this.fragment;
            AppUtils.showToast(profileFragment.activity, result);
            profileFragment.profileResponse = getProfileResponse;
            ProfileFragment.bindProfile(profileFragment, getProfileResponse);
            return;
        }
        stopLoading(false);
        GetProfileResponse getProfileResponse2 = (GetProfileResponse) ((ApiResponse) response.body()).getResult();
        ProfileFragment profileFragment2 = this.fragment;
        // When the server copy matches the stored one, the cached binding from loadProfile stays
        // on screen and nothing is rewritten. cacheKey must already hold the key loadProfile set.
        if (StorageUtils.hasChanged(getProfileResponse2, profileFragment2.cacheKey)) {
            ProfileFragment.bindProfile(profileFragment2, getProfileResponse2);
            StorageUtils.saveRequest(profileFragment2.cacheKey, new Gson().toJson(getProfileResponse2));
        }
        // Updated even when unchanged, so later clicks read the server copy. The shimmer is hidden
        // on both paths.
        profileFragment2.profileResponse = getProfileResponse2;
        AppUtils.hideShimmer(profileFragment2.rootView, profileFragment2.shimmerLayout);
        profileFragment2.contentLayout.setVisibility(0);
    }
}
