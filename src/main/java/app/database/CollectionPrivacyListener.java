package app.database;

import app.dialog2.ConfirmListener;
import app.listeners.CollectionChangeListener;
import app.tracklist.CollectionCallback;
import net.welretro.android.struct.UserCollection;

/**
 * The confirm answer of the collection privacy dialog (AppUtils.showCollectionEditor): a private
 * collection is to become public and a public one private, so the toggle passed on is the
 * collection's current private flag (true makes it public). Each listener given is told.
 */
public final class CollectionPrivacyListener implements ConfirmListener {
    public final CollectionCallback callback;
    public final CollectionChangeListener listener;
    public final UserCollection collection;

    public CollectionPrivacyListener(CollectionCallback callback, CollectionChangeListener listener, UserCollection collection) {
        this.callback = callback;
        this.listener = listener;
        this.collection = collection;
    }

    @Override
    public void onConfirm() {
        boolean makePublic = collection.isPrivate();
        if (callback != null) {
            callback.onFollowToggled(makePublic);
        }
        if (listener != null) {
            listener.onFollowToggled(makePublic);
        }
    }
}
