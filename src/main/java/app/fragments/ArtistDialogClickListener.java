/*
 * Click handler on an artist screen: it opens a report bottom sheet for the fragment's current
 * artist, then closes the fragment's sort popup.
 */
package app.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import sheets.ArtistReportSheet;

public final class ArtistDialogClickListener implements View.OnClickListener {
    public final ArtistFragment fragment;

    public ArtistDialogClickListener(ArtistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.activity;
        int artistId = fragment.artistId;
        ArtistReportSheet sheet = new ArtistReportSheet();
        Bundle bundle = new Bundle();
        // The id is read from the fragment at click time, so the sheet gets the current artistId
        // even if the listener was built earlier.
        bundle.putInt("artistId", artistId);
        sheet.setArguments(bundle);
        sheet.show(activity.getSupportFragmentManager(), null);
        fragment.popupSort.dismiss();
    }
}
