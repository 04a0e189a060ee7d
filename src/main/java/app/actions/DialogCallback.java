package app.actions;

import app.callbacks.AppUtils;
import app.collection.RemoveCallback;
import app.dialog2.DialogActionListener;
import app.ui.MultiCallbackAdapter;

import net.welretro.android.activities.ActiveDevicesActivity;
import net.welretro.android.struct.MySession;
import net.welretro.android.webservice.ApiClient;

/**
 * Answer of a confirm dialog about one list item. kind 12: the active devices list, where target is
 * the list's MultiCallbackAdapter (its target the ActiveDevicesActivity) and item the MySession to
 * end; confirming removes that session on the server, and RemoveCallback drops the row.
 */
public final class DialogCallback implements DialogActionListener, app.dialogs2.CollectionActionListener {
    public final Object target;
    public final Object item;
    public final int position;
    public final int kind;

    public DialogCallback(Object target, Object item, int position, int kind) {
        this.target = target;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        ActiveDevicesActivity activity = (ActiveDevicesActivity) ((MultiCallbackAdapter) target).target;
        MySession session = (MySession) item;
        AppUtils.toggleLottieLoader(activity.getWindow().getDecorView().getRootView(), true);
        AppUtils.enqueueIfOnline(ApiClient.getApiService().removeSingleSession(session.getDeviceToken()),
                new RemoveCallback(activity, session, position, kind), activity);
    }

    // The options sheet of a collection in the user's list (kind 1): target is the list's
    // MemberCallbacks, item the UserCollection of the row and position its index.

    /** Edit renames the collection; the list's row takes the new name. */
    @Override
    public void onEdit(app.dialogs2.CollectionBottomSheet dialog) {
        dialog.dismiss();
        app.collection.MemberCallbacks callbacks = (app.collection.MemberCallbacks) target;
        app.collection.OwnerCollectionFragment.ActionDelegate.renameCollection(callbacks.owner.activity,
                (net.welretro.android.struct.UserCollection) item, callbacks);
    }

    /** Share asks the server for the collection's link and hands it to the share sheet (CollectionDao's share role). */
    @Override
    public void onShare() {
        app.collection.MemberCallbacks callbacks = (app.collection.MemberCallbacks) target;
        app.database.CollectionDao link = new app.database.CollectionDao(callbacks.owner.activity);
        link.itemId = String.valueOf(((net.welretro.android.struct.UserCollection) item).getId());
        link.extra = "user_collection";
        link.handler = new app.ui.PlaybackListener() {
            @Override
            public void onDismiss2() {
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onToggle(boolean enabled) {
                AppUtils.toggleLottieLoader(callbacks.owner.rootView, enabled);
            }
        };
        link.share();
    }

    /** The sheet's private/public pair: the sheet closes and the collection takes the other state; its row shows it. */
    @Override
    public void onOptionSelected(app.dialogs2.CollectionBottomSheet dialog) {
        dialog.dismiss();
        app.collection.MemberCallbacks callbacks = (app.collection.MemberCallbacks) target;
        net.welretro.android.struct.UserCollection collection = (net.welretro.android.struct.UserCollection) item;
        app.helpers.ImageLoader.updateCollectionPrivacy(callbacks.owner.activity, collection, new app.ui.NavigationListener() {
            @Override
            public void onOpen() {
                AppUtils.toggleLottieLoader(callbacks.owner.rootView, true);
            }

            @Override
            public void onClose() {
                AppUtils.toggleLottieLoader(callbacks.owner.rootView, false);
                callbacks.onCollectionUpdated(collection);
            }
        });
    }

    /** Delete asks first, then deletes the collection and drops its row from the list. */
    @Override
    public void onDelete() {
        app.collection.MemberCallbacks callbacks = (app.collection.MemberCallbacks) target;
        app.collection.UserCollectionsFragment fragment = callbacks.owner;
        net.welretro.android.struct.UserCollection collection = (net.welretro.android.struct.UserCollection) item;
        app.collection.OwnerCollectionFragment.ActionDelegate.deleteCollection(fragment.activity, fragment.rootView, collection,
                () -> app.collection.UserCollectionsFragment.removeCollection(fragment, collection));
    }
}
