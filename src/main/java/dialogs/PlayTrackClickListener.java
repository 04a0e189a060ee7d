/*
 * Handles the play icon of the track notification dialog: it reports onPositive to the dialog's
 * callback first, then dismisses the dialog.
 */
package dialogs;

import android.view.View;

public final class PlayTrackClickListener implements View.OnClickListener {
    public final TrackNotificationDialog dialog;

    public PlayTrackClickListener(TrackNotificationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.listener.onPositive();
        dialog.dismiss();
    }
}
