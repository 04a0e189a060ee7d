/*
 * Click handler for a reel card's thumbnail: it passes the controller's activity and the current
 * reel data's action to AppUtils.openAction, tagged with the source LITTLE_REEL_THUMBNAIL_GIF.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.database.ReelCardController;
import net.welretro.android.struct.ReelData;

public final class ReelThumbnailClickListener implements View.OnClickListener {
    public final ReelCardController holder;

    public ReelThumbnailClickListener(ReelCardController reelCardController) {
        this.holder = reelCardController;
    }

    @Override
    public void onClick(View view) {
        ReelCardController reelCardController = this.holder;
        // Reel data is read at click time, so the action follows whatever the controller holds
        // then.
        AppUtils.openAction((FragmentActivity) reelCardController.activity, ((ReelData) reelCardController.reelData).getAction(), "LITTLE_REEL_THUMBNAIL_GIF", null);
    }
}
