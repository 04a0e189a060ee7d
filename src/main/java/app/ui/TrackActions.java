/*
 * Handles actions on the player's current track: liking or unliking it, opening its options sheet,
 * sharing lyrics as plain text and filling a share list. The track field must be set beforehand;
 * every action except shareTrack does nothing while it is null. The playback and player-bar
 * singletons are captured at construction, and the listener is told when a link is added.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.LyricLine;
import net.welretro.android.struct.Lyrics;
import net.welretro.android.struct.Track;
import utils.AppUtils;
import app.follow.callback.ArtistTrackActions;
import app.player2.PlaybackManager;
import app.player2.PlayerBarController;
import sheets.PlayerOptionsBottomSheet;

public final class TrackActions {
    public final FragmentActivity activity;
    public final androidx.fragment.app.FragmentManager host;
    public final TrackActionsListener listener;
    public final PlaybackManager playbackManager;
    public final PlayerBarController playerBarController;
    public Track track;

    public interface TrackActionsListener {
        void onDismiss();

        void onLinkAdded();
    }

    public TrackActions(FragmentActivity activity, androidx.fragment.app.FragmentManager host, TrackActionsListener listener) {
        this.activity = activity;
        this.host = host;
        this.listener = listener;
        this.playbackManager = PlaybackManager.getInstance();
        this.playerBarController = PlayerBarController.getInstance();
    }

    /**
     * isAvailableOffline decides the branch: if true, the local override is cleared, the outline
     * icon shown and a dislike sent, otherwise the reverse; both calls use the player bar's
     * activity, not this one.
     */
    public void toggleLike(ImageView imageView) {
        if (this.track != null) {
            if (this.track.isAvailableOffline()) {
                this.track.setLocalOverride(false);
                imageView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_like_player));
                ArtistTrackActions.dislikeTrack(this.playerBarController.activity, this.track);
            } else {
                this.track.setLocalOverride(true);
                imageView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_img_fill_like));
                ArtistTrackActions.likeTrack(this.playerBarController.activity, this.track);
            }
        }
    }

    public void showTrackDialog() {
        if (this.track != null) {
            Track track = this.track;
            // The empty anonymous body relies on the interface's default methods.
            ArtistsDialogHelper.ArtistsHandler artistsListener = new ArtistsDialogHelper.ArtistsHandler() {};
            PlayerOptionsBottomSheet cover = new PlayerOptionsBottomSheet();
            cover.listener = new FilterCallback(artistsListener);
            Bundle bundle = new Bundle();
            // The sheet gets the track under the "track" argument and host as a field, but is
            // shown on the activity's own support manager.
            bundle.putParcelable("track", track);
            cover.setArguments(bundle);
            cover.fragmentManager = this.host;
            cover.show(this.activity.getSupportFragmentManager(), null);
        }
    }

    public void shareTrack(Lyrics lyrics) {
        // Synced lyrics with at least one line are built from each line's text; any other case
        // falls back to the plain lyric text.
        boolean isValid = lyrics.isSyncLyric() && lyrics.getSyncLines() != null && !lyrics.getSyncLines().isEmpty();
        String lyricText;
        if (isValid) {
            String text = "";
            for (LyricLine line : lyrics.getSyncLines()) {
                text = com.google.android.gms.measurement.internal.StringBuilders.of(text, "\n").append(line.getText()).toString();
            }
            lyricText = text;
        } else {
            lyricText = lyrics.getLyricText();
        }
        // Nothing is shared when the chosen text is null.
        if (lyricText != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", lyricText);
            intent.setType("text/plain");
            FragmentActivity activity = this.activity;
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
        }
    }

    public void addShareLink(ArrayList<Track> arrayList) {
        if (this.track != null && this.track.hasValidId()) {
            // Restricted or non-downloadable tracks open the demo dialog instead; otherwise the
            // list is replaced by the playback manager's current track, not the track field, and
            // the listener is notified.
            if (this.track.isRestricted() || !this.track.getDownloadable()) {
                AppUtils.showDemoDialog(this.activity);
                return;
            }
            arrayList.clear();
            arrayList.add(this.playbackManager.getCurrentTrack());
            this.listener.onLinkAdded();
        }
    }
}
