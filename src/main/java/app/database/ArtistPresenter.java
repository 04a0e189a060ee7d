/*
 * Lets one class fill three unrelated roles, chosen by the constructor, with the three final
 * fields holding different objects in each role. Built from an AppDatabase, it holds the database,
 * a TrackDao and a CleanupStatement and exposes them under the DAO field names. Built from a view
 * holder, adapter and artist, it answers the artist menu callback. Built from an ExecutorService,
 * it wraps that service for execute and keeps a main-looper Handler beside it.
 */
package app.database;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.ExecutorService;

import net.welretro.android.database.AppDatabase;
import net.welretro.android.struct.Artist;

import app.callbacks2.ServiceExecutor;
import app.executor.HandlerExecutor;
import app.listener.ArtistListener;
import app.ui.lists.PayloadHolder;
import app.ui.lists.ArtistViewHolder2;
import app.ui.lists.MultiViewAdapter;

public final class ArtistPresenter implements ArtistListener {
    // Set only by the AppDatabase constructor, where this object serves as a Room DAO: the same
    // database, insert adapter and statements under the names its callers read.
    public Object database;
    public Object insertionAdapter;
    public Object target;
    public Object callback;
    // The follow callback (PayloadHolder) reads the view-holder role's objects under these names.
    public Object handler;

    public final Object obj2;
    public final Object obj3;
    public final Object obj;

    /**
     * Database role: obj is the database, obj2 a TrackDao of kind 23 and obj3 a CleanupStatement
     * of kind 28; the public fields then alias these same three objects.
     */
    public ArtistPresenter(final AppDatabase appDatabase) {
        this.obj = appDatabase;
        this.obj2 = new TrackDao(appDatabase, 23);
        this.obj3 = new CleanupStatement(appDatabase, 28);
        this.database = this.obj;
        this.insertionAdapter = this.obj2;
        this.target = this.obj;
        this.callback = this.obj3;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void showArtistMenu(final TextView textView) {
        // Works only on an instance from the view-holder constructor, where obj3 is the adapter
        // and obj the artist; the PayloadHolder of kind 0 carries this presenter and the clicked
        // TextView.
        io.sentry.config.UiHelpers.unfollowArtist((FragmentActivity) ((MultiViewAdapter) this.obj3).fragmentOrContext, (Artist) this.obj, new PayloadHolder(0, this, textView));
    }

    public ArtistPresenter(final ArtistViewHolder2 viewHolder, final MultiViewAdapter adapter, final Artist artist) {
        this.obj3 = adapter;
        this.obj = artist;
        this.obj2 = viewHolder;
        this.handler = viewHolder;
        this.callback = adapter;
        this.target = artist;
    }

    public ArtistPresenter(final ExecutorService executorService) {
        // The Handler is bound to the main looper, so it posts to the UI thread whatever thread
        // builds this object.
        this.obj2 = new Handler(Looper.getMainLooper());
        this.obj3 = new HandlerExecutor(this, 0);
        this.obj = new ServiceExecutor(executorService);
    }

    /**
     * Needs the ExecutorService constructor; in the other roles obj is not a ServiceExecutor and
     * the cast throws ClassCastException.
     */
    public void execute(final Runnable runnable) {
        ((ServiceExecutor) this.obj).execute(runnable);
    }
}
