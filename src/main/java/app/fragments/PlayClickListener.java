/*
 * Handles the confirming tap that unfollows the artist shown by an ArtistFragment. onPlayClick
 * disables the tapped text view, puts the follow button into its loading state and asks
 * ArtistTrackActions to unfollow the fragment's artist. The nested callback then updates the
 * fragment and re-enables the view. The prepare, complete and failure hooks do nothing.
 */
package app.fragments;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import net.welretro.android.struct.Artist;
import callbacks.TextViewBinder;
import app.follow.callback.ArtistTrackActions;
import app.loaders.FileCache;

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
        // Disabled first, so further taps cannot start a second unfollow before the callback
        // enables the view again.
        textView.setEnabled(false);
        fragment.setFollowLoading(true, fragment.followProgress, fragment.followButton, fragment.followText);
        FragmentActivity activity = fragment.activity;
        Artist artist = fragment.artist;
        ArtistTrackActions.unfollowArtist(activity, new FollowActionCallback(fragment, textView), artist);
    }

    /**
     * Result of the unfollow confirmed in the dialog: the cached artist response is dropped and the
     * follow button shows the new state; either way the button and the confirm text work again.
     */
    public static final class FollowActionCallback implements ArtistTrackActions.UnfollowCallback {
        public final ArtistFragment fragment;
        public final TextView confirmView;

        public FollowActionCallback(ArtistFragment fragment, TextView confirmView) {
            this.fragment = fragment;
            this.confirmView = confirmView;
        }

        @Override
        public void onUnfollowed() {
            // Set before the calls below so that setFollowLoading receives false.
            fragment.isFollowed = false;
            // The cache entry is keyed by the MD5 of the fragment's artistDataJson.
            FileCache.deleteCache(FileCache.md5(fragment.artistDataJson));
            fragment.setFollowButtonState(fragment.followText, fragment.followButton, false);
            fragment.setFollowLoading(false, fragment.followProgress, fragment.followText, fragment.isFollowed);
            confirmView.setEnabled(true);
        }

        @Override
        public void onUnfollowError() {
            // isFollowed is left unchanged, so the loading state ends with the follow state the
            // fragment had before.
            fragment.setFollowLoading(false, fragment.followProgress, fragment.followText, fragment.isFollowed);
            confirmView.setEnabled(true);
        }
    }
}
