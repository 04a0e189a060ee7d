/*
 * Gives an ExclusiveTracksFragment one handler for two events, dialog cancel and queue change.
 * Both reset the track selection with the same arguments, reading the adapter's dialogType at the
 * time of the call.
 */
package app.screens;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.dialogs2.Cancelable;
import app.tracklist.TrackAdapter;
import app.ui2.QueueListener;

public final class ListDataCallbacks implements QueueListener, Cancelable {
   public final ExclusiveTracksFragment owner;

   public ListDataCallbacks(ExclusiveTracksFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void cancel() {
      ExclusiveTracksFragment fragment = this.owner;
      FragmentActivity host = fragment.hostActivity;
      TrackAdapter adapter = fragment.tracksAdapter;
      // tracksAdapter must already be set, since its dialogType is read here.
      AppUtils.resetTrackSelection(host, adapter, fragment.rootView, fragment.trackList, fragment.selectedTracks, adapter.dialogType);
   }

   @Override
   public final void onQueueChanged() {
      ExclusiveTracksFragment fragment = this.owner;
      FragmentActivity host = fragment.hostActivity;
      TrackAdapter adapter = fragment.tracksAdapter;
      AppUtils.resetTrackSelection(host, adapter, fragment.rootView, fragment.trackList, fragment.selectedTracks, adapter.dialogType);
   }
}
