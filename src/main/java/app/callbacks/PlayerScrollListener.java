/*
 * Drives paging and scroll-to-top for the player screen's list. On each scroll it records the
 * visible positions. When five or fewer items remain past the last fully visible one, and neither
 * the load state nor the playback manager is loading, it shows the load-more view and marks the
 * manager as loading. It then asks the shared track queue for its next page and gives the queue a
 * fresh callback.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.TrackQueue;
import app.player2.PlaybackManager;
import app.player2.TrackLoadCallback;
import utils.AppUtils;

import net.welretro.android.activities.PlayerActivity;

public final class PlayerScrollListener extends RecyclerView.OnScrollListener {
    public final PlayerActivity activity;

    public PlayerScrollListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        final PlayerActivity screen = activity;

        LinearLayoutManager layoutManager = (LinearLayoutManager) screen.recyclerView.getLayoutManager();
        // Holds the last completely visible position. For example, 40 items with position 36 gives
        // 40 - 36 = 4, which is at most 5 and so triggers a request.
        screen.firstVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

        // request the next page when the list is close to its end
        if (screen.loadState.getItems().size() - screen.firstVisibleItem <= 5 && !screen.loadState.isLoading()) {
            PlaybackManager playbackManager = screen.playbackManager;

            if (playbackManager != null) {
                View root = AppUtils.getRootView2(screen.contentHost);
                if (!playbackManager.loading) {
                    // make the loading layout visible
                    AppUtils.setLoadMoreVisible(root, true);

                    TrackQueue trackQueue = TrackQueue.getInstance();

                    // The flag is set before the load starts, so later scroll events skip this
                    // block while it stays true.
                    playbackManager.loading = true;
                    trackQueue.loadNextPage();
                    // create a fresh listener
                    trackQueue.listener = new TrackLoadCallback(
                            playbackManager, trackQueue, root
                    );
                }
            }
        }

        screen.lastVisibleItem = layoutManager.findFirstVisibleItemPosition();
        final View root = screen.getWindow().getDecorView().getRootView();
        AppUtils.setupScrollToTop(root, recyclerView, screen.appBarLayout, 10);
    }
}
