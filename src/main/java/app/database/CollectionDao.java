package app.database;

import androidx.fragment.app.FragmentActivity;
import androidx.room.RoomDatabase;

import app.callbacks.AppUtils;
import app.ui.PlaybackListener;
import app.ui.SplashDialogTask;
import net.welretro.android.struct.Track;
import net.welretro.android.webservice.ApiClient;

/**
 * Room DAO of the recently_collections table: the database callers query, the insert adapter and
 * the shared statements they bind, all built against the same database.
 */
public final class CollectionDao {
    public final RoomDatabase database;
    public final Object insertAdapter;
    public final Object cache;
    public final Object deleteStatement;
    public final Object updateStatement;

    // The share-link role: the screen that shows the chooser, what is shared and who hears of it.
    // Callers fill the id, type and listener under the names below before each share().
    public final FragmentActivity host;
    public Track track;
    public String itemId;
    public String id;
    public String itemType;
    public String type;
    public String extra;
    public Object listener;
    public Object callback;
    public Object handler;

    public CollectionDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(database, 4);
        // Indexes 11, 12 and 13: delete all, delete by collection_id, update updated_at by
        // collection_id.
        this.cache = new CleanupStatement2(database, 11);
        this.deleteStatement = new CleanupStatement2(database, 12);
        this.updateStatement = new CleanupStatement2(database, 13);
        this.host = null;
    }

    public CollectionDao(FragmentActivity host) {
        this.database = null;
        this.insertAdapter = null;
        this.cache = null;
        this.deleteStatement = null;
        this.updateStatement = null;
        this.host = host;
    }

    /**
     * Asks the server for a share link of the item; SplashDialogTask kind 3 shows the chooser with
     * it and turns the listener's busy state off again.
     */
    public final void share() {
        if (listener == null) {
            listener = callback != null ? callback : handler;
        }
        String shareId = itemId != null ? itemId : id;
        String shareType = itemType != null ? itemType : (type != null ? type : extra);
        if (listener instanceof PlaybackListener) {
            ((PlaybackListener) listener).onToggle(true);
        }
        AppUtils.enqueueIfOnline(ApiClient.getApiService().generateShareLink(shareId, shareType), new SplashDialogTask(this, 3), host);
    }

    public final void show() {
        share();
    }

    public final void submit() {
        share();
    }

    public final void execute() {
        share();
    }
}
