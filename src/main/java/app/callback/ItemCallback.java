package app.callback;

import java.util.ArrayList;

/**
 * callbacks.ItemCallback under the name its list listeners implement: the loaded items arrive in
 * onItemsLoaded.
 */
public interface ItemCallback extends callbacks.ItemCallback {
    void onItemsLoaded(ArrayList list);

    @Override
    default void onTracksLoaded(ArrayList tracks) {
        onItemsLoaded(tracks);
    }
}
