/*
 * Shows the artists of one artist group in a three-column grid under a header with the group's
 * title and image. onViewCreated reads the ArtistCollection argument, sizes and fills the header,
 * then sets up a PlaylistLoader field by field. The adapter is pointed at the loader's own list,
 * so fetched artists appear in the grid. The first page is requested with offset 0 and the group
 * id, ArtistsScrollListener is attached for scrolling, and a tapped artist opens through
 * ArtistActionHandler2.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.ArtistCollection;

import app.ui.adapters.ArtistListAdapter;
import app.dialogs.FragmentNavigator;
import app.dialogs.ScreenSizer;
import app.ui.GlideImageLoader;
import app.loaders.PlaylistLoader;
import network.ApiClient;
import app.shimmer.ArtistShimmerAdapter;
import app.follow.callback.ToolbarAnimationUtils;

public class ArtistGroupFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    /**
     * Replaced in onViewCreated by the loader's tracks list, so the adapter and the loader share
     * one list.
     */
    public ArrayList<Artist> artists = new ArrayList<>();
    public RecyclerView artistsList;
    public PlaylistLoader artistLoader;
    public ArtistListAdapter artistsAdapter;
    public TextView titleText;
    /**
     * Stays 0 until read from the artistGroup argument; sent as the group id in the page request.
     */
    public int artistGroupId = 0;
    public FragmentActivity activity;
    public FragmentManager childFragmentManager;
    public AppBarLayout appBar;
    public ArtistCollection artistGroup;
    public ImageView backgroundImage;
    public FrameLayout backgroundFrame;
    public ShimmerFrameLayout shimmerLayout;
    public ArtistGroupFragment() {
        // Required empty public constructor
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                activity.onBackPressed();
                break;
           }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_show_artists_from_action, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // ArtistActionHandler2 opens artists in this outer parent's child manager.
        childFragmentManager = FragmentNavigator.getOuterParentFragment(this).getChildFragmentManager();

        artistsList = rootView.findViewById(R.id.rec_artists);
        titleText = rootView.findViewById(R.id.txt_title);
        appBar = rootView.findViewById(R.id.appbar);
        backgroundImage = rootView.findViewById(R.id.img_background);
        backgroundFrame = rootView.findViewById(R.id.frm_backgroundImage);
        CollapsingToolbarLayout collapseToolbar = rootView.findViewById(R.id.collapse);
        FrameLayout frameLayout = rootView.findViewById(R.id.frm_toolbar);
        shimmerLayout = rootView.findViewById(R.id.shimmerFrameLayout);
        // Shimmer
        RecyclerView recyclerView = view.findViewById(R.id.rec_shimmer);
        // The placeholder grid uses the same three columns as the real artist grid.
        ArtistShimmerAdapter shimmerAdapter = new ArtistShimmerAdapter(1);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(shimmerAdapter);


        // The header code below reads artistGroup's title and image, so the fragment expects this
        // argument.
        Bundle bundle = getArguments();
        if (bundle != null) {
            artistGroup = bundle.getParcelable("artistGroup");
            artistGroupId = artistGroup.getId();
        }


        ScreenSizer.sizeViewHeight(backgroundFrame, 0, 1.0f);
        ScreenSizer.sizeViewHeight(titleText, 0, 1.5f);


        titleText.setText(artistGroup.getTitle());
        GlideImageLoader.loadImage(activity, artistGroup.getImage(), backgroundImage, null);
        ToolbarAnimationUtils.setupToolbar(activity, rootView, artistGroup.getTitle(), 0, 100, null);


        // Loader
        artists.clear();
        // The loader is configured through its public fields: the activity, the shimmer layout and
        // the root view are set, while refreshLayout and itemsContainer stay null.
        artistLoader = new PlaylistLoader();
        artistLoader.fragment = activity;
        artistLoader.shimmerLayout = shimmerLayout;
        artistLoader.refreshLayout = null;
        artistLoader.itemsContainer = null;
        artistLoader.rootView = rootView;
        artistLoader.tracks.clear();
        // From here on, artists and the adapter use the loader's list, so the earlier
        // artists.clear() only emptied the list that is now dropped.
        artists = artistLoader.tracks;
        artistsAdapter = new ArtistListAdapter(artists, getActivity(), 1, new ArtistActionHandler2(this));
        artistsList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        artistsList.setAdapter(artistsAdapter);

        // The loader gets the adapter only after the adapter has been built on the loader's list.
        artistLoader.adapter = artistsAdapter;

        artistsList.addOnScrollListener(new ArtistsScrollListener(this));


        // First page: offset "0" and the group id, both sent as strings.
        artistLoader.loadPlaylists(ApiClient.getApi().getArtistGroupArtists(String.valueOf(0), String.valueOf(artistGroupId)),
                true, false);
        ToolbarAnimationUtils.pulse(backgroundImage);

    }

    /**
     * A tapped artist of the group grid opens its page in the outer parent's child manager.
     */
    public static final class ArtistActionHandler2 implements ArtistListAdapter.ArtistClickListener {
        /**
         * Kept so the click handler reads childFragmentManager when the click happens.
         */
        public final ArtistGroupFragment fragment;

        public ArtistActionHandler2(ArtistGroupFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onArtistClick(Artist artist) {
            app.ui.FragmentNavigator.openArtist(fragment.childFragmentManager, artist);
        }
    }
}
