/*
 * A click on the artist popup's report entry opens ReportArtistDialog with the artist's id as its
 * "artistId" argument, then dismisses the popup. It relies on OptionsPopupPresenter.onAction
 * having already stored that popup in the fragment.
 */
package app.screens;

import android.os.Bundle;
import android.view.View;

import app.dialogs2.ReportArtistDialog;

public final class ArtistMenuClickListener implements View.OnClickListener {

    public final ArtistFragment owner;

    public ArtistMenuClickListener(ArtistFragment artistFragment) {
        this.owner = artistFragment;
    }

    @Override
    public void onClick(View view) {
        ArtistFragment fragment = this.owner;
        androidx.fragment.app.FragmentActivity activity = fragment.activity;
        int artistId = fragment.artist.getId();
        ReportArtistDialog dialog = new ReportArtistDialog();
        Bundle args = new Bundle();
        args.putInt("artistId", artistId);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), null);
        // Dismissed after the dialog is shown, and the popup's dismiss listener runs at this
        // point.
        fragment.popup.dismiss();
    }
}
