/*
 * Handles callbacks for an ArtistFragment: cancel, delete, sort changes, loading toggles and share
 * progress. A changed sort order runs showTrackMenu, updates the label and restarts the artist
 * track list from offset 0. setBusy and onToggle both set the page's loading state.
 */
package app.screens;

import app.callbacks.AppUtils;
import app.dialogs2.Cancelable;
import app.ui.DeleteListener;
import app.ui.PlaybackListener;
import app.ui.ShareController;
import app.ui.content.TrackListLoader;

public final class SearchQueryListener implements Cancelable, DeleteListener, PlaybackListener, ShareController.ShareListener {
   public final ArtistFragment owner;

   public SearchQueryListener(ArtistFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void cancel() {
      // Runs the same showTrackMenu call that a sort change makes.
      ArtistFragment.showTrackMenu(this.owner);
   }

   @Override
   public final void onDeleted() {
      this.owner.trackAdapter.refresh();
   }

   @Override
   public final void onDismiss2() {
   }

   public final void onQueryChanged(String query) {
      ArtistFragment fragment = this.owner;
      // An unchanged sort order is ignored; otherwise loaded tracks are cleared and the offset
      // reset before the request from 0.
      if (!query.equals(fragment.sortOrder)) {
         ArtistFragment.showTrackMenu(fragment);
         fragment.sortOrder = query;
         fragment.sortLabel.setText(AppUtils.getSortTitle(query));
         fragment.trackLoader.tracks.clear();
         TrackListLoader loader = fragment.trackLoader;
         loader.offset = 0;
         // First-page flags true, false, with the request built by the fragment for offset string
         // 0.
         loader.scheduleLoad(fragment.fetchArtistTracks(String.valueOf(0)), true, false);
      }
   }

   @Override
   public final void onToggle(boolean visible) {
      // visible is passed straight through as the loading state of the root view.
      AppUtils.setLoadingState(this.owner.rootView, visible);
   }

   @Override
   public final void onMessage(String message) {
   }

   /**
    * The artist share link request shows the page's loading state while it runs.
    */
   @Override
   public final void setBusy(boolean busy) {
      onToggle(busy);
   }

   @Override
   public final void onShareReady() {
   }
}
