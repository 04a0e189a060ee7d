package app.screens;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.callbacks.ActionCallback;
import app.callbacks.AppUtils;
import app.collection.CollectionFragment;
import app.ui.content.TrackListener;
import net.welretro.android.webservice.ApiClient;
import retrofit2.Call;

/**
 * One listener object for the pages that hand themselves over with a kind: owner is the page,
 * type says which role it plays.
 * 0 AlbumFragment and 7 CollectionFragment: their track loader's results (the adapters show the
 * loader's own list, so they are redrawn);
 * 3 HomeFragment: the featured collections adapter's holder (its rows open collections through
 * owner);
 * 5 UserCollectionsFragment: pull to refresh asks for the page elements again;
 * 8 CollectionListFragment3: the toolbar action, which that page shows without an icon.
 */
public final class CollectionsViewModelHolder implements TrackListener, SwipeRefreshLayout.OnRefreshListener, ActionCallback {
    public final Object owner;
    public final int type;

    public CollectionsViewModelHolder(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onTracksLoaded(ArrayList tracks) {
        RecyclerView list;
        switch (type) {
            case 0:
                list = ((AlbumFragment) owner).recyclerView;
                break;
            case 7:
                list = ((CollectionFragment) owner).tracksRecycler;
                break;
            default:
                return;
        }
        if (list != null && list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String message, Call call) {
    }

    @Override
    public void onRefresh() {
        if (type == 5) {
            UserCollectionsFragment fragment = (UserCollectionsFragment) owner;
            AppUtils.enqueueIfOnline(ApiClient.getApiService().getUserCollectionsPageElements(),
                    new ResponseCallback(fragment, 6), fragment.activity);
        }
    }

    @Override
    public void onAction() {
    }
}
