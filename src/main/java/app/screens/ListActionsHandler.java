/*
 * Routes callbacks from four listener interfaces to one ArtistFragment: unfollow clicks, queue
 * changes, selection updates and request results. A click disables the button and shows the
 * loading indicator before the unfollow call. onSuccess and onFailure both hide the indicator, and
 * onFailure also puts the artist back into the followed state.
 */
package app.screens;

import android.widget.TextView;

import app.callbacks.RequestCallback;
import app.files.StorageUtils;
import app.listeners.AdsListener;
import app.listeners.MessageCallback;
import app.ui2.QueueListener;

public final class ListActionsHandler implements MessageCallback, AdsListener, QueueListener, RequestCallback {
   public final ArtistFragment owner;

   public ListActionsHandler(ArtistFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onActionClicked(TextView button) {
      ArtistFragment fragment = this.owner;
      // Disabled before the call starts; the button is handed to the request callback together
      // with the fragment.
      button.setEnabled(false);
      fragment.setLoadingState(fragment.loadingIndicator, true);
      io.sentry.config.UiHelpers.unfollowArtist(fragment.activity, fragment.artist, new io.sentry.internal.debugmeta.TextStylerCallbacks(2, fragment, button));
   }

   @Override
   public final void onAction() {
      // Passes the fragment's current selection to the queue helper with false.
      this.owner.queueHelper.updateSelection(this.owner.selectedTracks, false);
   }

   @Override
   public final void onPause() {
   }

   @Override
   public final void onQueueChanged() {
      ArtistFragment.showTrackMenu(this.owner);
   }

   @Override
   public final void onResume() {
   }

   @Override
   public final void onSuccess() {
      ArtistFragment fragment = this.owner;
      fragment.setLoadingState(fragment.loadingIndicator, false);
   }

   @Override
   public final void onFailure() {
      ArtistFragment fragment = this.owner;
      // The flag is set before updateFollowState(true), and the stored request file for the md5 of
      // requestUrl is deleted in between.
      fragment.isFollowed = true;
      StorageUtils.deleteRequestFile(StorageUtils.md5(fragment.requestUrl));
      fragment.updateFollowState(true);
      fragment.setLoadingState(fragment.loadingIndicator, false);
   }
}
