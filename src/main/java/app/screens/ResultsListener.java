/*
 * Reacts to sort changes and loaded tracks for an ExclusiveTracksFragment. A new sort type clears
 * the shown and loaded lists, resets the selection and title, and requests offset 0 again; loaded
 * tracks then replace the shown list.
 */
package app.screens;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import app.tracklist.TrackAdapter;
import app.ui.content.TrackListLoader;
import app.ui.content.TrackListener;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

public final class ResultsListener implements TrackListener {
   public final ExclusiveTracksFragment owner;

   public ResultsListener(ExclusiveTracksFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onError(String message, Call call) {
   }

   public final void onSearchChanged(String sortType) {
      ExclusiveTracksFragment fragment = this.owner;
      // The same sort type does nothing, so choosing it again does not reload.
      if (!sortType.equals(fragment.sortType)) {
         fragment.trackList.clear();
         TrackAdapter adapter = fragment.tracksAdapter;
         AppUtils.resetTrackSelection(fragment.hostActivity, adapter, fragment.rootView, fragment.trackList, fragment.selectedTracks, adapter.dialogType);
         fragment.sortType = sortType;
         fragment.titleTextView.setText(AppUtils.getSortTitle(sortType));
         fragment.pageLoader.tracks.clear();
         TrackListLoader loader = fragment.pageLoader;
         // Offset goes back to 0 together with the cleared track list, so the request below starts
         // from the top.
         loader.offset = 0;
         // The first request passes the sort type and tracksType with flags true, false, the same
         // flags as other first-page requests here.
         loader.scheduleLoad(ApiClient.getApiService().getExclusiveTracks(String.valueOf(0), 0L, fragment.tracksType, 0, fragment.sortType), true, false);
      }
   }

   @Override
   public final void onTracksLoaded(ArrayList tracks) {
      ExclusiveTracksFragment fragment = this.owner;
      // Replaces rather than appends, so the list passed in is taken as the whole list.
      fragment.trackList.clear();
      fragment.trackList.addAll(tracks);
      fragment.tracksAdapter.refresh();
   }
}
