/*
 * Applies the result of an unfollow request to ArtistProfileFragment and re-enables the confirm
 * button that the dialog listener disabled. On success it clears following and lowers
 * followersCount unless it is already 0, so 0 stays 0 rather than showing -1. It then clears a
 * FileCache entry, updates the count text, ends loading and restyles the button as follow. On
 * error it only ends loading and re-enables the button, leaving following true.
 */
package app.talent;

import android.widget.TextView;

import app.loaders.FileCache;
import utils.AppUtils;
import app.follow.callback.ArtistTrackActions;

import net.welretro.android.R;

public final class UnfollowCallback implements ArtistTrackActions.UnfollowCallback
{
    private final ArtistProfileFragment fragment;
    private final TextView followButton;

    public UnfollowCallback(ArtistProfileFragment fragment, TextView followButton)
    {
        this.fragment = fragment;
        this.followButton = followButton;
    }

    @Override
    public void onUnfollowed()
    {
        ArtistProfileFragment frag = fragment;

        frag.following = false;
        if (frag.followersCount != 0)
        {
            frag.followersCount--;
        }
        FileCache.deleteCache(FileCache.md5(frag.placeholder));
        frag.followersCountText.setText(AppUtils.formatNumber(frag.followersCount) + " " + AppUtils.getStringRes(R.string.followers));
        frag.setFollowLoading(false, frag.followProgress, frag.followText, frag.following);
        frag.updateFollowButton(frag.followText, frag.backgroundLayout, false);
        followButton.setEnabled(true);
    }

    @Override
    public void onUnfollowError()
    {
        ArtistProfileFragment frag = fragment;
        frag.setFollowLoading(false, frag.followProgress, frag.followText, frag.following);
        followButton.setEnabled(true);
    }
}
