package data;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.callbacks.AppUtils;
import app.callbacks.RequestCallback;
import app.player.PlayerController;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.TrackList;
import net.welretro.android.webservice.ApiCallback;
import net.welretro.android.webservice.ApiClient;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Plays a collection from its list row: loads the first page of its tracks and starts the player
 * at the first one. requestType names the request: "getCollectionTracks" (the default, a
 * collection in the "welretro" order) or "getUserCollectionTracks" (a user collection in its
 * owner's order). The request's params and name go to the player so it can load further pages.
 * One loader serves every row of an adapter; each click sets targetId, requestType and callback
 * before load. callback hears onSuccess once the tracks play and onFailure when none came.
 */
public final class AppConfig {
    public final FragmentActivity activity;
    /** The id of the collection to play. */
    public int targetId;
    public String requestType = "getCollectionTracks";
    public RequestCallback callback;

    public AppConfig(FragmentActivity activity) {
        this.activity = activity;
    }

    public void load() {
        final RequestCallback callback = this.callback;
        final HashMap<String, String> params = new HashMap<>();
        params.put("offset", "0");
        final String endpoint = requestType;
        Call<ApiResponse<TrackList>> call;
        if ("getUserCollectionTracks".equals(endpoint)) {
            params.put("user_collection_id", String.valueOf(targetId));
            params.put("sort", "owner_sort");
            call = ApiClient.getApiService().getUserCollectionTracks(targetId, 0, 0L, "owner_sort", 0);
        } else {
            params.put("collection_id", String.valueOf(targetId));
            params.put("sort", "welretro");
            call = ApiClient.getApiService().getCollectionTracks("0", 0L, String.valueOf(targetId), "welretro", 0);
        }
        AppUtils.enqueueIfOnline(call, new ApiCallback() {
            @Override
            public void onApiSuccess(Call apiCall, Response response) {
                stopLoading(false);
                TrackList page = (TrackList) ((ApiResponse) response.body()).getResult();
                if (page == null || page.getTracks() == null || page.getTracks().isEmpty()) {
                    if (callback != null) callback.onFailure();
                    return;
                }
                new PlayerController(activity).play(new ArrayList(page.getTracks()), 0, params, endpoint,
                        page.isEnd(), true, false);
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onMessage(String message) {
                if (callback != null) callback.onFailure();
            }
        }, activity);
    }
}
