/*
 * Shows an artist group: a header with the group's title and image, and a three-column grid of the
 * group's artists requested from the API by group id. onViewCreated reads the ArtistGroup
 * argument, then sizes and fills the header. It then builds an ArtistListLoader whose artists list
 * becomes both this fragment's list and the MultiViewAdapter's data, so the grid and the loader
 * work on one shared list. A paging scroll listener and a first request at offset 0 start the
 * loading.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.struct.ArtistGroup;
import net.welretro.android.webservice.ApiClient;

import app.adapter.CardAdapter;
import app.ui.lists.MultiViewAdapter;
import app.ui.content.ArtistListLoader;
import app.ui2.FragmentNav;
import app.callbacks2.CallbackDispatcher;
import app.animation.ViewEffects;
import app.ui.GlideImageLoader;

public class ArtistGroupFragment extends Fragment implements View.OnClickListener {

    /**
     * Replaced in onViewCreated by the loader's own list; this initial list is only cleared.
     */
    public ArrayList artists = new ArrayList();
    public BaseActivity activity;
    public MultiViewAdapter artistAdapter;
    public AppBarLayout appBar;
    public View rootView;
    public ArtistGroup artistGroup;
    public FrameLayout headerFrame;
    public FragmentManager childFragmentManager;

    public ShimmerFrameLayout loadingShimmer;
    /**
     * Stays 0 when no arguments are given; otherwise it is set from the ArtistGroup argument and
     * sent with the first artist request.
     */
    public int groupId = 0;

    public TextView titleText;
    public RecyclerView artistsRecycler;

    public ImageView headerImage;

public ArtistListLoader artistLoader;
    @Override
    public void onClick(View view) {
        // Only the back button is handled; any other view returns early.
        if (view.getId() != R.id.back_button) {
            return;
        }
        this.activity.goBack();
    }

    @Override
    public View onCreateView( LayoutInflater from, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.rootView = from.inflate(R.layout.artist_group_fragment, viewGroup, false);
        return this.rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated( View view, @Nullable  Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.activity = (BaseActivity) getActivity();
        this.childFragmentManager = FragmentNav.getHostFragment(this).getChildFragmentManager();
        this.artistsRecycler = (RecyclerView) this.rootView.findViewById(R.id.artist_photos);
        this.titleText = (TextView) this.rootView.findViewById(R.id.title_text);
        this.appBar = (AppBarLayout) this.rootView.findViewById(R.id.appbar);
        this.headerImage = (ImageView) this.rootView.findViewById(R.id.group_image);
        this.headerFrame = (FrameLayout) this.rootView.findViewById(R.id.group_header_background);
        CollapsingToolbarLayout toolbarLayoutCollapsing = (CollapsingToolbarLayout) this.rootView.findViewById(R.id.appbar_artist);
        this.loadingShimmer = (ShimmerFrameLayout) this.rootView.findViewById(R.id.loadingTracks);
        RecyclerView groupRecyclerView = view.findViewById(R.id.sections_recycler);
        // A two-column placeholder grid of CardAdapter cards goes into sections_recycler.
        CardAdapter groupShimmerAdapter = new CardAdapter();
        groupShimmerAdapter.count = 15;
        groupShimmerAdapter.mode = 1;

        groupRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        groupRecyclerView.setAdapter(groupShimmerAdapter);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // With arguments present, the group parcelable also supplies groupId.
            this.artistGroup = (ArtistGroup) arguments.getParcelable("artistGroup");
            this.groupId = this.artistGroup.getId();
        }
        io.sentry.config.UiHelpers.sizeHeightLessMargin(this.headerFrame, 0, 1.0f);
        io.sentry.config.UiHelpers.sizeHeightLessMargin(this.titleText, 0, 1.5f);
        ArtistGroup artistGroup = this.artistGroup;
        this.titleText.setText(artistGroup.getTitle());
        GlideImageLoader.loadImage( this.activity, artistGroup.getImage(), this.headerImage, null);
        ViewEffects.bindToolbar(this.activity, this.rootView, artistGroup.getTitle(), 0, 100, null);
        this.artists.clear();
        ArtistListLoader artistListLoader = new ArtistListLoader();
        artistListLoader.host = this.activity;
        artistListLoader.shimmerLayout = this.loadingShimmer;
        artistListLoader.contentLayout = null;
        artistListLoader.rootView = this.rootView;
        this.artistLoader = artistListLoader;
        this.artistLoader.artists.clear();
        // After this assignment, artists, artistLoader.artists and the adapter's data are the same
        // list object.
        this.artists = this.artistLoader.artists;
        this.artistAdapter = new MultiViewAdapter(this.artists, getActivity(), 1, new CallbackDispatcher(  this, 11));
        getActivity();
        this.artistsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        this.artistsRecycler.setAdapter(this.artistAdapter);
        // The loader holds the adapter as well as the list it shares with it.
        this.artistLoader.adapter = this.artistAdapter;
        this.artistsRecycler.addOnScrollListener(new PagingScrollListener( this, 12));
        // First page: offset "0" for groupId, loaded through the loader into the shared list.
        this.artistLoader.loadArtists(ApiClient.getApiService().getArtistGroupArtists(String.valueOf(0), String.valueOf(this.groupId)),  true, false);
        ViewEffects.pulse(this.headerImage);
    }
}
