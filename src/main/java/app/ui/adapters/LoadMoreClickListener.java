/*
 * Starts playback of a user's published tracks from the clicked row. The click reads the holder's
 * track list and its listener, which must be a LoadMoreListener. It takes the activity, the offset
 * and the hasMore flag from that listener's UserPublishedTracksFragment and passes them to
 * PlayerController.play.
 */
package app.ui.adapters;

import android.view.View;

import app.fragments.LoadMoreListener;
import app.fragments.UserPublishedTracksFragment;
import utils.AppUtils;
import app.player.PlayerController;

import java.util.ArrayList;
import java.util.HashMap;

import net.welretro.android.struct.Track;

public final class LoadMoreClickListener implements View.OnClickListener {
    public final UserTracksHolder owner;
    public final int position;

    public LoadMoreClickListener(UserTracksHolder userTracksHolder, int i) {
        this.owner = userTracksHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        UserTracksHolder userTracksHolder = this.owner;
        UserTracksHolder.UserTracksListener userTracksListener = userTracksHolder.listener;
        ArrayList<Track> arrayList = userTracksHolder.tracks;
        int i = this.position;
        LoadMoreListener loadMoreListener = (LoadMoreListener) userTracksListener;
        int initialPage = UserPublishedTracksFragment.INITIAL_PAGE;
        UserPublishedTracksFragment userPublishedTracksFragment = loadMoreListener.owner;
        // Nothing happens when AppUtils.isValidSelection rejects the position for the holder's
        // list.
        if (AppUtils.isValidSelection(i, arrayList)) {
            PlayerController playerController = new PlayerController(userPublishedTracksFragment.activity);
            HashMap hashMap = new HashMap();
            // The offset comes from the fragment's track list, not the holder's, and is passed as
            // a string: 20 loaded tracks give "20".
            hashMap.put("offset", String.valueOf(userPublishedTracksFragment.tracks.size()));
            playerController.play(arrayList, i, hashMap, "userPublishedTracks", userPublishedTracksFragment.hasMore, true, false);
        }
    }
}
