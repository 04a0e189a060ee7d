package app.database;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.room.RoomDatabase;

import app.downloads.DownloadEntity;
import app.ui.FolderStore;

import net.welretro.android.R;
import net.welretro.android.struct.Track;

/**
 * Room DAO of the followed_collections table: the database callers query, the insert adapter
 * (also read as trackDao) and the shared statements they bind, all built against the same database.
 */
public final class FavoriteAlbumDao {
    public final RoomDatabase database;
    public final Object insertAdapter;
    public final Object trackDao;
    public final Object deleteStatement;
    public final Object deleteAllStatement;

    /** The player screen whose download button shows the state of the track on it (player form). */
    public Activity activity;
    /** The track last bound; the store's changes to other tracks leave the button alone. */
    public Track track;

    /**
     * The player and synced-lyrics screens' download-state binder: the button shows the bound
     * track as saved (selected) or queued/running (activated), and follows the download store.
     */
    public FavoriteAlbumDao(Activity activity) {
        this.database = null;
        this.insertAdapter = null;
        this.trackDao = null;
        this.deleteStatement = null;
        this.deleteAllStatement = null;
        this.activity = activity;
        if (activity instanceof LifecycleOwner) {
            FolderStore.getInstance().liveData.observe((LifecycleOwner) activity, entity -> {
                if (entity != null && track != null && entity.id == track.getId()) {
                    bind(track);
                }
            });
        }
    }

    public FavoriteAlbumDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new TrackDao(database, 16);
        this.trackDao = this.insertAdapter;
        // Indexes 17 and 18: delete by collection_id, delete all.
        this.deleteStatement = new CleanupStatement(database, 17);
        this.deleteAllStatement = new CleanupStatement(database, 18);
    }

    /** Shows the download state of track on the screen's download button. */
    public void bind(Track track) {
        this.track = track;
        if (activity == null || track == null) {
            return;
        }
        View button = activity.findViewById(R.id.player_download_button);
        if (button == null) {
            button = activity.findViewById(R.id.previewButton);
        }
        if (button == null) {
            return;
        }
        DownloadEntity entity = track.getDownloadEntity();
        for (DownloadEntity e : FolderStore.getInstance().downloads) {
            if (e.id == track.getId()) {
                entity = e;
            }
        }
        boolean saved = entity != null && (entity.completed || entity.isSaved);
        button.setSelected(saved);
        button.setActivated(entity != null && !saved && entity.isPending());
    }

    /** The synced-lyrics screen's name for bind. */
    public void update(Track track) {
        bind(track);
    }
}
