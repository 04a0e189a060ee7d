/*
 * Receives the result of the create or rename request started by CollectionNameDialog and updates
 * that dialog from it; mode 0 means create and any other value means rename. A successful create
 * shows a toast, notifies the dialog's listener, adds the collection to an open user collections
 * list, records its id in UserDataStore and the playlist table, and then closes the dialog. A
 * successful rename updates the argument collection's title, notifies and closes.
 * onSuccessWithoutBody hands the response to CollectionNameDialog.handleResponse, and onMessage
 * shows a general error or a server-unavailable toast.
 */
package app.dialogs2;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Objects;

import app.callbacks.AppUtils;
import app.collection.UserCollectionsFragment;
import app.ui.IdMatchingCollection;
import app.database.EntityInsertAdapter;
import app.database.PlaylistDao;
import app.entity.CollectionEntity;
import app.playback.BottomPlayer;
import androidx.room.RoomDatabase;
import app.ui.UserDataStore;
import app.ui.content.UserCollectionLoader;
import app.ui2.FragmentNav;
import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.GetUserCollectionResponse;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.webservice.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class CollectionRequestCallback extends ApiCallback {
    public final CollectionNameDialog dialog;
    /**
     * 0 selects the create handling, and every other value takes the default (rename) branches.
     */
    public final int mode;

    public CollectionRequestCallback(CollectionNameDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccessWithoutBody(Call call, Response response) {
        switch (mode) {
            case 0: {
                CollectionNameDialog.handleResponse(dialog, response);
                AppUtils.toggleLottieLoader(dialog.rootView, false);
                break;
            }
            default: {
                CollectionNameDialog.handleResponse(dialog, response);
                break;
            }
        }
    }

    @Override
    public final void onMessage(String message) {
        switch (mode) {
            case 0: {
                AppUtils.toggleLottieLoader(dialog.rootView, false);
                dialog.showError(dialog.activity.getString(R.string.general_error));
                break;
            }
            default: {
                AppUtils.toggleLottieLoader(dialog.rootView, false);
                // The incoming message is replaced, so rename failures always show the fixed
                // server-unavailable text.
                message = dialog.activity.getString(R.string.server_unavailable);
                AppUtils.showToast(dialog.activity, message);
                break;
            }
        }
    }

    @Override
    public final void onApiSuccess(Call call, Response response) {
        switch (mode) {
            case 0: {
                stopLoading(false);
                // The body's result must be a GetUserCollectionResponse.
                UserCollection userCollection = ((GetUserCollectionResponse) ((ApiResponse) response.body())
                        .getResult()).getUserCollection();

                ArrayList<Integer> trackIds = new ArrayList<>();
                if (dialog.getArguments() != null) {
                    Bundle args = dialog.getArguments();
                    Objects.requireNonNull(args);
                    trackIds.addAll(args.getIntegerArrayList("trackIds"));
                }

                String message;
                // A non-empty trackIds argument means tracks went into the new collection, so the
                // toast names the typed input instead of using the standard success text.
                if (trackIds.size() != 0) {
                    message = "به ''" + dialog.getInputName() + "'' در پلی\u200cلیست\u200cهای من اضافه شد.";
                    AppUtils.showToast(dialog.activity, message);
                } else {
                    message = dialog.activity.getString(R.string.new_user_collection_succesful);
                    AppUtils.showToast(dialog.activity, message);
                }

                // listener must be non-null here.
                dialog.listener.onCollectionUpdated(userCollection);

                // The fragment manager comes from the dialog's activity when that is MainActivity,
                // otherwise from the BottomPlayer singleton. With no activity, the list refresh
                // is skipped.
                FragmentActivity activity = dialog.activity;
                FragmentManager manager;
                if (activity != null) {
                    if (activity instanceof MainActivity) {
                        manager = ((MainActivity) activity).getSupportFragmentManager();
                    } else {
                        manager = BottomPlayer.getInstance().fragmentManager;
                    }
                } else {
                    manager = null;
                }
                // The new collection is added to the list only when a UserCollectionsFragment is
                // found in that manager and the response carried a collection.
                if (manager != null) {
                    UserCollectionsFragment collectionsFragment = FragmentNav.findUserCollectionsFragment(manager);
                    if (collectionsFragment != null && userCollection != null) {
                        UserCollectionLoader presenter = collectionsFragment.presenter;
                        new IdMatchingCollection(presenter.contentLayout, presenter.adapter, presenter.collections, 3)
                                .addItem(userCollection);
                    }
                }

                AppUtils.toggleLottieLoader(dialog.rootView, false);

                UserDataStore cache = UserDataStore.getInstance();
                int collectionId = userCollection.getId();
                // ownedCollectionIds prevents duplicates: contains boxes collectionId, so an id
                // already listed skips both the cache add and the database insert. For id 42 seen
                // for the first time, 42 is appended and a CollectionEntity with userCollectionId
                // 42 is inserted.
                ArrayList ids = (ArrayList) cache.ownedCollectionIds;
                if (!ids.contains(collectionId)) {
                    ids.add(Integer.valueOf(collectionId));
                    CollectionEntity entity = new CollectionEntity();
                    entity.userCollectionId = collectionId;
                    PlaylistDao dao = AppDatabase.getInstance(MyApplication.appContext).getPlaylistDao();
                    RoomDatabase database = (RoomDatabase) dao.database;
                    // Room's thread check runs before the transaction opens.
                    database.assertNotMainThread();
                    // endTransaction in finally commits only if setTransactionSuccessful was
                    // reached; if insert throws, the insert is rolled back and the exception
                    // propagates.
                    database.beginTransaction();
                    try {
                        ((EntityInsertAdapter) dao.insertAdapter).insert(entity);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                }

                dialog.dismiss();
                break;
            }
            default: {
                stopLoading(false);
                GetUserCollectionResponse updatedResponse = (GetUserCollectionResponse) ((ApiResponse) response.body())
                        .getResult();

                // The title is set on the object getCollection returns from the arguments, using
                // the title the server sent back rather than the typed text.
                dialog.getCollection()
                        .setTitle(updatedResponse.getUserCollection().getTitle());
                String message = dialog.activity.getString(R.string.collection_edit_message);
                AppUtils.showToast(dialog.activity, message);

                dialog.listener.onCollectionUpdated(updatedResponse.getUserCollection());
                AppUtils.toggleLottieLoader(dialog.rootView, false);
                dialog.dismiss();
                break;
            }
        }
    }
}
