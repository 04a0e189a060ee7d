package app.tracklist;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.listeners.SocialActionListener;

import net.welretro.android.struct.Track;

/**
 * The track list of a page (album, artist, collection, liked, newest, popular, exclusive,
 * published and search tracks, the home sections' track rows): every row with its details, limit
 * banner, selection and playing state. The adapter shows the list it is given, so a page that
 * changes that list calls refresh.
 */
public final class TrackListAdapter extends TrackAdapter {
    /**
     * Which list the rows belong to, as the page hands it over.
     */
    public final int listKind;
    /**
     * The row style the page picked for its placeholder rows (the exclusive tracks page).
     */
    public String listType;

    public TrackListAdapter(FragmentManager fragmentManager, ArrayList tracks, FragmentActivity activity,
                            SocialActionListener listener, int listKind) {
        super(fragmentManager, tracks, activity, listener);
        this.listKind = listKind;
    }

    @Override
    public final void bindItem(TrackViewHolder trackViewHolder, int i) {
        super.bindItem(trackViewHolder, i);
        bindTrackLimit(trackViewHolder, (Track) this.tracks.get(i));
    }

    /**
     * Redraws every row from the list.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
