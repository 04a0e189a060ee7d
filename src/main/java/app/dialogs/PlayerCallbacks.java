/*
 * Adapts several player-screen listener interfaces onto one PlayerActivity. It shares the current
 * track's file, reattaches the players on refresh, and switches the download control between its
 * icon and a loading spinner. Dismissal and message callbacks are accepted and ignored.
 */
package app.dialogs;

import app.callbacks.AppUtils;
import models.ShareTarget;
import app.ui.ItemSelectionListener;
import app.ui.PlaybackListener;
import app.ui.Refreshable;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.wang.avi.AVLoadingIndicatorView;

import net.welretro.android.R;
import net.welretro.android.activities.PlayerActivity;

public final class PlayerCallbacks implements PlaybackListener, Refreshable, ItemSelectionListener {
    public final PlayerActivity activity;

    public PlayerCallbacks(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss2() {
    }

    @Override
    public void onItemSelected(ShareTarget lyricsLine) {
        PlayerActivity playerActivity = this.activity;
        // Shares the file at the current track's path. getTrackAtCurrentIndex() must return a
        // track here, and localTrackData.dependencyGraph is cast to String, so it must hold a
        // String or null.
        AppUtils.shareFile(playerActivity.activity, playerActivity.limitationState.getTrackAtCurrentIndex().getPath(), (String) playerActivity.localTrackData.dependencyGraph, lyricsLine);
    }

    @Override
    public void onMessage(String str) {
    }

    @Override
    public void refresh() {
        PlayerActivity.attachPlayers(this.activity);
    }

    @Override
    public void onToggle(boolean z) {
        // The views are looked up from the window's root on every call rather than cached; if the
        // root view is null, the toggle does nothing.
        View rootView = this.activity.getWindow().getDecorView().getRootView();
        if (rootView != null) {
            AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) rootView.findViewById(R.id.player_audio_download_loader);
            ImageView imageView = (ImageView) rootView.findViewById(R.id.player_audio_download_icon);
            FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.player_audio_download_layout);
            // true means loading: the layout stops taking clicks, the icon becomes GONE (8) and
            // the spinner VISIBLE (0). false reverses all three.
            if (z) {
                frameLayout.setEnabled(false);
                imageView.setVisibility(8);
                aVLoadingIndicatorView.setVisibility(0);
            } else {
                frameLayout.setEnabled(true);
                imageView.setVisibility(0);
                aVLoadingIndicatorView.setVisibility(8);
            }
        }
    }
}
