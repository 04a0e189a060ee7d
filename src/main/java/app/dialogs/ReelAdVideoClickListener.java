/*
 * Handles a click on a reel's video ad: it pauses the player, reports reelAdvertiseClickedType to
 * analytics and opens the ad's own action tagged REEL_MAIN_PAGE_VIDEO_AD.
 */
package app.dialogs;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.callbacks.AppUtils;

import net.welretro.android.activities.ReelsActivity;
import net.welretro.android.struct.ReelAdvertiseData;

public final class ReelAdVideoClickListener implements View.OnClickListener {
    public final ReelsActivity activity;
    public final ReelAdvertiseData adData;

    public ReelAdVideoClickListener(ReelsActivity reelsActivity, ReelAdvertiseData reelAdvertiseData) {
        this.activity = reelsActivity;
        this.adData = reelAdvertiseData;
    }

    @Override
    public final void onClick(View view) {
        ReelsActivity reelsActivity = this.activity;
        // The pause happens before analytics and navigation. adData is used without a null check,
        // so it must be set.
        reelsActivity.player.pause();
        new AnalyticsEvent().send(this.adData.getId(), "reelAdvertiseClickedType");
        ReelAdvertiseData reelAdvertiseData = this.adData;
        AppUtils.openAction(reelsActivity.activity, reelAdvertiseData.getAction(), "REEL_MAIN_PAGE_VIDEO_AD", String.valueOf(reelAdvertiseData.getId()));
    }
}
