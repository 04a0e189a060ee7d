/*
 * SocialListFragment subclass that lists followers. It supplies the title, the header text, the
 * followers extractor and the paged request, while loading, caching and appending stay in the base
 * class. The listener callbacks are empty and the SocialActionListener methods forward to them, so
 * row events have no effect here.
 */
package app.screens;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.GetSocialProfileResponse;
import net.welretro.android.struct.Track;
import net.welretro.android.webservice.ApiClient;

import app.listeners.SocialActionListener;

import retrofit2.Call;

public class FollowersFragment extends SocialListFragment implements SocialActionListener {

    @Override
    public final String getTitle() {
        return AppUtils.getLocalizedString(net.welretro.android.R.string.string_followers);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // headerText is bound by the base onViewCreated, so super must run first.
        headerText.setText(AppUtils.getLocalizedString(net.welretro.android.R.string.follower_info));
    }

    @Override
    public final ArrayList extractItems(GetSocialProfileResponse response) {
        // A null list makes appendResponse leave items and endReached unchanged.
        return response.getFollowers();
    }

    @Override
    public final Call createRequest(int page) {
        Bundle arguments = getArguments();
        // Profile token from the arguments; when it is absent, the current user's social token is
        // used instead.
        String followingToken = arguments.getString("socialProfileToken", null);

        if (followingToken == null) {
            followingToken = AppUtils.getCurrentUser().getSocialToken();
        }

        // page is passed straight through; the base loadPage decides which page to ask for.
        return ApiClient.getApiService().getFollowers(page, followingToken);
    }

    @Override
    public void onTracksLoaded(ArrayList list) {
    }

    @Override
    public void onActionClicked(Action action) {
    }

    @Override
    public void onTrackItemClicked(int position, Track track) {
    }

    @Override
    public void onTrackItemLongClicked(int position, Track track) {
    }

    @Override
    public void onTrackClicked(Track track) {
    }

    @Override
    public void onTracksClicked(int position, ArrayList list) {
    }

    @Override
    public void onTrackLongClicked(Track track) {
    }

    @Override
    public void onTrackDownloadClicked(Track track) {
    }

    @Override
    public void onTrackOptionsClicked(Track track) {
    }

    @Override
    public void onRefresh() {
    }

    // SocialActionListener: the track rows' reports, answered by this screen's own methods.
    @Override
    public void onArtistsClick(java.util.ArrayList<net.welretro.android.struct.Artist> artists) {
        // The artist list goes to onTracksLoaded as a raw list, and that method is empty here.
        onTracksLoaded((java.util.ArrayList) artists);
    }

    @Override
    public void onTrackSelected(net.welretro.android.struct.Track track) {
        onTrackClicked(track);
    }

    @Override
    public void onTrackDeselected(net.welretro.android.struct.Track track) {
        onTrackLongClicked(track);
    }

    @Override
    public void onDownloadClick(net.welretro.android.struct.Track track) {
        onTrackDownloadClicked(track);
    }

    @Override
    public void onActionClick(net.welretro.android.struct.Action action) {
        onActionClicked(action);
    }
}
