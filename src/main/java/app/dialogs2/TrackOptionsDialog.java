/*
 * Presents the action menu for one track given in the "track" argument. onViewCreated captures the
 * activity, creates the CollectionDao used for downloads and shows the stored streaming quality.
 * It then gives each row its own listener class holding this dialog. The listeners read track,
 * activity, downloadManager and parentFragment from this object at click time, so those fields
 * must be in place before a row is tapped.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.callbacks.AppUtils;
import app.database.CollectionDao;
import app.ui.TaggedDispatcher;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Track;

public class TrackOptionsDialog extends BaseDialogFragment {
    public View dialogView;
    /**
     * Despite its name this holds a FragmentManager. The artists row opens its dialog only when it
     * is non-null.
     */
    public FragmentManager parentFragment;
    public Track track;


    public LinearLayout trackOptionsRow, artistsRow;

    public FragmentActivity activity;
    public LinearLayout playlistRow, downloadRow;
    public FrameLayout premiumRow;
    public TextView qualityText;

    /**
     * Built in onViewCreated and reused by the download row for every click.
     */
    public CollectionDao downloadManager;

    public TaggedDispatcher controller;

    /** Told by the screen that opened the dialog when an option has run; may be null. */
    public Object callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialogView = View.inflate(this.getActivity(), R.layout.dialog_options_track, null);
        return dialogView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = this.getActivity();

        // A new CollectionDao is created each time the view is created.
        downloadManager=new CollectionDao(activity);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Without arguments, track keeps its earlier value, which is null on a new instance.
            track = bundle.getParcelable("track");
        }



        trackOptionsRow = dialogView.findViewById(R.id.trackOptionsRow);
        artistsRow = dialogView.findViewById(R.id.artistsRowDialog);
        downloadRow =dialogView.findViewById(R.id.downloadRow);
        premiumRow = dialogView.findViewById(R.id.premiumRow);
        qualityText = dialogView.findViewById(R.id.qualityText);


        playlistRow = dialogView.findViewById(R.id.playlistRow);
        Dialog dialog = this.getDialog();


        AppUtils.setupDialogHeader(dialog, view, AppUtils.getLocalizedString(R.string.track_options), 0);

        SharedPreferences settings = MyApplication.appContext.getSharedPreferences("USER", 0);
        SharedPreferences settingsDialogDate = MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
        SharedPreferences qualitySettings = MyApplication.appContext.getSharedPreferences("QUALITY", 0);
        SharedPreferences initialtoken = MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);
        // Reads STREAMING_QUALITY from the "USER" preferences with a default of 96, so with
        // nothing stored the label reads "96 kbps".
        int quality=settings.getInt("STREAMING_QUALITY", Integer.parseInt("96"));
        qualityText.setText(String.valueOf(quality)+" kbps");

        trackOptionsRow.setOnClickListener(new TrackMenuClickListener(this));

        artistsRow.setOnClickListener(new ArtistsClickListener(this));


        downloadRow.setOnClickListener(new DownloadClickListener(this));

        playlistRow.setOnClickListener(new PlaylistClickListener(this));


        // The premium row is a FrameLayout, unlike the LinearLayout rows. Its listener chooses
        // between two toasts and the quality dialog.
        premiumRow.setOnClickListener(new PremiumClickListener(this));
    }
}
