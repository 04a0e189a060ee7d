package app.collection;

import app.callbacks.AppUtils;
import app.callbacks.RequestCallback;

import net.welretro.android.main.MyApplication;

import app.ui.DeleteListener;
import app.ui.PlaybackListener;
import app.ui2.QueueListener;

public final class PageActionListener implements RequestCallback,
        QueueListener, DeleteListener, PlaybackListener {
    public final CollectionFragment page;

    public PageActionListener(CollectionFragment page) {
        this.page = page;
    }

    @Override
    public void onDismiss2() {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onFailure() {
        page.showLoadingState(page.loadingIndicator, false);
    }

    @Override
    public void onQueueChanged() {
        CollectionFragment.showPlaylistDialog(page);
    }

    @Override
    public void onSuccess() {
        // A done follow shows the page followed (as ActionCommand's onSuccess shows an unfollow).
        // The flag, the broadcast event, the loading state and the button are all updated together.
        CollectionFragment p = page;
        p.isFollowed = true;
        p.isFollowing = true;
        EventSender.send(EventSender.create(p.eventPayload));
        p.showLoadingState(p.loadingIndicator, false);
        p.updateFollowButton(true);
    }

    @Override
    public void onDeleted() {
        page.tracksAdapter.refresh();
    }

    @Override
    public void onToggle(boolean record) {
        // Passes the flag straight to the page's loading state.
        AppUtils.setLoadingState(page.rootView, record);
    }

    /**
     * Tells the app's open screens about a change on this screen (a collection whose follow state
     * went back) through a local broadcast that carries the changed item.
     */
    public static final class EventSender {
        public static final String ACTION_ITEM_CHANGED = "net.welretro.android.ITEM_CHANGED";
        public static final String EXTRA_PAYLOAD = "payload";

        /** The event for payload; a payload that isn't Parcelable travels as its text. */
        public static android.content.Intent create(Object payload) {
            android.content.Intent intent = new android.content.Intent(ACTION_ITEM_CHANGED);
            if (payload instanceof android.os.Parcelable) {
                intent.putExtra(EXTRA_PAYLOAD, (android.os.Parcelable) payload);
            } else if (payload != null) {
                intent.putExtra(EXTRA_PAYLOAD, payload.toString());
            }
            return intent;
        }

        public static void send(android.content.Intent event) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(MyApplication.appContext).sendBroadcast(event);
        }
    }
}
