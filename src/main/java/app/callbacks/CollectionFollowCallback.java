/*
 * Handles the reply to one of four requests on a collection, chosen by kind: 0 follows and 1
 * unfollows a UserCollection, 2 removes a Collection from the saved set and any other value adds
 * one. On success each branch stops loading, updates the matching id list in UserDataStore with a
 * local insert or delete, and then notifies the listener through UiHelpers. Kinds 0 and 1 also set
 * the item's visual follow flag, and the two saved-set branches also pass the collection to the
 * player. On a message or a body-less success only the listener's failure path runs.
 */
package app.callbacks;

import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.collection.FollowCallback;
import app.collection.OwnerCollectionCallback;
import app.collection.PageActionListener;
import app.commands.ActionCommand;
import app.database.ActionModeHelper;
import app.database.FavoriteAlbumDao;
import app.database.queries.DatabaseQueries;
import app.entities.FavoriteAlbumEntity;
import app.entities.FavoriteVideoEntity;
import app.files.StorageUtils;
import app.database.TrackDao;
import androidx.room.RoomDatabase;
import app.ui.UserDataStore;
import app.ui2.FragmentNav;
import io.sentry.config.UiHelpers;
import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.webservice.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class CollectionFollowCallback extends ApiCallback {
    public final FragmentActivity fragment;
    /**
     * Cast to UserCollection for kinds 0 and 1 and to Collection for all others, so its runtime
     * type must match the kind.
     */
    public final Parcelable item;
    /**
     * Cast per kind to FollowCallback, OwnerCollectionCallback, ActionCommand or
     * PageActionListener, in that order, and the same cast is used in all three handlers.
     */
    public final RequestCallback listener;
    /**
     * Selects the branch in every handler; any value other than 0, 1 or 2 falls to default, so
     * kind 3 and kind -1 both add to the saved set.
     */
    public final int kind;

    public CollectionFollowCallback(Parcelable parcelable, FragmentActivity fragmentActivity, RequestCallback requestCallback, int kind) {
        this.kind = kind;
        this.item = parcelable;
        this.fragment = fragmentActivity;
        this.listener = requestCallback;
    }

    @Override
    public final void onApiSuccess(Call call, Response response) {
        switch (this.kind) {
            case 0:
                stopLoading(false);
                UserCollection userCollection = (UserCollection) item;
                // The flag is set before the id check, so the item shows as followed even when its
                // id was already in the list.
                userCollection.setVisuallyFollowed(true);
                UserDataStore userDataStore = UserDataStore.getInstance();
                int id = userCollection.getId();
                ArrayList arrayList = (ArrayList) userDataStore.followedCollectionIds;
                // contains autoboxes the id; only an id not yet listed is added and inserted, so a
                // repeated success writes no second row.
                if (!arrayList.contains(id)) {
                    arrayList.add(Integer.valueOf(id));
                    // The stored row carries only the collection id.
                    FavoriteVideoEntity favoriteVideoEntity = new FavoriteVideoEntity();
                    favoriteVideoEntity.id = id;
                    AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
                    ActionModeHelper userCollectionDao = database.getActionModeHelper();
                    // The id is in the list before the insert, so an insert that throws leaves the
                    // list and the table out of step. endTransaction in finally always closes the
                    // transaction, and setTransactionSuccessful runs only after the insert succeeds.
                    RoomDatabase localDatabase = (RoomDatabase) userCollectionDao.callback;
                    // The assertion throws when called inside a suspending transaction; the
                    // database and the DAO are read from fields of the helper returned by
                    // AppDatabase.
                    localDatabase.assertNotSuspendingTransaction();
                    localDatabase.beginTransaction();
                    try {
                        ((TrackDao) userCollectionDao.context).insert(favoriteVideoEntity);
                        localDatabase.setTransactionSuccessful();
                    } finally {
                        localDatabase.endTransaction();
                    }
                }
                // The listener is notified only after the list and table are updated, so it sees
                // the new state.
                UiHelpers.notifySuccess(this.fragment, (FollowCallback) this.listener);
                break;
            case 1:
                stopLoading(false);
                UserCollection userCollection2 = (UserCollection) item;
                // Cleared before the id check, so the item shows as unfollowed even if its id was
                // not listed.
                userCollection2.setVisuallyFollowed(false);
                UserDataStore userDataStore2 = UserDataStore.getInstance();
                int id2 = userCollection2.getId();
                ArrayList arrayList2 = (ArrayList) userDataStore2.followedCollectionIds;
                // indexOf with the boxed id gives the position for remove(int); an id that was not
                // listed skips the stored-download delete.
                if (arrayList2.contains(id2)) {
                    arrayList2.remove(arrayList2.indexOf(Integer.valueOf(id2)));
                    StorageUtils.deleteStoredDownload(id2);
                }
                // Unlike kinds 2 and above, this branch does not contact the player.
                UiHelpers.notifySuccess(this.fragment, (OwnerCollectionCallback) this.listener);
                break;
            case 2:
                stopLoading(false);
                UserDataStore userDataStore3 = UserDataStore.getInstance();
                Collection collection = (Collection) item;
                int id3 = collection.getId();
                ArrayList arrayList3 = (ArrayList) userDataStore3.savedCollectionIds;
                // Same removal pattern as kind 1: only a listed id is removed and deleted through
                // DatabaseQueries, so a second removal does nothing more.
                if (arrayList3.contains(id3)) {
                    arrayList3.remove(arrayList3.indexOf(Integer.valueOf(id3)));
                    DatabaseQueries.deleteById(id3);
                }
                FragmentActivity fragmentActivity = this.fragment;
                // The player hears of the change only while the activity is alive; the list and
                // the table are updated regardless. UiHelpers is still called when the activity is not
                // alive.
                if (AppUtils.isActivityAlive(fragmentActivity)) {
                    // This branch passes false and the adding branch passes true for the same
                    // collection.
                    FragmentNav.sendCollectionToPlayer(fragmentActivity.getSupportFragmentManager(), collection, false);
                }
                UiHelpers.notifySuccess(fragmentActivity, (ActionCommand) this.listener);
                break;
            default:
                stopLoading(false);
                UserDataStore userDataStore4 = UserDataStore.getInstance();
                Collection collection2 = (Collection) item;
                int id4 = collection2.getId();
                ArrayList arrayList4 = (ArrayList) userDataStore4.savedCollectionIds;
                // Mirrors kind 0 for the saved list: the id is listed first, then inserted in a
                // transaction, and an already listed id skips both.
                if (!arrayList4.contains(id4)) {
                    arrayList4.add(Integer.valueOf(id4));
                    FavoriteAlbumEntity favoriteAlbumEntity = new FavoriteAlbumEntity();
                    favoriteAlbumEntity.id = id4;
                    AppDatabase database2 = AppDatabase.getInstance(MyApplication.appContext);
                    FavoriteAlbumDao collectionDao = database2.getFavoriteAlbumDao();
                    // Here the database comes from the FavoriteAlbumDao's database field and the
                    // DAO from its trackDao field.
                    RoomDatabase localDatabase2 = (RoomDatabase) collectionDao.database;
                    localDatabase2.assertNotSuspendingTransaction();
                    localDatabase2.beginTransaction();
                    try {
                        ((TrackDao) collectionDao.trackDao).insert(favoriteAlbumEntity);
                        localDatabase2.setTransactionSuccessful();
                    } finally {
                        localDatabase2.endTransaction();
                    }
                }
                FragmentActivity fragmentActivity2 = this.fragment;
                if (AppUtils.isActivityAlive(fragmentActivity2)) {
                    FragmentNav.sendCollectionToPlayer(fragmentActivity2.getSupportFragmentManager(), collection2, true);
                }
                UiHelpers.notifySuccess(fragmentActivity2, (PageActionListener) this.listener);
                break;
        }
    }

    @Override
    public final void onMessage(String str) {
        // The message text is ignored; the branches differ only in how the listener is cast.
        switch (this.kind) {
            case 0:
                UiHelpers.notifyFailure(this.fragment, (FollowCallback) this.listener);
                break;
            case 1:
                UiHelpers.notifyFailure(this.fragment, (OwnerCollectionCallback) this.listener);
                break;
            case 2:
                UiHelpers.notifyFailure(this.fragment, (ActionCommand) this.listener);
                break;
            default:
                UiHelpers.notifyFailure(this.fragment, (PageActionListener) this.listener);
                break;
        }
    }

    /**
     * No list, table or player is touched on this path, whatever the kind.
     */
    @Override
    public final void onSuccessWithoutBody(Call call, Response response) {
        // For every kind the base handling runs before UiHelpers.notifyFailure.
        switch (this.kind) {
            case 0:
                super.onSuccessWithoutBody(call, response);
                UiHelpers.notifyFailure(this.fragment, (FollowCallback) this.listener);
                break;
            case 1:
                super.onSuccessWithoutBody(call, response);
                UiHelpers.notifyFailure(this.fragment, (OwnerCollectionCallback) this.listener);
                break;
            case 2:
                super.onSuccessWithoutBody(call, response);
                UiHelpers.notifyFailure(this.fragment, (ActionCommand) this.listener);
                break;
            default:
                super.onSuccessWithoutBody(call, response);
                UiHelpers.notifyFailure(this.fragment, (PageActionListener) this.listener);
                break;
        }
    }
}
