/*
 * Shows a three-column grid of artists in one of two modes, chosen by the type argument. Followed
 * artists are loaded page by page from the API through a PlaylistLoader, while recently visited
 * artists are read once from the local cache. onViewCreated finds the views, picks the mode,
 * builds the grid through setupRecyclerView and then fills the collapsing header with a title and
 * background image. The artists list is passed to the adapter and the empty-state helper, and in
 * followed mode it is the loader's own tracks list; the loader is also given the adapter.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import app.ui.adapters.ArtistListAdapter;
import database.CacheHelper;
import database.MusicSearchDatabase;
import app.loaders.PlaylistLoader;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.ArtistSectionLabels;
import network.ApiClient;
import app.shimmer.ArtistShimmerAdapter;
import app.ui.FragmentNavigator;
import app.ui.GlideImageLoader;
import app.ui.TrackListAdapter;
import utils.AppUtils;
import app.follow.callback.ToolbarAnimationUtils;
import app.dialogs.ScreenSizer;

public class ArtistsFragment extends Fragment {
    /**
     * Passed to the cache read in recently visited mode; followed mode does not use it.
     */
    public final int pageSize = 99;
    public FragmentActivity activity;
    public TextView titleText;
    public FrameLayout backgroundFrame;
    public ArtistListAdapter adapter;
    public ShimmerFrameLayout shimmerLayout;
    public RecyclerView recyclerView;
    public View rootView;
    public LinearLayout emptyLayout;
    public TrackListAdapter emptyState;
    /**
     * In followed mode this field is replaced by the loader's tracks list before the adapter is
     * built, so the adapter is given the list the loader fills.
     */
    public ArrayList<Artist> artists = new ArrayList<>();
    public PlaylistLoader artistsPresenter;
    /**
     * Set from the type argument; onViewCreated acts only on followedArtistsType and
     * recentlyArtistsType, and the empty default matches neither branch.
     */
    public String type = "";
    public FragmentManager childFragmentManager;
    /**
     * Index of the last fully visible item, updated on every scroll; it is -1 when no item is
     * fully visible.
     */
    public int lastVisiblePosition = 0;
    public AppBarLayout appBar;
    public ImageView backgroundImage;

    /**
     * Builds the adapter on whatever list artists holds at the moment of the call, so callers must
     * assign that list first. Style 1 is passed for recently visited artists and 3 otherwise.
     * Tapping an artist opens it in the outer parent fragment's child manager and hides the
     * keyboard.
     */
    public final void setupRecyclerView() {

        int style = 3;
        if ("recentlyArtistsType".equals(type)) {
            style = 1;
        }

        adapter = new ArtistListAdapter(artists, activity, style, new ArtistListAdapter.ArtistClickListener() {
            @Override
            public final void onArtistClick(Artist artist) {
                FragmentNavigator.openArtist(childFragmentManager, artist);
                AppUtils.hideKeyboard(activity);
            }
        });

        // GridLayoutManager extends LinearLayoutManager, which is why the scroll listener below
        // can cast it.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(adapter);

        // Only the followed-mode loader exists to receive the adapter; in recently visited mode
        // artistsPresenter is still null.
        if (artistsPresenter != null && !type.equals("recentlyArtistsType")) {
            artistsPresenter.adapter = adapter;
        }


        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                lastVisiblePosition = ((LinearLayoutManager) ArtistsFragment.this.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();

                // Only the followed artists list is paged from the server
                if (!type.equals("recentlyArtistsType")) {
                    // Example: with 30 artists and item 25 the last fully visible, 30 - 25 = 5, so
                    // the next request uses offset 30, provided the loader's hasNextPage is false.
                    if (artists.size() - lastVisiblePosition <= 5 && !artistsPresenter.hasNextPage) {
                        artistsPresenter.loadPlaylists(ApiClient.getApi().getFollowedArtists(String.valueOf(artists.size())), false, true);
                    }
                }

                AppUtils.setupScrollToTop(rootView, recyclerView, appBar, 21);

            }
        };

        recyclerView.addOnScrollListener(onScrollListener);


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_followed_artist, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = this.getActivity();
        recyclerView = rootView.findViewById(R.id.rec_main);
        shimmerLayout = rootView.findViewById(R.id.shimmerFrameLayout);
        emptyLayout = rootView.findViewById(R.id.ll_emptyArtist);
        FrameLayout parentLayout = rootView.findViewById(R.id.frm_parent);
        titleText = rootView.findViewById(R.id.txt_title);
        backgroundFrame = rootView.findViewById(R.id.frm_backgroundImage);
        appBar = rootView.findViewById(R.id.appbar);
        backgroundImage = rootView.findViewById(R.id.img_background);

        // A separate placeholder grid is set up for loading; in followed mode the shimmer layout
        // is handed to the loader.
        RecyclerView shimmerRecycler = view.findViewById(R.id.rec_shimmer);
        ArtistShimmerAdapter shimmerAdapter = new ArtistShimmerAdapter(1);
        shimmerRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        shimmerRecycler.setAdapter(shimmerAdapter);
        if (getArguments() != null)
            type = getArguments().getString("type");

        // Artist screens open in the outer parent fragment's child manager, not in this fragment's
        // own.
        childFragmentManager = app.dialogs.FragmentNavigator.getOuterParentFragment(this).getChildFragmentManager();

        // The field outlives the view, so clearing it stops a recreated view from showing artists
        // from an earlier one.
        artists.clear();

        String title = getString(R.string.artists);

        switch (type) {
            case "followedArtistsType":
                title = MyApplication.appContext.getString(R.string.followedArtists);

                artistsPresenter = new PlaylistLoader();
                artistsPresenter.fragment = activity;
                artistsPresenter.shimmerLayout = shimmerLayout;
                artistsPresenter.itemsContainer = emptyLayout;
                artistsPresenter.refreshLayout = null;
                artistsPresenter.rootView = rootView;

                // The loader's list is cleared and taken as artists before setupRecyclerView, so
                // the adapter is built on the list the loader fills.
                artistsPresenter.tracks.clear();
                artists = artistsPresenter.tracks;
                setupRecyclerView();

                // The first page starts at offset 0; the scroll listener asks for later pages at
                // the current list size.
                artistsPresenter.loadPlaylists(ApiClient.getApi().getFollowedArtists(String.valueOf(0)), true, false);
                break;

            case "recentlyArtistsType":
                title = MyApplication.appContext.getString(R.string.recently_artists);
                new MusicSearchDatabase(activity);
                setupRecyclerView();
                // The list is cleared again after setup; if reading the cache throws, the trace is
                // printed and the grid stays empty.
                artists.clear();
                CacheHelper cacheHelper = AppUtils.getCacheHelper();
                try {
                    // The recent artists are read with pageSize, 99, as the argument; this mode
                    // loads no further pages on scroll.
                    ArrayList<Artist> items = cacheHelper.getRecentArtists(pageSize);

                    artists.addAll(items);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        // Built after the switch so it gets the adapter and list of whichever mode ran.
        emptyState = new TrackListAdapter(emptyLayout, adapter, artists);

        ScreenSizer.sizeViewHeight(backgroundFrame, 0, 0.88f);
        ScreenSizer.sizeViewHeight(titleText, 0, 1.5f);

        String imageUrl = null;

        // Stored header labels replace the default title and supply the background image. Any type
        // other than followed uses the recently visited labels. With no labels, the mode's title
        // stays and imageUrl stays null.
        ArtistSectionLabels labels = AppUtils.getDatabase().getArtistsHeader();

        if (labels != null && type.equals("followedArtistsType")) {
            title = labels.getFollowedArtistsTitle();
            imageUrl = labels.getFollowedArtistsImage();
        } else if (labels != null) {
            title = labels.getRecentlyVisitedArtistsTitle();
            imageUrl = labels.getRecentlyVisitedArtistsImage();
        }

        ToolbarAnimationUtils.setupToolbar(activity, rootView, title, 0, 100, new ShowArtistsTabAction(this));

        GlideImageLoader.loadImage(activity, imageUrl, backgroundImage, null);

        titleText.setText(title);
        ToolbarAnimationUtils.pulse(backgroundImage);

    }
}
