package app.database;

import android.animation.ValueAnimator;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.animation.ViewEffects;
import app.ui.lists.ElementAdapter;
import ui.motion.SwitchAnimatorListener;

import app.fragments.ContentFragment;
import app.listener.SocialActionListener;

import net.welretro.android.database.AppDatabase;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.Track;

/**
 * Fills one of three roles, chosen by the constructor. The no-argument form collects ViewEffects
 * state entries, each paired with an animator that reports to one shared SwitchAnimatorListener.
 * The AppDatabase form holds the database, a TrackDao and a CleanupStatement under six public
 * aliases. The adapter form forwards onTracksLoaded to the adapter's fragment; every other
 * callback is empty.
 */
public final class TrackListListener implements SocialActionListener {
    // Set only by the AppDatabase constructor, where this object serves as a Room DAO: the same
    // database, insert adapter and statements under the names its callers read.
    public Object database;
    public Object __db;
    public Object listener;
    public Object cache;
    public Object tracks;
    public Object owner;

    public final Object obj2;
    public final Object obj;
    public Object obj3;

    /**
     * Database role: obj is the database, obj3 a TrackDao of kind 24 and obj2 a CleanupStatement
     * of kind 29; database, __db and tracks all name the database.
     */
    public TrackListListener(final AppDatabase appDatabase) {
        this.obj = appDatabase;
        this.obj3 = new TrackDao(appDatabase, 24);
        this.obj2 = new CleanupStatement(appDatabase, 29);
        this.database = this.obj;
        this.__db = this.obj;
        this.listener = this.obj3;
        this.cache = this.obj2;
        this.tracks = this.obj;
        this.owner = this.obj2;
    }

    /**
     * Needs the no-argument constructor. Each call registers the one shared listener on the given
     * animator and appends the new state, so the list keeps the order of the calls; two calls give
     * two entries, both animators reporting to the same listener.
     */
    public void addState(final int[] specs, final ValueAnimator animator) {
        final ViewEffects state = new ViewEffects(specs, animator);
        animator.addListener((SwitchAnimatorListener) this.obj2);
        ((ArrayList) this.obj).add(state);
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
     * Needs the adapter constructor, where obj2 is the adapter and obj the tracks; the passed list
     * is ignored.
     */
    @Override
    public void onTracksLoaded(final int n, final ArrayList list) {
        ((ContentFragment) (Fragment) ((ElementAdapter) this.obj2).kind).showTracks((ArrayList) this.obj, n, (ContextRepositoryFactory) this.obj3);
    }

    @Override
    public void onTracksUpdated(final ArrayList list) {
    }

    /**
     * One SwitchAnimatorListener of kind 1, bound to this object, is made here and shared by every
     * animator that addState adds later.
     */
    public TrackListListener() {
        this.obj = new ArrayList<>();
        this.obj3 = null;
        this.obj2 = new SwitchAnimatorListener(this, 1);
    }

    public TrackListListener(final ElementAdapter elementAdapter, final ArrayList tracks, final ContextRepositoryFactory repositoryFactory) {
        this.obj2 = elementAdapter;
        this.obj = tracks;
        this.obj3 = repositoryFactory;
    }
}
