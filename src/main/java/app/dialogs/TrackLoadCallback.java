/*
 * Handles TrackQueue's API page request. On success it appends the returned tracks, copies the
 * response's end flag into hasMore and hands the whole list to the listener. On error it notifies
 * the listener, if one is set, and clears loading so loadNextPage can run again.
 */
package app.dialogs;

import java.util.ArrayList;

import retrofit2.Response;

import net.welretro.android.struct.Track;
import net.welretro.android.struct.TracksResponse;

import retrofit2.Call;
import network.ApiCallback;
import network.ApiResponse;

public final class TrackLoadCallback extends ApiCallback<ApiResponse<TracksResponse>> {
	 
	public final TrackQueue queue;
 
	public TrackLoadCallback(TrackQueue trackQueue) {
		this.queue = trackQueue;
	}
 
	@Override
	public final void showError(String swr) {
		TrackQueueListener listener = this.queue.listener;
		if (listener != null)
			listener.onLoadFailed();
		this.queue.loading = false;
	}
 
	@Override
	public final void handleSuccess(Call<ApiResponse<TracksResponse>> call,
		Response<ApiResponse<TracksResponse>> response) {
		setLoading(false);
		// loading is cleared before the body is read, so an exception below still leaves the queue
		// free to load again.
		this.queue.loading = false;
		TracksResponse tracksResponse = response.body().getResult();
		ArrayList<Track> tracks = (ArrayList)tracksResponse.getTracks();
		this.queue.tracks.addAll(tracks);
		this.queue.hasMore = tracksResponse.isEnd();
		this.queue.listener.onTracksUpdated(this.queue.tracks);
	}
}
