/*
 * Reacts to image loading on the gift-sharing screen. Each of the four events hides the image
 * shimmer. The start and finish events also hide the image container, while success and failure
 * leave it as it is. In every call only the shimmer view is passed, and the first argument to
 * hideShimmer is null.
 */
package app.callbacks;

import android.view.View;

import net.welretro.android.activities.ShareGiftActivity;

import app.ui.GlideImageLoader;
import utils.AppUtils;

public final class ShareGiftListener implements GlideImageLoader.ImageLoadCallback {
    public final ShareGiftActivity activity;

    public ShareGiftListener(ShareGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        final ShareGiftActivity screen = activity;
        screen.imageContainer.setVisibility(View.GONE);
        AppUtils.hideShimmer(null, screen.imageShimmer);
    }

    @Override
    public void onSuccess() {
        // remove the shimmer effect
        AppUtils.hideShimmer(null, activity.imageShimmer);
    }

    @Override
    public void onFailure() {
        // remove the shimmer effect
        AppUtils.hideShimmer(null, activity.imageShimmer);
    }

    @Override
    public void onFinish() {
        ShareGiftActivity screen = activity;
        screen.imageContainer.setVisibility(View.GONE);
        AppUtils.hideShimmer(null, screen.imageShimmer);
    }
}
