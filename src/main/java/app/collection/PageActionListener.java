package app.collection;

import app.callbacks.AppUtils;
import app.callbacks.RequestCallback;

import events.EventSender;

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
    public void onSuccess() {
        page.showLoadingState(page.loadingIndicator, false);
    }

    @Override
    public void onQueueChanged() {
        CollectionFragment.showPlaylistDialog(page);
    }

    @Override
    public void onFailure() {
        // On failure the page goes back to followed. The flag, the broadcast event, the loading
        // state and the button are all updated together.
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
}
