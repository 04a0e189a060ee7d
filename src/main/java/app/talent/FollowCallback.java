/*
 * Applies the result of a follow request to ArtistProfileFragment. On success it marks the artist
 * followed, adds one to followersCount and shows it with the followers label (41 becomes 42,
 * formatted by AppUtils.formatNumber). It then clears a FileCache entry, restyles the button and
 * ends loading, which re-enables it. On error only loading ends, so following and the button style
 * stay as before.
 */
package app.talent;

import app.loaders.FileCache;
import utils.AppUtils;
import app.follow.callback.ArtistTrackActions;

import net.welretro.android.R;

public final class FollowCallback implements ArtistTrackActions.FollowCallback
{
    private final ArtistProfileFragment fragment;

    public FollowCallback(ArtistProfileFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFollowed()
    {
        ArtistProfileFragment frag = fragment;

        frag.following = true;
        frag.followersCount++;
        frag.followersCountText.setText(AppUtils.formatNumber(frag.followersCount) + " " + AppUtils.getStringRes(R.string.followers));
        FileCache.deleteCache(FileCache.md5(frag.placeholder));
        frag.updateFollowButton(frag.followText, frag.backgroundLayout, true);
        frag.setFollowLoading(false, frag.followProgress, frag.followText, frag.following);
    }

    @Override
    public void onFollowError()
    {
        ArtistProfileFragment frag = fragment;
        frag.setFollowLoading(false, frag.followProgress, frag.followText, frag.following);
    }
}
