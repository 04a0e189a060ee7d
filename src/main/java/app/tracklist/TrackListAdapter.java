package app.tracklist;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.listeners.SocialActionListener;

import net.welretro.android.struct.Track;

/**
 * The plain track list of the collection, album, artist, chart, search and home screens: the base
 * rows with their limit and add-on details. screen is the number the opening screen passes;
 * listType names the row style its placeholders use.
 */
public final class TrackListAdapter extends TrackAdapter {
    public final int screen;
    public String listType;

    public TrackListAdapter(FragmentManager fragmentManager, ArrayList arrayList, FragmentActivity activity,
            SocialActionListener socialActionListener, int screen) {
        super(fragmentManager, arrayList, activity, socialActionListener);
        this.screen = screen;
    }

    @Override
    public final void bindItem(TrackViewHolder trackViewHolder, int i) {
        super.bindItem(trackViewHolder, i);
        bindTrackLimit(trackViewHolder, (Track) this.tracks.get(i));
    }

    /** Redraws every row, so the playing mark and the selection follow the player and the list. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    /** The bottom player's name for refresh: after the playing track changes, the rows are drawn again. */
    public final void reset() {
        refresh();
    }
}
