/*
 * Handles the reply to liking (kind 0) or unliking (any other kind) a track. On success it stops
 * loading, sets the track's visual liked flag, and updates likedTrackIds with a matching local
 * insert or delete. When the activity is alive and a hidden page is found, that page's trackLikes
 * is updated as well. No listener is notified, and only onApiSuccess is overridden, so messages
 * and body-less successes get the base ApiCallback handling.
 */
package app.callbacks;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.database.CacheRepositoryFactory;
import app.entities.QueueEntity;
import app.database.TrackDao;
import androidx.room.RoomDatabase;
import app.tracks.TrackQueries;
import app.ui.UserDataStore;
import app.ui2.FragmentNav;
import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Track;
import net.welretro.android.webservice.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class TrackLikeCallback extends ApiCallback {
    public final FragmentActivity fragment;
    public final int kind;
    public final Track track;

    public TrackLikeCallback(Track track, FragmentActivity fragmentActivity, int kind) {
        this.kind = kind;
        this.track = track;
        this.fragment = fragmentActivity;
    }

    @Override
    public final void onApiSuccess(Call call, Response response) {
        switch (this.kind) {
            case 0:
                stopLoading(false);
                Track track = this.track;
                // The flag is set before the list check, so the track shows as liked even when its
                // id was already listed.
                track.setVisuallyLiked(true);
                UserDataStore userDataStore = UserDataStore.getInstance();
                int id = track.getId();
                ArrayList arrayList = (ArrayList) userDataStore.likedTrackIds;
                // contains autoboxes the id; only a new id is added and inserted, so a repeated
                // like leaves both the list and the table unchanged.
                if (!arrayList.contains(id)) {
                    arrayList.add(Integer.valueOf(id));
                    QueueEntity queueEntity = new QueueEntity();
                    queueEntity.id = id;
                    AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
                    CacheRepositoryFactory likedTrackDao = database.getCacheRepositoryFactory();
                    // endTransaction in finally closes the transaction even when the insert throws;
                    // setTransactionSuccessful runs only after the insert.
                    RoomDatabase localDatabase = (RoomDatabase) likedTrackDao.executorProvider;
                    // The database comes from the factory's executorProvider field and the DAO
                    // from databaseProvider; the assertion throws inside a suspending transaction.
                    localDatabase.assertNotSuspendingTransaction();
                    localDatabase.beginTransaction();
                    try {
                        ((TrackDao) likedTrackDao.databaseProvider).insert(queueEntity);
                        localDatabase.setTransactionSuccessful();
                    } finally {
                        localDatabase.endTransaction();
                    }
                }
                FragmentActivity fragmentActivity = this.fragment;
                // A finished activity skips only the page update; the list and table have already
                // changed by this point.
                if (AppUtils.isActivityAlive(fragmentActivity)) {
                    FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                    // findHiddenPage is called twice, once for the null test and once for the
                    // update, so both calls must yield the same page.
                    if (FragmentNav.findHiddenPage(fragmentManager) != null) {
                        FragmentNav.findHiddenPage(fragmentManager).trackLikes.setLiked(track, true);
                        break;
                    }
                }
                break;
            default:
                stopLoading(false);
                Track track2 = this.track;
                // Cleared before the list check, so the track shows as unliked even if its id was
                // not listed.
                track2.setVisuallyLiked(false);
                UserDataStore userDataStore2 = UserDataStore.getInstance();
                int id2 = track2.getId();
                ArrayList arrayList2 = (ArrayList) userDataStore2.likedTrackIds;
                // indexOf with the boxed id gives the position for remove(int); an id not listed
                // skips TrackQueries.deleteLikedTrack.
                if (arrayList2.contains(id2)) {
                    arrayList2.remove(arrayList2.indexOf(Integer.valueOf(id2)));
                    TrackQueries.deleteLikedTrack(id2);
                }
                FragmentActivity fragmentActivity2 = this.fragment;
                if (AppUtils.isActivityAlive(fragmentActivity2)) {
                    FragmentManager fragmentManager2 = fragmentActivity2.getSupportFragmentManager();
                    if (FragmentNav.findHiddenPage(fragmentManager2) != null) {
                        // The page receives false here, matching the true sent by the like branch.
                        FragmentNav.findHiddenPage(fragmentManager2).trackLikes.setLiked(track2, false);
                        break;
                    }
                }
                break;
        }
    }
}
