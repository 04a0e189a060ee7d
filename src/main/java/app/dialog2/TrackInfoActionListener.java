/*
 * Handles the mode 0 title view of TrackDialog. It passes the activity and the dialog's subject,
 * cast to String, to com.bumptech.glide.d.O0, then dismisses the dialog.
 */
package app.dialog2;

import android.view.View;

public final class TrackInfoActionListener implements View.OnClickListener {
    public final TrackDialog dialog;

    public TrackInfoActionListener(TrackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        TrackDialog dialog = this.dialog;
        com.bumptech.glide.d.O0(dialog.activity, null, (String) dialog.subject, null);
        dialog.dismiss();
    }
}
