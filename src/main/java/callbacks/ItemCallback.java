package callbacks;

import java.util.ArrayList;

/**
 * Takes what AppUtils.loadItemAsync read from the cache (CacheHelper.loadItem: the recently played
 * tracks, newest first).
 */
public interface ItemCallback {
    void onTracksLoaded(ArrayList tracks);

    /** The loaded item as loadItemAsync hands it over: the list of tracks. */
    default void onResult(Object item) {
        onTracksLoaded((ArrayList) item);
    }
}
