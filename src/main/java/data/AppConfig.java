package data;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.player.PlayerController;
import handlers.CollectionCallback;
import net.welretro.android.struct.TracksResponse;
import network.ApiCallback;
import network.ApiClient;
import network.ApiResponse;
import retrofit2.Call;
import retrofit2.Response;
import utils.AppUtils;

/**
 * Plays a collection from its list row: loads the first page of the collection's tracks (in the
 * "welretro" order) and starts the player at the first one. The request's params and name go to
 * the player so it can load further pages. One loader serves every row of an adapter; each click
 * sets targetId and callback before calling load.
 */
public final class AppConfig {
    public final FragmentActivity activity;
    /** The id of the collection to play. */
    public int targetId;
    /** Told when the tracks could not be loaded. */
    public CollectionCallback callback;

    public AppConfig(FragmentActivity activity) {
        this.activity = activity;
    }

    public void load() {
        final String collectionId = String.valueOf(targetId);
        final CollectionCallback callback = this.callback;
        Call<ApiResponse<TracksResponse>> call =
                ApiClient.getApi().getCollectionTracks("0", collectionId, "welretro");
        AppUtils.executeRequest(call, new ApiCallback<ApiResponse<TracksResponse>>() {
            @Override
            public void handleSuccess(Call<ApiResponse<TracksResponse>> apiCall,
                                      Response<ApiResponse<TracksResponse>> response) {
                setLoading(false);
                TracksResponse tracksResponse = response.body().getResult();
                if (tracksResponse == null || tracksResponse.getTracks() == null
                        || tracksResponse.getTracks().isEmpty()) {
                    if (callback != null) callback.onLoadFailed();
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("offset", "0");
                params.put("collection_id", collectionId);
                params.put("sort", "welretro");
                new PlayerController(activity).play(new ArrayList(tracksResponse.getTracks()), 0, params,
                        "getCollectionTracks", tracksResponse.isEnd(), true, false);
            }

            @Override
            public void showError(String message) {
                super.showError(message);
                if (callback != null) callback.onLoadFailed();
            }
        }, activity);
    }
}
