/*
 * Handles a click on the player's advertisement: it reports the ad id to analytics as
 * trackAdvertiseClickedType, then opens the ad's Action tagged PLAYER_AD with the id as text.
 */
package app.dialogs;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.callbacks.AppUtils;

import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.PlayerLimitationData;

public final class PlayerAdClickListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public final PlayerLimitationData limitationData;

    public PlayerAdClickListener(PlayerActivity playerActivity, PlayerLimitationData playerLimitationData) {
        this.activity = playerActivity;
        this.limitationData = playerLimitationData;
    }

    @Override
    public final void onClick(View view) {
        PlayerLimitationData playerLimitationData = this.limitationData;
        // The analytics event is sent before openAction is called. limitationData is dereferenced
        // without a check, so it must be non-null.
        new AnalyticsEvent().send(playerLimitationData.getId(), "trackAdvertiseClickedType");
        Action action = playerLimitationData.getAction();
        String string = String.valueOf(playerLimitationData.getId());
        AppUtils.openAction(this.activity, action, "PLAYER_AD", string);
    }
}
