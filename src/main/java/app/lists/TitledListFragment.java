/*
 * Shows a paged list of artists or playlists under a title. onViewCreated reads the arguments,
 * picks the adapter and asks for the first page. After that, a downward scroll that reaches the
 * last row asks for the next one. loadMore and PageCallback share the items list and the loading
 * and isEnd flags: loadMore sets loading so that only one request is out at a time, and the
 * callback clears it, appends the page and refreshes the adapter.
 */
package app.lists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.FragmentNavigator;
import app.ui.lists.ArtistSelectListener;
import app.ui.lists.CollectionAdapter;
import app.ui.lists.CollectionClickCallback;
import app.ui.lists.MultiViewAdapter;
import net.welretro.android.R;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.ArtistListResponse;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.CollectionListResponse;
import net.welretro.android.webservice.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The list FragmentNavigator.openTitledList opens: "title" heads it, "type" picks what it lists
 * (2 = artists, 5 = playlists). Rows open the artist or the collection in the same fragment manager.
 */
public class TitledListFragment extends Fragment implements ArtistSelectListener, CollectionClickCallback {
    public static final int TYPE_ARTISTS = 2;
    public static final int TYPE_PLAYLISTS = 5;

    /**
     * Any value other than 5 gets the artist adapter and the artist request.
     */
    public int type;
    /**
     * The adapter shows this same list, and its size is the offset of the next request.
     */
    public final ArrayList items = new ArrayList();
    public RecyclerView.Adapter adapter;
    /**
     * True from a request's start until its answer or failure, which keeps a second scroll from
     * sending a duplicate request.
     */
    public boolean loading = false;
    /**
     * Set from each page's answer; once true, loadMore sends nothing more.
     */
    public boolean isEnd = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_titled_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        String title = arguments != null ? arguments.getString("title") : null;
        // A missing "type" key reads as 0, which, like any value but 5, lists artists.
        type = arguments != null ? arguments.getInt("type") : TYPE_ARTISTS;
        ((TextView) view.findViewById(R.id.titled_list_title)).setText(title);
        FragmentActivity activity = getActivity();
        RecyclerView list = view.findViewById(R.id.titled_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        adapter = type == TYPE_PLAYLISTS ? new CollectionAdapter(items, 100, activity, this)
                : new MultiViewAdapter(items, activity, 1, this);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With 20 items, the load starts once row 19 is the last visible row during a
                // downward scroll; upward scrolls never load.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= items.size() - 1) {
                    loadMore();
                }
            }
        });
        // The first page comes from here and later pages from the scroll listener.
        loadMore();
    }

    /** Asks the server for the page after the items already listed. */
    public void loadMore() {
        if (loading || isEnd) {
            return;
        }
        loading = true;
        // The offset is the count of rows already held, so after two pages of 20 rows the request
        // starts at "40".
        String offset = String.valueOf(items.size());
        if (type == TYPE_PLAYLISTS) {
            ApiClient.getApiService().getSectionCollections(offset, String.valueOf(type))
                    .enqueue(new PageCallback<CollectionListResponse>() {
                        @Override
                        void onPage(CollectionListResponse page) {
                            isEnd = page.isEnd();
                            items.addAll(page.getCollections());
                        }
                    });
        } else {
            ApiClient.getApiService().getArtists(offset, "")
                    .enqueue(new PageCallback<ArtistListResponse>() {
                        @Override
                        void onPage(ArtistListResponse page) {
                            isEnd = page.isEnd();
                            items.addAll(page.getArtists());
                        }
                    });
        }
    }

    @Override
    public void onArtistSelected(Artist artist) {
        FragmentNavigator.openArtist(getParentFragmentManager(), artist);
    }

    @Override
    public void onCollectionClick(Collection collection) {
        FragmentNavigator.openCollection(getParentFragmentManager(), collection);
    }

    /** One page's answer: appended and shown while the screen is still there. */
    abstract class PageCallback<T> implements Callback<ApiResponse<T>> {
        abstract void onPage(T page);

        @Override
        public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
            // Cleared before the body is checked, so even an ignored answer lets a later scroll
            // ask again.
            loading = false;
            ApiResponse<T> body = response.body();
            // When the fragment is detached or the body carries no result, the page is dropped and
            // isEnd keeps its old value.
            if (isAdded() && body != null && body.getResult() != null) {
                onPage(body.getResult());
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(Call<ApiResponse<T>> call, Throwable t) {
            // A failure leaves items and isEnd as they were, so the next scroll to the end asks
            // for the same offset again.
            loading = false;
        }
    }
}
