package app.screens;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.callbacks.ActionCallback;
import app.collection.CollectionFragment;
import app.ui.content.TrackListener;
import net.welretro.android.webservice.ApiClient;
import retrofit2.Call;

/**
 * One holder for several screens, chosen by kind; owner must be of the kind's screen type or a cast
 * throws. kind 0: the album's track loader (the list is the adapter's own, so it is redrawn);
 * kind 3: the home screen, handed to its collections adapter so rows can reach it through owner;
 * kind 5: pull-to-refresh of the user's collections page (the page request is sent again);
 * kind 7: the collection's track loader; kind 8: the category list's toolbar action.
 */
public final class CollectionsViewModelHolder
        implements TrackListener, ActionCallback, SwipeRefreshLayout.OnRefreshListener {
    public final Object owner;
    public final int kind;

    public CollectionsViewModelHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onTracksLoaded(ArrayList tracks) {
        switch (kind) {
            case 0:
                ((AlbumFragment) owner).trackAdapter.notifyDataSetChanged();
                break;
            case 7:
                ((CollectionFragment) owner).tracksAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String message, Call call) {
    }

    @Override
    public void onRefresh() {
        if (kind == 5) {
            UserCollectionsFragment fragment = (UserCollectionsFragment) owner;
            app.callbacks.AppUtils.enqueueIfOnline(ApiClient.getApiService().getUserCollectionsPageElements(),
                    new ResponseCallback(fragment, 6), fragment.activity);
        }
    }

    @Override
    public void onAction() {
        // The category list binds its toolbar with no action icon, so no button calls this.
    }
}
