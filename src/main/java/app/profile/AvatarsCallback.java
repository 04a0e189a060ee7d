/*
 * Handles the avatar screen's API replies, with mode fixed at construction. Each reply, whether
 * success or message, first ends the loader that mode uses: the shimmer for the list (0), the
 * Lottie loader for setting an avatar (1). For mode 0 the list is redrawn and saved again only
 * when it differs from the stored copy. For mode 1 the returned user is stored and the screen ends
 * with RESULT_OK.
 */
package app.profile;

import android.app.Activity;

import com.google.gson.Gson;

import app.callbacks.AppUtils;
import app.files.StorageUtils;
import net.welretro.android.activities.profile.AvatarsActivity;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.GetAvatarsListResponse;
import net.welretro.android.struct.User;
import net.welretro.android.struct.UserResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Replies of the avatar screen. mode 0: the avatar list, drawn and cached under its request URL;
 * mode 1: the chosen avatar was set, so the user is stored and the screen closes with RESULT_OK.
 */
public final class AvatarsCallback extends net.welretro.android.webservice.ApiCallback {
    public final AvatarsActivity target;
    public final int mode;

    public AvatarsCallback(AvatarsActivity target, int mode) {
        this.target = target;
        this.mode = mode;
        // Fills the activity field inherited from ApiCallback.
        this.activity = target.activity;
    }

    @Override
    public void onMessage(String message) {
        finishLoading();
    }

    @Override
    public void onApiSuccess(Call call, Response response) {
        stopLoading(false);
        finishLoading();
        Object result = ((ApiResponse) response.body()).getResult();
        if (mode == 0) {
            GetAvatarsListResponse avatars = (GetAvatarsListResponse) result;
            // An unchanged reply leaves the shown list and the stored copy as they are.
            if (StorageUtils.hasChanged(avatars, call.request().url().toString())) {
                AvatarsActivity.fillListIfNotEmpty(target, avatars);
                StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(avatars));
            }
            return;
        }
        User user = ((UserResponse) result).getUser();
        // Only the user is replaced; the stored token is written back unchanged.
        target.sessionStore.saveUser(user, target.sessionStore.getToken());
        // RESULT_OK is what ProfileController waits for before it reloads the avatar, name and
        // username.
        target.setResult(Activity.RESULT_OK);
        target.finish();
    }

    private void finishLoading() {
        if (mode == 0) {
            AppUtils.hideShimmer(AppUtils.getRootView2(target.activity), target.shimmerLayout);
        } else {
            AppUtils.toggleLottieLoader(AppUtils.getRootView2(target.activity), false);
        }
    }
}
