/*
 * Handles a tap on the report row of the artist options popup. It opens an ArtistReportSheet with
 * the fragment's artistId under "artistId", then dismisses the popup. optionsPopup is non-null
 * here because OptionMenuListener creates it before attaching this listener.
 */
package app.talent;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import sheets.ArtistReportSheet;

public final class ArtistReportClickListener implements View.OnClickListener
{
    private final ArtistProfileFragment artistFragment;

    public ArtistReportClickListener(ArtistProfileFragment artistFragment)
    {
        this.artistFragment = artistFragment;
    }

    @Override
    public void onClick(View v)
    {
        ArtistProfileFragment frag = artistFragment;

        FragmentActivity activity = frag.activity;
        int artistId = frag.artistId;

        ArtistReportSheet report = new ArtistReportSheet();
        Bundle bundle = new Bundle();
        bundle.putInt("artistId", artistId);
        report.setArguments(bundle);
        report.show(activity.getSupportFragmentManager(), null);
        frag.optionsPopup.dismiss();
    }
}
