/*
 * Opens the offline-tracks dialog for one track from a playlist row, handing the dialog an
 * ActionCallback built from the playlist's ActionCommand and that track.
 */
package app.ui.lists;

import android.view.View;

import app.database.ActionCallback;
import app.screens.PlaylistFragment;
import app.model.CollectionItem;
import app.commands.ActionCommand;

public final class SyncClickListener implements View.OnClickListener {
    public final ElementAdapter adapter;
    public final CollectionItem track;

    public SyncClickListener(int position, CollectionItem track, ElementAdapter adapter) {
        this.adapter = adapter;
        this.track = track;
    }

    @Override
    public void onClick(View view) {
        // adapter.data must be an ActionCommand whose fragment is a PlaylistFragment.
        ActionCommand action = (ActionCommand) this.adapter.data;

        PlaylistFragment context = (PlaylistFragment) action.fragment;

        io.sentry.config.UiHelpers.showOfflineTracksDialog(context.activity, true, new ActionCallback(1, action, this.track));
    }
}
