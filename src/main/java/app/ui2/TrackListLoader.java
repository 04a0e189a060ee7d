/*
 * Fetches pages of tracks for the play queue through one shared instance: type selects the source
 * and params holds its arguments as strings, including "offset". loadMore clears tracks, then
 * either reads recent tracks locally or builds the API call for the type and enqueues it with a
 * TrackLoadCallback, which appends the results to tracks and passes them to listener. setParams
 * also saves the params as JSON in shared preferences, and prepare wraps callback in a listener
 * that moves page forward before running loadMore on the main thread.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;

import app.callbacks.AppUtils;
import app.data.util.AppDataUtils;
import app.playback.PlaybackQueueManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.welretro.android.main.MyApplication;
import net.welretro.android.webservice.ApiClient;

import org.json.JSONObject;

import retrofit2.Call;

public final class TrackListLoader {
    public static TrackListLoader instance;

    /**
     * True while a network request is pending; loadMore ignores calls while it is set, and
     * TrackLoadCallback clears it.
     */
    public boolean loading;
    public boolean hasMore;
    public int offset;
    public TrackLoaderListener listener;
    /**
     * One list reused for every load: loadMore clears it and the callback appends to it, so a
     * listener holding it sees it emptied by the next load.
     */
    public ArrayList tracks;
    public String type;
    public Map params;
    /** Where the play queue's next page starts (PlaybackQueueManager.requestAd sets 0 to restart). */
    public int page;
    /** Who gets the play queue's next page; set right after prepare(). */
    public TrackLoaderListener callback;

    /**
     * The first call creates the instance with empty params and tracks, no type and offset 0.
     */
    public static TrackListLoader getInstance() {
        if (instance == null) {
            TrackListLoader response = new TrackListLoader();
            response.params = new HashMap();
            response.type = null;
            response.loading = false;
            response.hasMore = false;
            response.offset = 0;
            response.tracks = new ArrayList();
            instance = response;
        }

        return instance;
    }

    public final void loadMore() {
        ArrayList tracks = this.tracks;
        Call tracksCall = null;
        String type = this.type;

        // With no type set, nothing is loaded.
        if (type != null) {

            // Recent tracks are read locally, up to 50, and delivered at once; this branch skips
            // the loading check. Any exception, a null listener included, is swallowed, so the
            // listener may not be called.
            if (type.equals("recentlyPlayedTracksUrl")) {

                tracks.clear();
                try {
                    ArrayList allTracks = AppDataUtils.getRecentTracks(50);
                    this.tracks.addAll(allTracks);
                    this.listener.onTracksLoaded(this.tracks);
                    this.hasMore = true;
                    this.loading = false;
                } catch (Exception ignored) {
                }

            } else {
                // While a request is pending, further calls do nothing.
                if (this.type != null && !this.loading) {
                    this.loading = true;
                    tracks.clear();
                    int offset = this.offset;
                    // The offset field always overwrites any "offset" the caller put in params, as
                    // a decimal string that each branch reads back.
                    this.params.put("offset", String.valueOf(offset));
                    // pinnedIndex is reset to 0 for every request; the two collection branches
                    // then set it to the collection id.
                    PlaybackQueueManager.getInstance().pinnedIndex = 0;

                    if (this.type.equals("getMeloposts")) {

                        // Parsing back the string written above always succeeds; meloposts use
                        // callback mode 1, which converts the response before appending it.
                        offset = Integer.parseInt((String) this.params.get("offset"));
                        String type_ = (String) this.params.get("type");
                        String hashtag = (String) this.params.get("hashtag");
                        String social_token = (String) this.params.get("social_token");

                        Call call = ApiClient.getApiService().getMeloposts(offset, type_, hashtag, social_token);

                        AppUtils.enqueueIfOnline(call, new TrackLoadCallback(this, 1),
                                MyApplication.instance.mainActivity);

                        return;
                    }

                    if (this.type != null && this.params != null) {
                        PlaybackQueueManager pqm = PlaybackQueueManager.getInstance();
                        int activeTrackId = 0;
                        // activeTrackId stays 0 when nothing is playing.
                        if (pqm.getCurrentTrack() != null) {
                            activeTrackId = pqm.getCurrentTrack().getId();
                        }

                        SharedPreferences sharedPrefs = MyApplication.appContext
                                .getSharedPreferences("sharedPref", Context.MODE_PRIVATE);

                        // shuffleSeed is 0 when none has been stored; it goes with each request.
                        long shuffleSeed = sharedPrefs.getLong("shuffleSeed", 0);

                        // Each case reads "offset" and its own keys from params; a missing key is
                        // passed on as null, except where parseInt or Integer.valueOf needs a
                        // decimal string and throws NumberFormatException otherwise.
                        switch (this.type) {

                            case "getUserLikedTracks":


                                String offset_read = (String) this.params.get("offset");

                                tracksCall = ApiClient.getApiService()
                                        .getUserLikedTracks(offset_read, shuffleSeed, activeTrackId);
                                break;

                            case "getUserCollectionTracks":
                                offset_read = (String) this.params.get("offset");
                                String user_collection_id_str = (String) this.params.get("user_collection_id");
                                String sort = (String) this.params.get("sort");

                                PlaybackQueueManager pq = PlaybackQueueManager.getInstance();
                                // For a user collection, pinnedIndex takes the collection id, e.g.
                                // "37" gives 37.
                                pq.pinnedIndex = Integer.parseInt(user_collection_id_str);
                                tracksCall = ApiClient.getApiService()
                                        .getUserCollectionTracks(Integer.valueOf(user_collection_id_str), Integer.valueOf(offset_read), shuffleSeed, sort, activeTrackId);

                                break;

                            case "getTrackByShareToken":

                                offset_read = (String) this.params.get("offset");

                                String token = (String) this.params.get("track_token");

                                tracksCall = ApiClient.getApiService()
                                        .getTrackByShareToken(token, offset_read, shuffleSeed, activeTrackId);
                                break;

                            case "getArtistTracks":

                                offset_read = (String) this.params.get("offset");

                                String artist_id = (String) this.params.get("artist_id");
                                String sort_by = (String) this.params.get("sort_by");

                                tracksCall = ApiClient.getApiService()
                                        .getArtistTracks(offset_read, shuffleSeed, artist_id, sort_by, activeTrackId);
                                break;

                            case "getAlbumTracks":

                                offset_read = (String) this.params.get("offset");

                                String albumId = (String) this.params.get("album_id");

                                tracksCall = ApiClient.getApiService()
                                        .getAlbumTracks(offset_read, shuffleSeed, albumId, activeTrackId);
                                break;

                            case "getPlaylistTracksByType":

                                offset_read = (String) this.params.get("offset");

                                String library_type_str = (String) this.params.get("type");

                                tracksCall = ApiClient.getApiService()
                                        .getPlaylistTracksByType(offset_read, shuffleSeed, library_type_str, activeTrackId);
                                break;

                            case "getCollectionTracks":

                                offset_read = (String) this.params.get("offset");
                                String collection_id = (String) this.params.get("collection_id");
                                sort = (String) this.params.get("sort");

                                PlaybackQueueManager pq2 = PlaybackQueueManager.getInstance();
                                // The same holds for a collection: collection_id "12" sets
                                // pinnedIndex to 12.
                                pq2.pinnedIndex = Integer.parseInt(collection_id);
                                tracksCall = ApiClient.getApiService()
                                        .getCollectionTracks(offset_read, shuffleSeed, collection_id, sort, activeTrackId);

                                break;

                            case "getGeneralCollectionTracks":

                                offset_read = (String) this.params.get("offset");
                                String general_collection_id = (String) this.params.get("general_collection_id");

                                tracksCall = ApiClient.getApiService()
                                        .getGeneralCollectionTracks(Integer.parseInt(general_collection_id), offset_read, shuffleSeed, activeTrackId);

                                break;

                            case "getExclusiveTracks":

                                offset_read = (String) this.params.get("offset");
                                String exclusive_type_str = (String) this.params.get("type");

                                tracksCall = ApiClient.getApiService()
                                        .getExclusiveTracks(offset_read, shuffleSeed, exclusive_type_str, activeTrackId, null);

                                break;

                            case "userPublishedTracks":

                                offset_read = (String) this.params.get("offset");

                                tracksCall = ApiClient.getApiService()
                                        .getUserPublishedTracks(Integer.parseInt(offset_read), shuffleSeed, activeTrackId);
                                break;

                            case "getTrendingTracks":

                                offset_read = (String) this.params.get("offset");
                                String language_str = (String) this.params.get("language");
                                String trending_type_str = (String) this.params.get("type");

                                tracksCall = ApiClient.getApiService()
                                        .getTrendingTracks(offset_read, shuffleSeed, trending_type_str, language_str, activeTrackId);

                                break;

                            case "getNewestTracks":
                                offset_read = (String) this.params.get("offset");
                                String featured_str = (String) this.params.get("featured");
                                language_str = (String) this.params.get("language");

                                tracksCall = ApiClient.getApiService()
                                        .getNewestTracks(offset_read, shuffleSeed, featured_str, language_str, activeTrackId);

                                break;

                            case "getMoreTracksByTrackId":

                                offset_read = (String) this.params.get("offset");

                                String track_id = (String) this.params.get("track_id");

                                tracksCall = ApiClient.getApiService()
                                        .getMoreTracksByTrackId(offset_read, shuffleSeed, track_id, activeTrackId);

                                break;

                            default:
                                // An unrecognized type leaves tracksCall null for the enqueue
                                // below.
                                tracksCall = null;
                                break;
                        }

                    }

                    // Mode 0 tells TrackLoadCallback to read a TrackList response.
                    AppUtils.enqueueIfOnline(tracksCall, new TrackLoadCallback(this, 0),
                            MyApplication.instance.mainActivity);

                }
            }
        }
    }

    /**
     * Saves params as JSON under "sharedTracksMap" and keeps the same map object, so later changes
     * to the map reach loadMore but not the saved JSON. A null map leaves the preferences
     * unchanged and sets params to null, and loadMore's network path needs it non-null.
     */
    public final void setParams(Map params) {
        SharedPreferences sharedPrefs = MyApplication.appContext
                .getSharedPreferences("sharedPref", Context.MODE_PRIVATE);

        if (sharedPrefs != null && params != null) {
            // JSONObject converts each map entry, e.g. a map of "offset" to "20" gives
            // {"offset":"20"}.
            String json = new JSONObject(params).toString();

            SharedPreferences.Editor editor = sharedPrefs.edit();
            // The removal is applied on its own, then the new value is put and applied on the same
            // editor.
            editor.remove("sharedTracksMap").apply();
            editor.putString("sharedTracksMap", json);
            editor.apply();
        }

        this.params = params;

    }

    /**
     * Loads the play queue's next page from page on the main thread's next turn, so the callback
     * set right after this call receives it; page then moves past the tracks that came.
     */
    public final void prepare() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // callback is read when the posted task runs, so it is the one set after prepare
                // returned.
                final TrackLoaderListener target = callback;
                // The load starts at page, e.g. page 40 sends offset "40".
                offset = page;
                // This replaces listener, so the previous listener receives nothing more; a
                // request already pending delivers to this wrapper, since TrackLoadCallback reads
                // listener when the response arrives.
                listener = new TrackLoaderListener() {
                    @Override
                    public void onTracksLoaded(ArrayList loaded) {
                        // loaded is the tracks list, emptied at the start of loadMore, so its size
                        // counts only this load: page 40 with 20 tracks becomes 60. A null list
                        // leaves page at offset.
                        page = offset + (loaded != null ? loaded.size() : 0);
                        if (target != null) {
                            target.onTracksLoaded(loaded);
                        }
                    }

                    @Override
                    public void onError() {
                        if (target != null) {
                            target.onError();
                        }
                    }
                };
                // For network types, loadMore does nothing if a request is already pending.
                loadMore();
            }
        });
    }
}
