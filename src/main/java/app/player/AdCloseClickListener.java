package app.player;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import net.welretro.android.player.ExoPlayerRecyclerView;

public final class AdCloseClickListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final ExoPlayerRecyclerView playerView;

    public AdCloseClickListener(ExoPlayerRecyclerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onChildViewAttachedToWindow(View child) {
    }

    /**
     * Acts only when the current overlay is detached while the player is attached. It detaches the
     * player layout, clears the overlay listener, resets playPosition to -1, and swaps the player
     * for the cover image. The visibility and position reset happen even when the layout has no
     * parent.
     */
    @Override
    public void onChildViewDetachedFromWindow(View parent) {
        final ExoPlayerRecyclerView playerView = this.playerView;
        if (playerView.overlayView != null && playerView.overlayView.equals(parent) && playerView.playerAttached) {
            final var playerLayout = playerView.playerView;
            final var layoutParent = (ViewGroup) playerLayout.getParent();

            if (layoutParent != null) {
                int childIndex = layoutParent.indexOfChild(playerLayout);
                if (childIndex >= 0) {
                    layoutParent.removeViewAt(childIndex);
                    playerView.playerAttached = false;
                    // Clearing the listener stops a later click from reaching the detached row.
                    if (playerView.overlayView != null) playerView.overlayView.setOnClickListener(null);
                }
            }
            playerView.playPosition = -1;
            playerView.playerView.setVisibility(View.INVISIBLE);
            playerView.coverImage.setVisibility(View.VISIBLE);
        }
    }
}
