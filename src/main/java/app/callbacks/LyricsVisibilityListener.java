/*
 * Shows or hides the top and bottom overlays of the sync-lyrics screen when the lyrics controller
 * asks.
 */
package app.callbacks;

import android.view.View;

import net.welretro.android.activities.SyncLyricsActivity;
import lyrics.sync.LyricsController;

public final class LyricsVisibilityListener implements LyricsController.LyricsOverlayCallback {
    public final SyncLyricsActivity activity;
    public LyricsVisibilityListener(SyncLyricsActivity activity) { this.activity = activity; }

    @Override
    public void setBottomOverlayVisible(Boolean show) {
        // Hidden overlays use INVISIBLE rather than GONE, so they keep their layout space and
        // nothing around them shifts.
        activity.bottomOverlay.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setTopOverlayVisible(Boolean show) {
        activity.topOverlay.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

}
