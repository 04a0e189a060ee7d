/*
 * Handles a tap on the bottom player's advertisement button: it sends an analytics event with the
 * limitation's id, then opens the limitation's action from the player's current activity, tagged
 * BOTTOM_PLAYER with the id as a string.
 */
package app.playback;

import app.analytics.AnalyticsEvent;

import app.callbacks.AppUtils;

import android.view.View;

import net.welretro.android.struct.PlayerLimitationData;

public final class AdvertiseClickListener implements View.OnClickListener {

    public final BottomPlayer controller;
    public final PlayerLimitationData limitation;

    /**
     * Both references are kept for the tap; the limitation is the one showAdvertise displayed.
     */
    public AdvertiseClickListener(BottomPlayer controller, PlayerLimitationData limitation) {
        this.controller = controller;
        this.limitation = limitation;
    }

    @Override
    public final void onClick(View view) {
        BottomPlayer controller = this.controller;
        AnalyticsEvent event = new AnalyticsEvent();
        PlayerLimitationData limitation = this.limitation;
        event.send(limitation.getId(), "trackAdvertiseClickedType");
        AppUtils.openAction(controller.activity, limitation.getAction(), "BOTTOM_PLAYER", String.valueOf(limitation.getId()));
    }
}
