/*
 * Presents one track, with its title, joined artist names and cover image, and a play icon that
 * reports to a callback. The ArtistTracksTask passed in is kept as a Callback;
 * PlayTrackClickListener calls its onPositive before dismissing, while the close icon's listener
 * only dismisses.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import utils.AppUtils;
import app.navigation.ArtistTracksTask;
import app.ui.GlideImageLoader;
import com.facebook.shimmer.ShimmerFrameLayout;
import callbacks.Callback;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Track;

public final class TrackNotificationDialog extends Dialog {

    public final FragmentActivity activity;
    public final Track track;
    public ImageView closeImage, trackImage, playImage;
    public TextView trackNameText, artistNameText;
    public final Callback listener;

    public TrackNotificationDialog(FragmentActivity activity, Track track, ArtistTracksTask listener) {
        super(activity, R.style.dialogStyle);
        this.activity = activity;
        this.track = track;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.track_notification_dialog);
        closeImage = findViewById(R.id.img_close);
        trackImage = findViewById(R.id.img_track);
        playImage = findViewById(R.id.img_playTrack);
        trackNameText = findViewById(R.id.txt_trackName);
        artistNameText = findViewById(R.id.txt_artistName);
        // The shimmer is kept only as a local variable and is started once, when the layout is
        // bound.
        ShimmerFrameLayout shimmer = findViewById(R.id.shimmer);
        shimmer.startShimmer();


        closeImage.setOnClickListener(new TrackCloseClickListener(this));
        playImage.setOnClickListener(new PlayTrackClickListener(this));

        final Track track = this.track;
        // A null track leaves the name, artist and image views as the layout defines them, but the
        // header is still set.
        if (track != null) {
            artistNameText.setText(AppUtils.joinArtistNames(track.getArtists()));
            trackNameText.setText(track.getTitle());
            // The image load uses the application context rather than the activity.
            GlideImageLoader.loadImage(MyApplication.appContext, track.getImage(), trackImage, null);

        }
        final View decorView = getWindow().getDecorView();
        // The header title is the notification_track_header string, resolved through the activity.
        AppUtils.setupHeader(this, decorView.getRootView(), activity.getString(R.string.notification_track_header));
    }
}
