/*
 * On a click on the cover shown after a video ad, opens the reels final page's action, tagged
 * REEL_MAIN_PAGE_COVER_AFTER_VIDEO_AD with the ad id.
 */
package app.dialogs;

import android.view.View;

import app.callbacks.AppUtils;

import net.welretro.android.activities.ReelsActivity;
import net.welretro.android.struct.ReelAdvertiseData;

public final class ReelAdCoverClickListener implements View.OnClickListener {
    public final ReelsActivity activity;
    public final ReelAdvertiseData adData;

    public ReelAdCoverClickListener(ReelsActivity reelsActivity, ReelAdvertiseData reelAdvertiseData) {
        this.activity = reelsActivity;
        this.adData = reelAdvertiseData;
    }

    @Override
    public final void onClick(View view) {
        ReelAdvertiseData reelAdvertiseData = this.adData;
        // A null ad still opens the action and reports id 0. No analytics event is sent from this
        // listener.
        int id = reelAdvertiseData != null ? reelAdvertiseData.getId() : 0;
        ReelsActivity reelsActivity = this.activity;
        AppUtils.openAction(reelsActivity.activity, reelsActivity.finalPage.getAction(), "REEL_MAIN_PAGE_COVER_AFTER_VIDEO_AD", String.valueOf(id));
    }
}
