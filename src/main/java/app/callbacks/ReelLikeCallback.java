/*
 * Handles the reply to liking or unliking a reel: kind 0 adds the reel's id to likedReelIds and
 * stores a row, and any other kind removes the id and deletes its entry. Both branches stop
 * loading first, set MyApplication's userDataUpdated flag and report success through UiHelpers
 * with no listener. Only onApiSuccess is overridden, so messages and body-less successes get the
 * base ApiCallback handling.
 */
package app.callbacks;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.database.MediaEventForwarder;
import app.entities.FavoriteArtistEntity;
import app.database.TrackDao;
import app.query.AppQueries;
import androidx.room.RoomDatabase;
import app.ui.UserDataStore;
import io.sentry.config.UiHelpers;
import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Reel;
import net.welretro.android.webservice.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class ReelLikeCallback extends ApiCallback {
    public final FragmentActivity fragment;
    /**
     * 0 likes; every other value, negative ones included, unlikes.
     */
    public final int kind;
    public final Reel reel;

    public ReelLikeCallback(Reel reel, FragmentActivity fragmentActivity, int kind) {
        this.kind = kind;
        this.reel = reel;
        this.fragment = fragmentActivity;
    }

    @Override
    public final void onApiSuccess(Call call, Response response) {
        switch (this.kind) {
            case 0:
                stopLoading(false);
                UserDataStore userDataStore = UserDataStore.getInstance();
                Reel reel = this.reel;
                int id = reel.getId();
                ArrayList arrayList = (ArrayList) userDataStore.likedReelIds;
                // contains autoboxes the id; an id already listed is neither added nor inserted
                // again, so repeated successes keep a single entry.
                if (!arrayList.contains(id)) {
                    arrayList.add(Integer.valueOf(id));
                    FavoriteArtistEntity favoriteArtistEntity = new FavoriteArtistEntity();
                    favoriteArtistEntity.id = id;
                    AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
                    MediaEventForwarder reelDao = database.getMediaEventForwarder();
                    // The id is already in the list, so if the insert throws, the list keeps the
                    // id with no row. endTransaction runs in finally either way, and setTransactionSuccessful is
                    // reached only after a successful insert.
                    RoomDatabase localDatabase = (RoomDatabase) reelDao.timeline;
                    // The database is read from the forwarder's timeline field and the DAO from
                    // mediaSourceListener; the assertion throws inside a suspending transaction.
                    localDatabase.assertNotSuspendingTransaction();
                    localDatabase.beginTransaction();
                    try {
                        ((TrackDao) reelDao.mediaSourceListener).insert(favoriteArtistEntity);
                        localDatabase.setTransactionSuccessful();
                    } finally {
                        localDatabase.endTransaction();
                    }
                }
                // Set even when nothing changed, for example a like for an id that was already
                // listed.
                MyApplication.instance.userDataUpdated = true;
                UiHelpers.notifySuccess(this.fragment, null);
                break;
            default:
                stopLoading(false);
                UserDataStore userDataStore2 = UserDataStore.getInstance();
                Reel reel2 = this.reel;
                int id2 = reel2.getId();
                ArrayList arrayList2 = (ArrayList) userDataStore2.likedReelIds;
                // indexOf with the boxed id gives the position for remove(int); an unlisted id
                // skips AppQueries.deleteEntryById.
                if (arrayList2.contains(id2)) {
                    arrayList2.remove(arrayList2.indexOf(Integer.valueOf(id2)));
                    AppQueries.deleteEntryById(id2);
                }
                // As in the like branch, the flag is set whether or not the list changed.
                MyApplication.instance.userDataUpdated = true;
                UiHelpers.notifySuccess(this.fragment, null);
                break;
        }
    }
}
