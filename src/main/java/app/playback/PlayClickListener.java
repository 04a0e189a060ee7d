/*
 * Tap handler for the play button; it calls setPlaying(true) on its bottom player.
 */
package app.playback;

import android.view.View;

public final class PlayClickListener implements View.OnClickListener {

    public final BottomPlayer controller;

    public PlayClickListener(BottomPlayer controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.setPlaying(true);
    }
}
