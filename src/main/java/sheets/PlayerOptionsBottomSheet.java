/*
 * Shows the player's options sheet for one track, taken from the "track" argument. The options are
 * reporting an error, going to the track's artists, sharing it, adding it to a playlist and
 * picking the streaming quality. onViewCreated binds the rows, shows the saved streaming quality
 * and attaches a click handler to each row. Quality taps go to QualityClickListener, which reads
 * this sheet's track, activity, qualityText and listener. The opener sets fragmentManager and
 * listener directly on the fields.
 */
package sheets;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import utils.AppUtils;
import app.ui.DialogLauncher;
import app.ui.ShareController;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Track;

public class PlayerOptionsBottomSheet extends BaseBottomSheet {

    public View rootView;
    public LinearLayout errorReportLayout, goToArtistLayout, shareLayout, addToPlaylistLayout;
    /**
     * Not assigned here. The artists row opens the artists sheet only when the opener has set it,
     * but closes this sheet either way.
     */
    public FragmentManager fragmentManager;
    public FragmentActivity activity;
    /**
     * Set by the opener. QualityPickListener casts it to FilterCallback.
     */
    public PlayerOptionsListener listener;
    public ShareController shareHelper;
    /**
     * Null when no arguments are given. The artist, share, add-to-playlist and quality rows read
     * it directly, so the opener must pass "track".
     */
    public Track track;
    /**
     * Filled here from preferences, and later by QualityPickListener with the chosen rate.
     */
    public TextView qualityText;
    public FrameLayout qualityLayout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(), R.layout.bottom_sheet_player_options, null);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();

        shareHelper = new ShareController(activity);

        Bundle bundle = getArguments();
        if (bundle != null) {
            track = bundle.getParcelable("track");
        }

        errorReportLayout = rootView.findViewById(R.id.lin_errorReportTrack);
        goToArtistLayout = rootView.findViewById(R.id.lin_goToArtist);
        shareLayout = rootView.findViewById(R.id.lin_shareTrack);

        qualityLayout = rootView.findViewById(R.id.frm_selectQuality);
        qualityText = rootView.findViewById(R.id.txt_trackQuality);

        addToPlaylistLayout = rootView.findViewById(R.id.lin_addToPlaylist);
        AppUtils.setupBottomSheet(getDialog(), view, AppUtils.getStringRes(R.string.options), 0);
        // Loads the app's preference files
        SharedPreferences prefs = MyApplication.instance.getSharedPreferences("USER", Context.MODE_PRIVATE);
        MyApplication.instance.getSharedPreferences("DIALOG_DATE", Context.MODE_PRIVATE);
        MyApplication.instance.getSharedPreferences("QUALITY", Context.MODE_PRIVATE);
        MyApplication.instance.getSharedPreferences("INITIALTOKEN", Context.MODE_PRIVATE);
        // Reads STREAMING_QUALITY from the USER preferences with a default of 96, so a user with
        // no saved choice sees "96 kbps".
        String quality = String.valueOf(prefs.getInt("STREAMING_QUALITY", Integer.parseInt("96")));
        qualityText.setText(quality + " kbps");
        errorReportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a TrackReportBottomSheet for the same track; a null track does nothing.
                FragmentActivity fragmentActivity = activity;
                Track track = PlayerOptionsBottomSheet.this.track;
                if (track != null) {
                    TrackReportBottomSheet bottomSheet = new TrackReportBottomSheet();
                    Bundle args = new Bundle();
                    args.putParcelable("track", track);
                    bottomSheet.setArguments(args);
                    bottomSheet.show(fragmentActivity.getSupportFragmentManager(), null);
                }
            }
        });
        goToArtistLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The artists sheet is opened flagged as coming from the player, so a pick there
                // also backs out of the player screens.
                final ArrayList<Artist> artists = track.getArtists();
                if (fragmentManager != null) {
                    DialogLauncher.showArtistsDialog(fragmentManager, activity, true, artists);
                }
                dismiss();
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing only runs for tracks with a valid id. The track is stored as the current
                // track, and its id becomes the share link type.
                if (track.hasValidId()) {
                    shareHelper.linkType = String.valueOf((shareHelper.currentTrack = track).getId());
                    shareHelper.contentType = "track";
                    // ShareCompletionListener ignores both busy and ready events.
                    shareHelper.listener = new ShareCompletionListener();
                    shareHelper.share();
                }
            }
        });
        addToPlaylistLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogLauncher.showTrackDialog(activity, track.getId(), true, null, null);
            }
        });
        // The checks for demo and offline tracks are made in QualityClickListener.
        qualityLayout.setOnClickListener(new QualityClickListener(this));
    }

    /**
     * Declares no methods. QualityPickListener casts the field to FilterCallback to reach the
     * quality refresh.
     */
    public interface PlayerOptionsListener {
    }
}
