package app.player;

import android.view.View;
import android.view.ViewGroup;

import app.recycler.ViewActionListener;

import net.welretro.android.player.ExoPlayerRecyclerView;

public final class AdCloseClickListener implements ViewActionListener {
    public final ExoPlayerRecyclerView playerView;

    public AdCloseClickListener(ExoPlayerRecyclerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onViewRecycled(View child) {
    }

    /**
     * Acts only on a click on the current overlay while the player is attached. It detaches the
     * player layout, clears the overlay listener, resets playPosition to -1, and swaps the player
     * for the cover image. The visibility and position reset happen even when the layout has no
     * parent.
     */
    @Override
    public void onClick(View parent) {
        final ExoPlayerRecyclerView playerView = this.playerView;
        if (playerView.overlayView != null && playerView.overlayView.equals(parent) && playerView.playerAttached) {
            final var playerLayout = playerView.playerView;
            final var layoutParent = (ViewGroup) playerLayout.getParent();

            if (layoutParent != null) {
                int childIndex = layoutParent.indexOfChild(playerLayout);
                if (childIndex >= 0) {
                    layoutParent.removeViewAt(childIndex);
                    playerView.playerAttached = false;
                    // Clearing the listener stops a second click from running the detach again.
                    if (playerView.overlayView != null) playerView.overlayView.setOnClickListener(null);
                }
            }
            playerView.playPosition = -1;
            playerView.playerView.setVisibility(View.INVISIBLE);
            playerView.coverImage.setVisibility(View.VISIBLE);
        }
    }
}
