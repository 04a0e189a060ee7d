/*
 * Holds one shared, lazily created track list along with the settings that choose its source: type
 * and the params map. loadNextPage clears the list and fetches one page. The recently-played type
 * goes through AppUtils.loadItemAsync and QueueLoadListener, while every other type builds a
 * Retrofit call from params and sends it with TrackLoadCallback. Those callbacks refill tracks,
 * update hasMore and loading, and notify listener. Callers set type, params and offset before
 * loading, and saveSharedTracksMap can both store and persist params.
 */
package app.dialogs;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import utils.AppUtils;
import retrofit2.Call;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TracksResponse;
import network.ApiClient;
import network.ApiResponse;

import org.json.JSONObject;

public final class TrackQueue {
	 
	/**
	 * Created on the first getInstance call; every caller shares this single object.
	 */
	public static TrackQueue instance;

	/**
	 * Cleared at the start of each load before the callbacks append to it, so it holds the last
	 * loaded page rather than a growing list.
	 */
	public final ArrayList<Track> tracks = new ArrayList<>();

	public TrackQueueListener listener;

	public Map<String, String> params = new HashMap<String, String>();

	public String type = null;

	/**
	 * Blocks a second API load while one is in flight; the recently-played branch neither checks
	 * nor sets it.
	 */
	public boolean loading = false;

	public boolean hasMore = false;

	/**
	 * Copied into params as a string on each load. Nothing here advances it, so callers must move
	 * it between pages.
	 */
	public int offset = 0;

	 
	public static TrackQueue getInstance() {
		if (Objects.isNull(instance))
			instance = new TrackQueue();
		return instance;
	}

	public final void loadNextPage() {
		String str = this.type;
		// This branch ignores loading, clears the list and always asks for 50 items.
		if ("recentlyPlayedTracksUrl".equals(str)) {
			this.tracks.clear();
			AppUtils.loadItemAsync(50,  new QueueLoadListener(this));
		} else if (!this.loading) {
			char index;
			this.loading = true;
			this.tracks.clear(); 
			int paramPage = this.offset;
			// The offset is written into the map first, because every endpoint below reads it back
			// from params.
			this.params.put("offset", String.valueOf(paramPage));
			Call<ApiResponse<TracksResponse>> request = null;
			// With a null type or an unrecognised one, request stays null and is still handed to
			// executeRequest.
			if (Objects.nonNull(str) && Objects.nonNull(this.params)) {
				str = this.type;
				// The first switch maps the type string to a code and the second turns that code
				// into an API call. Each call reads only its own keys; for example,
				// getArtistTracks uses offset, artist_id and sort_by.
				switch (str) {
					case "getGeneralCollectionTracks":
						index = '\b';
						break;
					case "getTrendingTracks":
						index = '\n';
						break;
					case "getExclusiveTracks":
						index = '\001';
						break;
					case "getCollectionTracks":
						index = '\t';
						break;
					case "getAlbumTracks":
						index = '\002';
						break;
					case "getMoreTracksByTrackId":
						index = '\007';
						break;
					case "getNewestTracks":
						index = '\003';
						break;
					case "userPublishedTracks":
						index = '\004';
						break;
					case "getUserCollectionTracks":
						index = '\005';
						break;
					case "getArtistTracks":
						index = '\013';
						break;
					case "getUserLikedTracks":
						index = '\0';
						break;
					case "getPlaylistTracksByType":
						index = '\f';
						break;
					case "getTrackByShareToken":
						index = '\006';
						break;
					default:
						index = 65535;
						break;
				}
				switch (index) {
					case '\0':
						request = ApiClient.getApi().getUserLikedTracks(this.params.get("offset"));
						break;
					case '\001':
						request = ApiClient.getApi().getExclusiveTracks(this.params.get("offset"),
						this.params.get("type"));
						break;
					case '\002':
						request = ApiClient.getApi().getAlbumTracks(this.params.get("offset"),
						this.params.get("album_id"));
						break;
					case '\003':
						request = ApiClient.getApi().getNewestTracks(this.params.get("offset"),
						this.params.get("featured"),
						this.params.get("language"));
						break;
					case '\004':
						request = ApiClient.getApi().getUserPublishedTracks(
						Integer.parseInt(this.params.get("offset")));
						break;
					case '\005':
						// This endpoint takes integers, so user_collection_id and offset must be
						// numeric strings. A missing or non-numeric value throws
						// NumberFormatException before any request is sent, and the same holds for
						// the other parseInt calls here.
						request = ApiClient.getApi().getUserCollectionTracks(Integer.valueOf(
						this.params.get("user_collection_id")), Integer.valueOf(
						this.params.get("offset")), this.params.get("sort"));
						break;
					case '\006':
						request = ApiClient.getApi().getTrackByShareToken(this.params.get("track_token"),
						this.params.get("offset"));
						break;
					case '\007':
						request = ApiClient.getApi().getMoreTracksByTrackId(this.params.get("offset"),
						this.params.get("track_id"));
						break;
					case '\b':
						request = ApiClient.getApi().getGeneralCollectionTracks(
						Integer.parseInt(this.params.get("general_collection_id")),
						this.params.get("offset"));
						break;
					case '\t':
						request = ApiClient.getApi().getCollectionTracks(this.params.get("offset"),
						this.params.get("collection_id"), this.params.get("sort"));
						break;
					case '\n':
						request = ApiClient.getApi().getTrendingTracks(this.params.get("offset"),
						this.params.get("type"), this.params.get("language"));
						break;
					case '\013':
						request = ApiClient.getApi().getArtistTracks(this.params.get("offset"),
						this.params.get("artist_id"), this.params.get("sort_by"));
						break;
					case '\f':
						request = ApiClient.getApi().getPlaylistTracksByType(this.params.get("offset"),
						this.params.get("type"));
						break;
				}
			}
			AppUtils.executeRequest(request, new TrackLoadCallback(this),
				MyApplication.instance.currentActivity);
		}
	}

	/**
	 * Stores the map as a JSON object under "sharedTracksMap" in the private "sharedPref" file,
	 * then makes the same map the live params. Because of that, later loads write their offset
	 * into the caller's map. When the map is null, nothing is saved, but params still becomes
	 * null.
	 */
	public final void saveSharedTracksMap(Map<String, String> paramMap) {
		SharedPreferences sharedPreferences = MyApplication.appContext
			.getSharedPreferences("sharedPref", 0);
		if (sharedPreferences != null && paramMap != null) {
			String str = (new JSONObject(paramMap)).toString();
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.remove("sharedTracksMap").apply();
			editor.putString("sharedTracksMap", str);
			editor.apply();
		}
		this.params = paramMap;
	}
}
