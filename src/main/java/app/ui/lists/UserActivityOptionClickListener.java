/*
 * Opens the action of a tapped user-activity option through AppUtils.openAction. Before that, it
 * gives any action targeting user_published_tracks the HomeFragment's published banners.
 */
package app.ui.lists;

import android.view.View;

import app.callbacks.AppUtils;
import app.screens.ArtistClickHandler;
import app.screens.HomeFragment;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.UserActivityOption;

public final class UserActivityOptionClickListener implements View.OnClickListener {
    public final MultiTypeAdapter3 host;
    public final UserActivityOption option;

    public UserActivityOptionClickListener(MultiTypeAdapter3 activityHost, UserActivityOption userActivityOption) {
        this.host = activityHost;
        this.option = userActivityOption;
    }

    /**
     * host.extra must be an ArtistClickHandler; its owner supplies both the banners and the
     * activity.
     */
    @Override
    public void onClick(View view) {
        HomeFragment homeFragment = ((ArtistClickHandler) this.host.extra).owner;
        UserActivityOption userActivityOption = this.option;
        Action action = userActivityOption.getAction();

        // A null action skips the banner step, yet openAction is still called with that null
        // action.
        if (action != null) {
            String targetType = action.getTargetType();
            // isNotBlank is tested before equals, so a blank target type never reaches the
            // comparison.
            if (AppUtils.isNotBlank(targetType) && targetType.equals("user_published_tracks")) {
                action.setUserPublishedTracksBanners(homeFragment.publishedBanners);
            }
        }

        AppUtils.openAction(homeFragment.activity, userActivityOption.getAction(), "MY_WELRETRO_USER_ACTIVITY_OPTIONS", null);
    }
}
