/*
 * Fills one of three roles, chosen by the constructor. From an AppDatabase it holds the database,
 * a TrackDao and the my_config update statement. From two URIs and a description it answers the
 * input-content getters. From an adapter, track list and repository factory it forwards
 * onTracksLoaded to the adapter's fragment. Every other listener callback is empty.
 */
package app.database;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.lists.ElementAdapter;

import app.inputmethod.InputContentInfoProvider;
import app.fragments.ContentFragment;
import app.listener.SocialActionListener;

import net.welretro.android.database.AppDatabase;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.Track;

public final class ClipDataHolder implements InputContentInfoProvider, SocialActionListener {
    // Set only by the AppDatabase constructor, where this object serves as a Room DAO: the same
    // database, insert adapter and statements under the names its callers read.
    public Object database;
    public Object insertAdapter;
    public Object cache;

    public final Object obj3;
    public final Object obj2;
    public final Object obj;

    /**
     * Database role: obj3 is statement index 0, the UPDATE of my_config, exposed as cache.
     */
    public ClipDataHolder(final AppDatabase appDatabase) {
        this.obj = appDatabase;
        this.obj2 = new TrackDao(appDatabase, 25);
        new AtomicBoolean(false);
        this.obj3 = new CleanupStatement2(appDatabase, 0);
        this.database = this.obj;
        this.insertAdapter = this.obj2;
        this.cache = this.obj3;
    }

    @Override
    public Object getInfo() {
        // Returns null in every role.
        return null;
    }

    @Override
    public void requestPermission() {
    }

    /**
     * Content role: obj is the content URI, obj2 the description and obj3 the link URI, returned
     * unchanged by the three getters below.
     */
    public ClipDataHolder(final Uri uri, final ClipDescription clipDescription, final Uri uri2) {
        this.obj = uri;
        this.obj2 = clipDescription;
        this.obj3 = uri2;
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) this.obj2;
    }

    @Override
    public Uri getContentUri() {
        return (Uri) this.obj;
    }

    @Override
    public Uri getLinkUri() {
        return (Uri) this.obj3;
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
     * Ignores the list it is passed and shows the tracks captured at construction, with the given
     * n and the stored factory, on the fragment held in the adapter's kind field; works only on an
     * instance from the adapter constructor.
     */
    @Override
    public void onTracksLoaded(final int n, final ArrayList list) {
        ((ContentFragment) (Fragment) ((ElementAdapter) this.obj3).kind).showTracks((ArrayList) this.obj, n, (ContextRepositoryFactory) this.obj2);
    }

    @Override
    public void onTracksUpdated(final ArrayList list) {
    }

    public ClipDataHolder(final ElementAdapter elementAdapter, final ArrayList tracks, final ContextRepositoryFactory repositoryFactory) {
        this.obj3 = elementAdapter;
        this.obj = tracks;
        this.obj2 = repositoryFactory;
    }
}
