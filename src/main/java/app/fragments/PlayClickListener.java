package app.fragments;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import net.welretro.android.struct.Artist;
import text.TextViewBinder;
import app.follow.callback.ArtistTrackActions;

/**
 * The play click unfollows the fragment's artist. The progress hooks are left empty.
 */
public final class PlayClickListener implements TextViewBinder {
    public final ArtistFragment fragment;

    public PlayClickListener(ArtistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onPlayClick(TextView textView) {
        // Disabling the view first blocks repeat taps while the unfollow request is pending. The
        // view is handed to FollowActionCallback.
        textView.setEnabled(false);
        fragment.setFollowLoading(true, fragment.followProgress, fragment.followButton, fragment.followText);
        FragmentActivity activity = fragment.activity;
        Artist artist = fragment.artist;
        ArtistTrackActions.unfollowArtist(activity, new FollowActionCallback(fragment, textView), artist);
    }
}
