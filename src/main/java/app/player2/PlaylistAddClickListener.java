/*
 * Click handler for the advertisement button in the player bar. It hands the stored AppAction to
 * AppUtils.handlePlanAction.
 */
package app.player2;

import android.view.View;

import utils.AppUtils;
import net.welretro.android.struct.AppAction;

public final class PlaylistAddClickListener implements View.OnClickListener {
    public final PlayerBarController owner;
    public final AppAction track;

    public PlaylistAddClickListener(PlayerBarController controller, AppAction appAction) {
        this.owner = controller;
        this.track = appAction;
    }

    @Override
    public final void onClick(View v) {
        // The activity is read at click time, so the one attached when the tap happens is used.
        AppUtils.handlePlanAction(this.owner.activity, this.track);
    }
}
