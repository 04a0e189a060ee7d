/*
 * Reconciles eight groups of locally stored ids with newly supplied id lists, then mirrors each
 * new list into the activity's cacheManager. The constructor takes the groups as positional
 * new/old pairs. run() walks them in a fixed order: queue, favorite tracks, albums, artists,
 * videos, playlists, recent tracks, categories. For each group it inserts entities built from
 * subtractLists(new, old) inside that group's own Room transaction, deletes subtractLists(old,
 * new) one id at a time through a per-group helper, and finally replaces the matching cache list.
 * A null new list skips that group's database work and leaves its cache list untouched.
 */
package app.dialogs;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.AppUtils;
import app.data.util.AppDataUtils;
import app.database.ActionModeHelper;
import app.database.CacheRepositoryFactory;
import app.database.CategoryDao;
import app.database.EntityInsertAdapter;
import app.database.FavoriteAlbumDao;
import app.database.MediaEventForwarder;
import app.database.NavbarManager;
import app.database.PendingMessenger;
import app.database.PlaylistDao;
import app.database.queries.DatabaseQueries;
import app.entities.CategoryEntity;
import app.entities.DownvoteEntity;
import app.entities.FavoriteAlbumEntity;
import app.entities.FavoriteArtistEntity;
import app.entities.FavoriteTrackEntity;
import app.entities.FavoriteVideoEntity;
import app.entities.PlaylistEntity;
import app.entities.QueueEntity;
import app.files.StorageUtils;
import app.query.AppQueries;

import net.welretro.android.activities.MainActivity;
import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;
import androidx.room.RoomDatabase;

/**
 * All fields are final and set once by the constructor. run() never writes to the id lists itself,
 * so if a caller keeps changing them, the outcome depends on when run() executes.
 */
public final class MainSyncTask implements Runnable {
    /**
     * Supplies cacheManager, whose lists receive each group's new ids after that group's database
     * step.
     */
    public final MainActivity activity;
    /**
     * Each new/old field pair forms one group. A null new list disables the whole group, and the
     * old list is read only when the new one is non-null.
     */
    public final List newQueueIds;
    public final List oldQueueIds;
    public final List newFavoriteTrackIds;
    public final List oldFavoriteTrackIds;
    public final List newFavoriteAlbumIds;
    public final List oldFavoriteAlbumIds;
    public final List newFavoriteArtistIds;
    public final List oldFavoriteArtistIds;
    public final List newFavoriteVideoIds;
    public final List oldFavoriteVideoIds;
    public final List newPlaylistIds;
    public final List oldPlaylistIds;
    public final List newRecentTrackIds;
    public final List oldRecentTrackIds;
    public final List newCategoryIds;
    public final List oldCategoryIds;

    /**
     * Parameters arrive in eight alternating pairs, new ids as List and previous ids as ArrayList,
     * in the order run() processes them. All of them are raw lists, so swapping two arguments
     * compiles and silently pairs the wrong groups.
     */
    public MainSyncTask(MainActivity mainActivity, List list, ArrayList arrayList, List list2, ArrayList arrayList2, List list3, ArrayList arrayList3, List list4, ArrayList arrayList4, List list5, ArrayList arrayList5, List list6, ArrayList arrayList6, List list7, ArrayList arrayList7, List list8, ArrayList arrayList8) {
        this.activity = mainActivity;
        this.newQueueIds = list;
        this.oldQueueIds = arrayList;
        this.newFavoriteTrackIds = list2;
        this.oldFavoriteTrackIds = arrayList2;
        this.newFavoriteAlbumIds = list3;
        this.oldFavoriteAlbumIds = arrayList3;
        this.newFavoriteArtistIds = list4;
        this.oldFavoriteArtistIds = arrayList4;
        this.newFavoriteVideoIds = list5;
        this.oldFavoriteVideoIds = arrayList5;
        this.newPlaylistIds = list6;
        this.oldPlaylistIds = arrayList6;
        this.newRecentTrackIds = list7;
        this.oldRecentTrackIds = arrayList7;
        this.newCategoryIds = list8;
        this.oldCategoryIds = arrayList8;
    }

    /**
     * Does blocking database work on whatever thread executes it; nothing here switches threads or
     * reports completion.
     */
    @Override
    public final void run() {
        // For each pair: store ids missing from the old list in one transaction,
        // remove ids missing from the new list, then refresh the cached copy.
        List list = this.newQueueIds;
        // Group 1 is the queue. Everything up to the cache refresh below is skipped when no new
        // queue list was supplied.
        if (list != null) {
            List list2 = this.oldQueueIds;
            // Argument order matters: (new, old) selects what to insert, and the reversed call
            // further down selects what to delete.
            ArrayList arrayListSubtractLists = MainActivity.subtractLists(list, list2);
            // When subtractLists returns nothing, no transaction is opened at all, but the
            // deletion loop still runs.
            if (AppUtils.isNotEmpty(arrayListSubtractLists)) {
                // Each id becomes a fresh QueueEntity with only its id set; every other field
                // keeps whatever the QueueEntity constructor leaves.
                ArrayList arrayList = new ArrayList<>();
                for (Integer integer : (ArrayList<Integer>) arrayListSubtractLists) {
                    QueueEntity queueEntity = new QueueEntity();
                    queueEntity.id = integer;
                    arrayList.add(queueEntity);
                }
                // This DAO holds the Room database in its executorProvider field and the insertion
                // adapter in databaseProvider; both are cast before use.
                CacheRepositoryFactory queueDao = AppDatabase.getInstance(MyApplication.appContext).getCacheRepositoryFactory();
                // setTransactionSuccessful() is reached only when the insert returns normally. The
                // finally block runs endTransaction()
                // on every path.
                RoomDatabase database = (RoomDatabase) queueDao.executorProvider;
                // Room's guard against opening a blocking transaction inside a suspending one; it
                // runs before beginTransaction, so misuse fails before anything is written.
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                // If insert throws, endTransaction rolls this group back and the exception leaves
                // run(). Groups already processed stay committed, while this group's deletions,
                // its cache refresh and all later groups are skipped.
                try {
                    ((androidx.room.EntityInsertionAdapter) queueDao.databaseProvider).insert(arrayList);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
            // Deletion happens after the insert has committed and outside any transaction, one
            // helper call per id, so a failure partway through keeps the earlier deletions.
            for (Integer integer : (ArrayList<Integer>) MainActivity.subtractLists(list2, list)) {
                app.cursor.AppUtils.deleteRowById(integer);
            }
        }
        // The cache lists are cast to ArrayList and edited in place with clear() and addAll(), so
        // code holding the same list object sees the new contents.
        MainActivity mainActivity = this.activity;
        ArrayList arrayList2 = (ArrayList) mainActivity.cacheManager.likedTracks;
        // The cache mirrors the new ids exactly, whatever the database step did. For new [1,2,3]
        // and old [2,4], the rule stated at the top of run() inserts 1 and 3 and deletes 4, and
        // likedTracks ends as [1,2,3].
        if (list != null) {
            arrayList2.clear();
            arrayList2.addAll(list);
        }
        // Group 2, favorite tracks, follows the same steps. FavoriteTrackEntity rows go through
        // getNavbarManager(), removals through AppDataUtils.deleteRecentTrack, and the cache
        // target is followingArtists.
        List list3 = this.newFavoriteTrackIds;
        if (list3 != null) {
            List list4 = this.oldFavoriteTrackIds;
            ArrayList arrayListSubtractLists2 = MainActivity.subtractLists(list3, list4);
            if (AppUtils.isNotEmpty(arrayListSubtractLists2)) {
                ArrayList arrayList3 = new ArrayList<>();
                for (Integer integer : (ArrayList<Integer>) arrayListSubtractLists2) {
                    FavoriteTrackEntity favoriteTrackEntity = new FavoriteTrackEntity();
                    favoriteTrackEntity.id = integer;
                    arrayList3.add(favoriteTrackEntity);
                }
                NavbarManager favoriteTrackDao = AppDatabase.getInstance(MyApplication.appContext).getNavbarManager();
                RoomDatabase database = (RoomDatabase) favoriteTrackDao.database;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    ((androidx.room.EntityInsertionAdapter) favoriteTrackDao.insertAdapter).insert(arrayList3);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
            for (Integer integer : (ArrayList<Integer>) MainActivity.subtractLists(list4, list3)) {
                AppDataUtils.deleteRecentTrack(integer);
            }
        }
        ArrayList arrayList4 = (ArrayList) mainActivity.cacheManager.followingArtists;
        if (list3 != null) {
            arrayList4.clear();
            arrayList4.addAll(list3);
        }
        // Group 3, favorite albums: rows go through getFavoriteAlbumDao(), removals through
        // DatabaseQueries.deleteById, and the cache target is followingCollections.
        List list5 = this.newFavoriteAlbumIds;
        if (list5 != null) {
            List list6 = this.oldFavoriteAlbumIds;
            ArrayList arrayListSubtractLists3 = MainActivity.subtractLists(list5, list6);
            if (AppUtils.isNotEmpty(arrayListSubtractLists3)) {
                ArrayList arrayList5 = new ArrayList<>();
                for (Integer integer : (ArrayList<Integer>) arrayListSubtractLists3) {
                    FavoriteAlbumEntity favoriteAlbumEntity = new FavoriteAlbumEntity();
                    favoriteAlbumEntity.id = integer;
                    arrayList5.add(favoriteAlbumEntity);
                }
                FavoriteAlbumDao favoriteAlbumDao = AppDatabase.getInstance(MyApplication.appContext).getFavoriteAlbumDao();
                RoomDatabase database = (RoomDatabase) favoriteAlbumDao.database;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    ((androidx.room.EntityInsertionAdapter) favoriteAlbumDao.insertAdapter).insert(arrayList5);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
            for (Integer integer : (ArrayList<Integer>) MainActivity.subtractLists(list6, list5)) {
                DatabaseQueries.deleteById(integer);
            }
        }
        ArrayList arrayList6 = (ArrayList) mainActivity.cacheManager.followingCollections;
        if (list5 != null) {
            arrayList6.clear();
            arrayList6.addAll(list5);
        }
        // Group 4, favorite artists: rows go through getMediaEventForwarder(), removals through
        // AppQueries.deleteEntryById, and the cache target is likedReels.
        List list7 = this.newFavoriteArtistIds;
        if (list7 != null) {
            List list8 = this.oldFavoriteArtistIds;
            ArrayList arrayListSubtractLists4 = MainActivity.subtractLists(list7, list8);
            if (AppUtils.isNotEmpty(arrayListSubtractLists4)) {
                ArrayList arrayList7 = new ArrayList<>();
                for (Integer integer : (ArrayList<Integer>) arrayListSubtractLists4) {
                    FavoriteArtistEntity favoriteArtistEntity = new FavoriteArtistEntity();
                    favoriteArtistEntity.id = integer;
                    arrayList7.add(favoriteArtistEntity);
                }
                MediaEventForwarder favoriteArtistDao = AppDatabase.getInstance(MyApplication.appContext).getMediaEventForwarder();
                RoomDatabase database = (RoomDatabase) favoriteArtistDao.database;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    ((androidx.room.EntityInsertionAdapter) favoriteArtistDao.insertAdapter).insert(arrayList7);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
            for (Integer integer : (ArrayList<Integer>) MainActivity.subtractLists(list8, list7)) {
                AppQueries.deleteEntryById(integer);
            }
        }
        ArrayList arrayList8 = (ArrayList) mainActivity.cacheManager.likedReels;
        if (list7 != null) {
            arrayList8.clear();
            arrayList8.addAll(list7);
        }
        // Group 5, favorite videos: rows go through getActionModeHelper(), whose db field holds
        // the database and whose context field holds the insertion adapter. Removals go through
        // StorageUtils.deleteStoredDownload, and the cache target is followingUserCollections.
        List list9 = this.newFavoriteVideoIds;
        if (list9 != null) {
            List list10 = this.oldFavoriteVideoIds;
            ArrayList arrayListSubtractLists5 = MainActivity.subtractLists(list9, list10);
            if (AppUtils.isNotEmpty(arrayListSubtractLists5)) {
                ArrayList arrayList9 = new ArrayList<>();
                for (Integer integer : (ArrayList<Integer>) arrayListSubtractLists5) {
                    FavoriteVideoEntity favoriteVideoEntity = new FavoriteVideoEntity();
                    favoriteVideoEntity.id = integer;
                    arrayList9.add(favoriteVideoEntity);
                }
                ActionModeHelper favoriteVideoDao = AppDatabase.getInstance(MyApplication.appContext).getActionModeHelper();
                RoomDatabase database = (RoomDatabase) favoriteVideoDao.db;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    ((androidx.room.EntityInsertionAdapter) favoriteVideoDao.context).insert(arrayList9);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
            for (Integer integer : (ArrayList<Integer>) MainActivity.subtractLists(list10, list9)) {
                StorageUtils.deleteStoredDownload(integer);
            }
        }
        ArrayList arrayList10 = (ArrayList) mainActivity.cacheManager.followingUserCollections;
        if (list9 != null) {
            arrayList10.clear();
            arrayList10.addAll(list9);
        }
        // Group 6, playlists: each id goes into PlaylistEntity.userCollectionId, and insertion
        // uses the app's EntityInsertAdapter type rather than Room's EntityInsertionAdapter.
        // Removals go through AppQueries.deleteRecordById, and the cache target is
        // userCollections.
        List list11 = this.newPlaylistIds;
        if (list11 != null) {
            List list12 = this.oldPlaylistIds;
            ArrayList arrayListSubtractLists6 = MainActivity.subtractLists(list11, list12);
            if (AppUtils.isNotEmpty(arrayListSubtractLists6)) {
                ArrayList arrayList11 = new ArrayList<>();
                for (Integer integer : (ArrayList<Integer>) arrayListSubtractLists6) {
                    PlaylistEntity playlistEntity = new PlaylistEntity();
                    playlistEntity.userCollectionId = integer;
                    arrayList11.add(playlistEntity);
                }
                PlaylistDao playlistDao = AppDatabase.getInstance(MyApplication.appContext).getPlaylistDao();
                RoomDatabase database = (RoomDatabase) playlistDao.database;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    ((EntityInsertAdapter) playlistDao.insertAdapter).insert(arrayList11);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
            for (Integer integer : (ArrayList<Integer>) MainActivity.subtractLists(list12, list11)) {
                AppQueries.deleteRecordById(integer);
            }
        }
        ArrayList arrayList12 = (ArrayList) mainActivity.cacheManager.userCollections;
        if (list11 != null) {
            arrayList12.clear();
            arrayList12.addAll(list11);
        }
        // Group 7, recent tracks: CategoryEntity rows go through getCategoryDao(), again via
        // EntityInsertAdapter. Removals go through DatabaseQueries.deleteRecentCollection, and the
        // cache target is upVotes.
        List list13 = this.newRecentTrackIds;
        if (list13 != null) {
            List list14 = this.oldRecentTrackIds;
            ArrayList arrayListSubtractLists7 = MainActivity.subtractLists(list13, list14);
            if (AppUtils.isNotEmpty(arrayListSubtractLists7)) {
                ArrayList arrayList13 = new ArrayList<>();
                for (Integer integer : (ArrayList<Integer>) arrayListSubtractLists7) {
                    // Explicit unboxing before brilavioId is set. A null id in the list throws
                    // NullPointerException here, before this group's transaction is opened.
                    int iIntValue7 = integer;
                    CategoryEntity upvoteEntity = new CategoryEntity();
                    upvoteEntity.brilavioId = iIntValue7;
                    arrayList13.add(upvoteEntity);
                }
                CategoryDao recentTrackDao = AppDatabase.getInstance(MyApplication.appContext).getCategoryDao();
                RoomDatabase database = (RoomDatabase) recentTrackDao.database;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    ((EntityInsertAdapter) recentTrackDao.insertAdapter).insert(arrayList13);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
            for (Integer integer : (ArrayList<Integer>) MainActivity.subtractLists(list14, list13)) {
                DatabaseQueries.deleteRecentCollection(integer);
            }
        }
        ArrayList arrayList14 = (ArrayList) mainActivity.cacheManager.upVotes;
        if (list13 != null) {
            arrayList14.clear();
            arrayList14.addAll(list13);
        }
        // Group 8, categories: DownvoteEntity rows go through getPendingMessenger(), removals
        // through app.cursor.AppUtils.deleteRecentCollection, and the cache target is downVotes.
        // This group runs only if all seven earlier groups finished without throwing.
        List list15 = this.newCategoryIds;
        if (list15 != null) {
            List list16 = this.oldCategoryIds;
            ArrayList arrayListSubtractLists8 = MainActivity.subtractLists(list15, list16);
            if (AppUtils.isNotEmpty(arrayListSubtractLists8)) {
                ArrayList arrayList15 = new ArrayList<>();
                for (Integer integer : (ArrayList<Integer>) arrayListSubtractLists8) {
                    int iIntValue8 = integer;
                    DownvoteEntity downvoteEntity = new DownvoteEntity();
                    downvoteEntity.brilavioId = iIntValue8;
                    arrayList15.add(downvoteEntity);
                }
                PendingMessenger categoryDao = AppDatabase.getInstance(MyApplication.appContext).getPendingMessenger();
                RoomDatabase database = (RoomDatabase) categoryDao.database;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    ((androidx.room.EntityInsertionAdapter) categoryDao.insertAdapter).insert(arrayList15);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
            for (Integer integer : (ArrayList<Integer>) MainActivity.subtractLists(list16, list15)) {
                app.cursor.AppUtils.deleteRecentCollection(integer);
            }
        }
        ArrayList arrayList16 = (ArrayList) mainActivity.cacheManager.downVotes;
        if (list15 != null) {
            arrayList16.clear();
            // This is the last write in run(); nothing is returned or signalled afterwards.
            arrayList16.addAll(list15);
        }
    }
}
