/*
 * Handles the track dialog's close icon by dismissing without calling the callback, unlike the
 * play icon.
 */
package dialogs;

import android.view.View;

public final class TrackCloseClickListener implements View.OnClickListener {
    public final TrackNotificationDialog dialog;

    public TrackCloseClickListener(TrackNotificationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
