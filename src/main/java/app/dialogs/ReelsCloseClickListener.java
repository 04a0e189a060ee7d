/*
 * Closes the reels final page and gives the player back to the current reel in the recycler view.
 */
package app.dialogs;

import android.view.View;

import net.welretro.android.activities.ReelsActivity;

/**
 * Holds only the activity; the clicked view is ignored.
 */
public final class ReelsCloseClickListener implements View.OnClickListener {
    public final ReelsActivity activity;

    public ReelsCloseClickListener(ReelsActivity reelsActivity) {
        this.activity = reelsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = ReelsActivity.FLAG_NONE;
        ReelsActivity reelsActivity = this.activity;
        // The final page is hidden first. The recycler view then gets attachPlayerToCurrent(false, true).
        reelsActivity.setFinalPageVisible(false);
        reelsActivity.reelsRecyclerView.attachPlayerToCurrent(false, true);
    }
}
