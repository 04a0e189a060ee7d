/*
 * Handles the artists row of the track options dialog. It opens the artists dialog for the current
 * track's artists, then closes the options dialog.
 */
package app.dialogs2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import net.welretro.android.struct.Artist;

public final class ArtistsClickListener implements View.OnClickListener {
    public final TrackOptionsDialog owner;
    public ArtistsClickListener( TrackOptionsDialog owner) { this.owner = owner; }
    @Override
    public void onClick(View v) {
        final TrackOptionsDialog this$0 = this.owner; ArtistsClickListener this1 = this;

        ArrayList<Artist> parcelableList = this1.owner.track.getArtists();
        FragmentManager fm = this$0.parentFragment;


        // The artists dialog opens only when the owner's parentFragment manager has been set. The
        // options dialog is dismissed either way.
        if (fm != null) {
            app.ui.DialogLauncher.showArtistsDialog(
                fm,
                this1.owner.activity,
                false,
                parcelableList
            );
        }

        this1.owner.dismiss();
    }
}
