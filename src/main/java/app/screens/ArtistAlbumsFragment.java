/*
 * Shows an artist's albums in a two-column grid and loads them from the web service one page at a
 * time. onViewCreated reads the Artist from the "artistObject" argument, binds an AlbumAdapter to
 * the albums list, attaches a paging scroll listener and starts the first load. loadAlbums builds
 * the request, may first pass a result decoded through J_2 to appendAlbums, and then enqueues the
 * network call with a ResponseCallback. appendAlbums adds a page to the list and calls
 * resetLoading, which clears the isLoading guard and hides shimmer and progress.
 */
package app.screens;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.Album;
import net.welretro.android.struct.AlbumListResponse;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.Artist;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

import concurrent.DelegatingListener;
import app.ui.lists.AlbumAdapter;
import app.ui2.FragmentNav;
import app.callbacks.AppUtils;
import app.adapter.ShimmerAdapter;

public class ArtistAlbumsFragment extends Fragment {

    public FragmentActivity activity;
    public View rootView;
    public AlbumAdapter adapter;
    public RecyclerView recyclerView;
    public Artist artist;
    public FragmentManager childFragments;
    // The manager an album opens into: the same host child manager.
    public FragmentManager fragmentManager;
    /** Album count after the last page was applied; a changed reload is cut back to it first. */
    public int previousSize;
    /**
     * loadAlbums has a parameter with this same name that shadows this field, so a page number
     * passed there does not change this field.
     */
    public int page = 0;
    /**
     * Set from response.isEnd() each time appendAlbums applies a page, so it reflects only the
     * most recent page.
     */
    public boolean isLastPage = false;
    /**
     * Guard for loadAlbums: it is true from the start of a load until resetLoading runs. A call
     * made while it is true still overwrites isRefreshing and fromCache, then returns.
     */
    public boolean isLoading = false;
    public boolean isRefreshing = false;
    public boolean fromCache = false;
    public int itemCount = 0;
    /**
     * The adapter is built over this same instance, so the list must be changed in place and never
     * replaced.
     */
    public final ArrayList<Album> albums = new ArrayList<>();
    public ShimmerFrameLayout shimmerView;

    /**
     * A null response returns at once and skips resetLoading, so isLoading stays true and the
     * indicators stay as they were.
     */
    public static void appendAlbums(ArtistAlbumsFragment owner, AlbumListResponse response) {
        if (response == null) {
            return;
        }

        owner.isLastPage = response.isEnd();


        ArrayList<Album> items = response.getAlbums();

        // Pages are only appended and never merged, so applying the same page twice adds its
        // albums twice.
        owner.albums.addAll(items);

        // A full rebind is used because the positions of the new rows are not tracked.
        owner.adapter.notifyDataSetChanged();
        owner.resetLoading();

    }

    public final void loadAlbums(int page, boolean isRefreshing, boolean fromCache) {
        this.isRefreshing = isRefreshing;
        this.fromCache = fromCache;
        if (isLoading) return;
        isLoading = true;

        // artist must already be set from the arguments, or getId() throws. The page number is
        // sent as a string, for example 0 becomes "0".
        Call<ApiResponse<AlbumListResponse>> request = ApiClient.getApiService().getArtistAlbums(artist.getId(), String.valueOf(page));

        // Show cached albums first, if any
        String cached = J_2.p(request);
        if (cached != null) {
            Object albumListResponse = J_2.k(AlbumListResponse.class, cached);
            if (albumListResponse != null) {
                // appendAlbums ends with resetLoading, which clears isLoading. That is why the
                // flag is set again two lines below.
                appendAlbums(this, (AlbumListResponse) albumListResponse);
                // Clearing both flags here sends the indicator choice below to its last branch, so
                // shimmer is hidden over content that is already shown.
                this.fromCache = false;
                this.isRefreshing = false;
                // The network request below is still pending.
                isLoading = true;
            }
        }

        // Worked example: the first load passes (0, false, true). With a decoded result, fromCache
        // becomes false and shimmer is hidden. Without one, fromCache stays true and shimmer is
        // shown.
        if (this.isRefreshing) {
            AppUtils.setProgressVisible(rootView, this.isRefreshing);
        } else if (this.fromCache) {
            AppUtils.showShimmer(rootView, shimmerView);
        } else {
            AppUtils.hideShimmer(rootView, shimmerView);
        }

        AppUtils.enqueueIfOnline(request, new ResponseCallback(this, 0), activity);


    }

    public final void resetLoading() {
        isLoading = false;
        AppUtils.hideShimmer(rootView, shimmerView);
        AppUtils.setProgressVisible(rootView, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_album_items, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        // Albums open into the host fragment's child manager, not into this fragment's own
        // manager.
        childFragments = FragmentNav.getHostFragment(this).getChildFragmentManager();
        fragmentManager = childFragments;

        recyclerView = rootView.findViewById(R.id.recycler_view);
        shimmerView = (ShimmerFrameLayout) rootView.findViewById(R.id.skeletonLayout);

        Bundle materialArgument = getArguments();
        if (materialArgument != null) {
            Parcelable artistObject = materialArgument.getParcelable("artistObject");
            // If the argument is missing, artist stays null, and the first loadAlbums would then
            // throw.
            if (artistObject != null) {
            artist = (Artist) artistObject;
            }
        }

        RecyclerView skeletonList = (RecyclerView) view.findViewById(R.id.skeletonList);
        ShimmerAdapter shimmerAdapter = new ShimmerAdapter(0);
        shimmerAdapter.layoutType = "large";
        // The skeleton grid uses two columns, the same as the album grid.
        skeletonList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        skeletonList.setAdapter(shimmerAdapter);

        AppUtils.bindRecordHeader(getActivity(), view, getArguments() != null ?
                getArguments().getString("toolbarTitle") : null);
        adapter = new AlbumAdapter(albums, activity, "large", new DelegatingListener(this, 1));

        J_2.x(recyclerView, 2);
        recyclerView.addOnScrollListener(new PagingScrollListener(this, 3));
        recyclerView.setAdapter(adapter);
        // The first load starts only after the adapter and scroll listener are attached, so
        // results appended to albums are drawn at once.
        loadAlbums(0, false, true);
    }

}
