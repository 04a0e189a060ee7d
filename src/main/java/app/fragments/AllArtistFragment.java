/*
 * Builds a three-column grid of artists for one language and fills it page by page through a
 * PlaylistLoader. onViewCreated sets up the shimmer placeholders, the adapter and
 * ArtistScrollListener, then loads offset 0. The loader's tracks list becomes both the adapter's
 * list and the fragment's artists field, so each page the loader adds is what the grid shows and
 * what the scroll listener counts. The header title and background image come from locally stored
 * section labels, chosen by whether the language argument is "persian".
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
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import app.dialogs.FragmentNavigator;
import utils.AppUtils;
import app.follow.callback.ToolbarAnimationUtils;
import app.loaders.PlaylistLoader;
import app.shimmer.ArtistShimmerAdapter;
import app.ui.GlideImageLoader;
import app.ui.adapters.ArtistListAdapter;
import app.dialogs.ScreenSizer;
import net.welretro.android.R;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.ArtistSectionLabels;
import network.ApiClient;

/**
 * Fragment that shows all artists inside a grid layout.
 * It supports paging and lazy loading.
 */
public class AllArtistFragment extends Fragment {

    // Child fragment manager of the outer parent fragment.
    public FragmentManager childFragmentManager;
    public View rootView;
    public FragmentActivity activity;
    // Loader that manages paging and visibility updates.
    public PlaylistLoader artistPager;
    // RecyclerView that displays artist items.
    public RecyclerView recyclerView;
    // Adapter powering the artist grid.
    public ArtistListAdapter artistAdapter;
    // Data source for the adapter.
    public ArrayList<Artist> artists = new ArrayList<Artist>();
    // Toolbar and background components.
    public AppBarLayout appbar;
    // Shimmer placeholders shown during loading.
    public ShimmerFrameLayout shimmer_layout;
    public LinearLayout empty_view;
    public FrameLayout frm_backgroundImage;
    public TextView txt_title;
    public ImageView img_background;
    /**
     * Position of the last fully visible grid item. ArtistScrollListener rewrites it on every
     * scroll and compares it with artists.size() to decide when to fetch the next page.
     */
    public int scrollOffset = 0;
    // Language passed in the arguments, used for artist filtering.
    public String language;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_all_artist, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        activity = getActivity();
        // Takes the child fragment manager of the outermost parent fragment, not this fragment's
        // own.
        childFragmentManager = FragmentNavigator.getOuterParentFragment(this).getChildFragmentManager();
        recyclerView = rootView.findViewById(R.id.rec_main);
        appbar = rootView.findViewById(R.id.appbar);
        shimmer_layout = rootView.findViewById(R.id.shimmerFrameLayout);
        empty_view = rootView.findViewById(R.id.ll_emptyArtist);
        FrameLayout frm_parent = rootView.findViewById(R.id.frm_parent);
        frm_backgroundImage= rootView.findViewById(R.id.frm_backgroundImage);
        txt_title= rootView.findViewById(R.id.txt_title);
        img_background= rootView.findViewById(R.id.img_background);
        // Shimmer placeholders displayed while loading.
        RecyclerView rec_shimmer = v.findViewById(R.id.rec_shimmer);
        ArtistShimmerAdapter artist_adapter = new ArtistShimmerAdapter(1);
        rec_shimmer.setLayoutManager(new GridLayoutManager(activity, 3));
        rec_shimmer.setAdapter(artist_adapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // This value is sent with every page request and also picks which header labels are
            // shown below.
            language = bundle.getString("language");
        }
        artists.clear();
        artistPager = new PlaylistLoader();
        artistPager.fragment = activity;
        artistPager.shimmerLayout = shimmer_layout;
        artistPager.itemsContainer = empty_view;
        // No swipe-to-refresh layout is given to the loader on this screen.
        artistPager.refreshLayout = null;
        artistPager.rootView = rootView;
        artistPager.tracks.clear();
        // The loader's list was just cleared and is now shared: from here artists and
        // artistPager.tracks are one object, so the adapter built next reads whatever rows the
        // loader appends.
        artists = artistPager.tracks;
        artistAdapter = new ArtistListAdapter(artists, activity, 1,
                new ArtistOpenCallback(this));
        // Three columns, the same as the shimmer grid above.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(artistAdapter);
        // Gives the loader the same adapter that renders its list.
        artistPager.adapter = artistAdapter;
        // Scroll events request further pages; ArtistScrollListener holds the threshold.
        recyclerView.addOnScrollListener(new ArtistScrollListener(this));
        // The first page uses offset "0" as text, because getArtists takes the offset as a string;
        // later pages pass the current list size.
        artistPager.loadPlaylists(ApiClient.getApi().getArtists(String.valueOf(0), language), true, false);
        // Header texts and images come from AppUtils.getDatabase(), not from the artist request.
        ArtistSectionLabels information = AppUtils.getDatabase().getArtistSectionLabels();
        ScreenSizer.sizeViewHeight(frm_backgroundImage, 0, 0.88f);
        ScreenSizer.sizeViewHeight(txt_title, 0, 1.5f);
        String title = null, image = null;
        // Any language other than "persian" uses the foreign-artists title and image.
        if (language.equals("persian")) {
            title = information.getPersianArtistsTitle();
            image = information.getPersianArtistsImage();
        } else {
            title = information.getForeignArtistsTitle();
            image = information.getForeignArtistsImage();
        }

        // The same title feeds the collapsing toolbar and the hero text below it;
        // FolderSortOwnerCallback receives the toolbar's callbacks with this fragment as its
        // owner.
        ToolbarAnimationUtils.setupToolbar(activity, rootView, title, 0, 100,
                new FolderSortOwnerCallback(this));
        GlideImageLoader.loadImage(activity, image, img_background, null);
        txt_title.setText(title);
        ToolbarAnimationUtils.pulse(img_background);
    }

}
