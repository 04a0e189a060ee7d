/*
 * Starts a download for the options dialog's track by filling in the owner's single CollectionDao
 * and submitting it.
 */
package app.dialogs2;

import android.view.View;

import app.database.CollectionDao;
import net.welretro.android.struct.Track;

public final class DownloadClickListener implements View.OnClickListener {
    public final TrackOptionsDialog owner;
    public DownloadClickListener( TrackOptionsDialog owner) { this.owner = owner; }
    @Override
    public void onClick(View v) {
        final TrackOptionsDialog this$0 = this.owner;

        // Offline tracks are ignored: no message is shown and the dialog is not dismissed.
        if (this$0.track.isOnline()) {
            CollectionDao dl = this$0.downloadManager;
            Track track = this$0.track;
            // These assignments overwrite whatever an earlier click set on the same CollectionDao.
            // The id is the track id as a string, so 42 becomes "42".
            dl.track = track;
            dl.itemId = String.valueOf(track.getId());
            dl.itemType = "track";
            dl.callback = new com.bumptech.glide.manager.SignOutOrIgnoreListener(25);

            dl.submit();
        }
    }
}
