/*
 * Fills one of three roles, chosen by the constructor. From a list of TrackEntry items it builds
 * two parallel lists, the tracks and their ids, in matching order. From an AppDatabase it holds
 * the database, a TrackDao and the delete-navbar statement. From an adapter, track list and
 * repository factory it forwards onTracksLoaded to the adapter's fragment; the other callbacks are
 * empty.
 */
package app.database;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.ui.lists.ElementAdapter;

import app.entries.TrackEntry;
import app.identity.IdHolder;
import app.fragments.ContentFragment;
import app.listener.SocialActionListener;

import net.welretro.android.database.AppDatabase;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.Track;

public final class TrackListHolder implements SocialActionListener {
    // Set only by the AppDatabase constructor, where this object serves as a Room DAO: the same
    // database, insert adapter and statements under the names its callers read.
    public Object database;
    public Object insertionAdapter;

    public final Object obj2;
    public final Object obj;
    public final Object obj3;

    /**
     * obj2 gets each entry's track and obj3 its id, in the same order, so index i in both lists
     * describes entry i; an empty list gives two empty lists.
     */
    public TrackListHolder(final List list) {
        this.obj = list;
        this.obj2 = new ArrayList(list.size());
        this.obj3 = new ArrayList(list.size());
        for (int i = 0; i < list.size(); ++i) {
            ((ArrayList) this.obj2).add(((TrackEntry) list.get(i)).track.getTrack());
            // Each entry needs a non-null track and id; a null one throws NullPointerException
            // while the lists are built.
            final IdHolder id = ((TrackEntry) list.get(i)).id;
            ((ArrayList) this.obj3).add(id.getId());
        }
    }

    @Override
    public void onActionSelected(final Action action) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onTrackLiked(final Track track) {
    }

    @Override
    public void onTrackMoved(final int n, final Track track) {
    }

    @Override
    public void onTrackPlayedAt(final int n, final Track track) {
    }

    @Override
    public void onTrackRemoved(final Track track) {
    }

    @Override
    public void onTrackSelected(final Track track) {
    }

    @Override
    public void onTrackShared(final Track track) {
    }

    /**
     * Needs the adapter constructor: in the list role obj3 holds ids, not a factory, and the cast
     * would throw.
     */
    @Override
    public void onTracksLoaded(final int n, final ArrayList list) {
        ((ContentFragment) (Fragment) ((ElementAdapter) this.obj).kind).showTracks((ArrayList) this.obj2, n, (ContextRepositoryFactory) this.obj3);
    }

    @Override
    public void onTracksUpdated(final ArrayList list) {
    }

    /**
     * Database role: obj2 is the database, obj3 a TrackDao of kind 26 and obj statement index 1,
     * DELETE FROM navbar_items.
     */
    public TrackListHolder(final AppDatabase appDatabase) {
        this.obj2 = appDatabase;
        this.obj3 = new TrackDao(appDatabase, 26);
        this.obj = new CleanupStatement2(appDatabase, 1);
        this.database = this.obj2;
        this.insertionAdapter = this.obj3;
    }

    public TrackListHolder(final ElementAdapter elementAdapter, final ArrayList tracks, final ContextRepositoryFactory repositoryFactory) {
        this.obj = elementAdapter;
        this.obj2 = tracks;
        this.obj3 = repositoryFactory;
    }
}
