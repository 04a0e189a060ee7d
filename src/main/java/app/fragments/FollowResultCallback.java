/*
 * Finishes a follow request started from ArtistFragment's follow button. Success marks the artist
 * followed and deletes the cached artist response under the md5 of its request URL. It then shows
 * the followed style. Success and error both end the loading state, which re-enables the button.
 */
package app.fragments;

import app.loaders.FileCache;
import app.follow.callback.ArtistTrackActions;

public final class FollowResultCallback implements ArtistTrackActions.FollowCallback {
    public final ArtistFragment fragment;

    public FollowResultCallback(ArtistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFollowed() {
            fragment.isFollowed = true;
            FileCache.deleteCache(FileCache.md5(fragment.artistDataJson));
            fragment.setFollowButtonState(fragment.followText, fragment.followButton, true);
            fragment.setFollowLoading(false, fragment.followProgress, fragment.followText, fragment.isFollowed);
    }

    @Override
    public final void onFollowError() {
        // isFollowed is left as it was, so the button keeps its earlier label and colour.
        fragment.setFollowLoading(false, fragment.followProgress, fragment.followText, fragment.isFollowed);

    }

}
