/*
 * Shows one page of exclusive tracks. Above the list sits a header whose content differs for
 * premium and free users, built from the "exclusiveTracksPageData" argument. onViewCreated wires
 * the views, the adapter, a paging scroll listener and a TrackListLoader, then requests offset 0.
 * loadTracks records each request's parameters in requestParams and lastRequestName, and
 * onPlayTracks later hands those to the player. Selection callbacks keep selectedTracks in step
 * with the footer for the adapter's current dialogType.
 */
package app.screens;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapter.ShimmerAdapter;
import app.callbacks.AppUtils;
import app.dialogs2.SortOptionsDialog;
import app.files.StorageUtils;
import app.ui.GlideImageLoader;
import app.listeners.SocialActionListener;
import app.player.AboutUsLoader;
import app.animation.ViewEffects;
import app.tracklist.TrackListAdapter;
import app.ui.TrackDeleter;
import app.ui.content.TrackListLoader;
import app.ui2.DownloadManager;
import app.ui2.FragmentNav;

import net.welretro.android.R;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.ExclusiveTracksPageData;
import net.welretro.android.struct.Track;
import net.welretro.android.webservice.ApiClient;

public class ExclusiveTracksFragment extends Fragment implements
        SocialActionListener,
        View.OnClickListener {
    /**
     * The list the adapter renders. The loader's tracks are a separate list.
     */
    public final ArrayList<Track> trackList = new ArrayList<Track>();
    public View rootView;
    public AppBarLayout appBarLayout;
    public TextView titleTextView;
    public TextView titleText;
    public TextView descriptionView;
    public RecyclerView tracksRecyclerView;
    public TrackListAdapter tracksAdapter;
    public ShimmerFrameLayout shimmerLayout;
    public ExclusiveTracksPageData pageData;
    public LinearLayout headerContainer, headerLayout;
    public boolean allowDownload;
    public ListDataCallbacks loadCallback;
    public ImageView backgroundImage, foregroundImage;
    public TextView buttonTextView;
    public FrameLayout premiumBannerLayout, freeBannerLayout;
    public CardView buttonCard;
    public FragmentManager childFragmentManager;
    public TrackDeleter trackMenuHelper;
    /**
     * tracksType comes from pageData and is sent as the "type" request parameter. tracksViewType
     * is set once from pageData's view type.
     */
    public String tracksType, lastRequestName, tracksViewType;
    /**
     * Used both as the request's sort argument and to pick the sort title shown in the header.
     */
    public String sortType = "welretro";
    public int pageOffset = 0;
    /** The last fully shown row, as the paging scroll listener measures it. */
    public int lastVisiblePosition = 0;
    public TrackListLoader pageLoader;
    public FragmentActivity hostActivity;
    /**
     * Rewritten by each loadTracks call and passed to the player, so playback carries the latest
     * request's offset and type.
     */
    public final HashMap<String, String> requestParams = new HashMap<>();
    public final ArrayList<Track> selectedTracks = new ArrayList<Track>();
    /**
     * Despite its name, this receives single-track queue requests from onTrackQueued.
     */
    public DownloadManager trackListAdapter;

    /**
     * Picks the footer for the adapter's dialogType: "downloadType" gets the download footer,
     * "addToPlaylist" the playlist footer, and any other value none. In every case the checkboxes
     * are then re-synced against the loader's tracks.
     */
    public final void performSelectedAction() {
        switch (tracksAdapter.dialogType) {
            case "downloadType":
                AppUtils.bindDownloadFooter(hostActivity, rootView, selectedTracks, new ArtistListener(this), loadCallback);
                break;
            case "addToPlaylist":
                AppUtils.bindAddToPlaylistFooter(hostActivity, rootView, selectedTracks, loadCallback);
                break;
        }

        AppUtils.updateCheckboxes(pageLoader.tracks, selectedTracks, tracksAdapter);

        selectedTracks.size();
    }

    @Override
    public void onTrackEvent(int event, Track track) {
    }

    @Override
    public void onTrackPlay(Track track) {
    }

    @Override
    public void onPlayTracks(int index, ArrayList<Track> tracks) {
        // The loader's hasMore flag is passed as allowDownload to the player, together with the
        // parameters of the last request.
        allowDownload = pageLoader.hasMore;
        (new AboutUsLoader(hostActivity)).play(tracks, index, requestParams, lastRequestName,
                allowDownload, true, false, false);
    }

    @Override
    public void onTrackQueued(Track track) {
        // The download manager takes a list, so the one track is wrapped in a single-element list.
        ArrayList<Track> arrayList = new ArrayList<>();
        arrayList.add(track);
        trackListAdapter.addTracks(arrayList, true);
    }

    @Override
    public void onTrackDeselected(Track track) {
        // The footer is rebuilt after each removal so it reflects the new selection.
        selectedTracks.remove(track);
        performSelectedAction();
    }

    @Override
    public void onTrackMenuClick(int pos, Track track) {
        // Passes the stored download paths for the track's id, so deleting the track covers its
        // local files.
        trackMenuHelper.deleteTracks(track,
                StorageUtils.getStoredDownloadPaths(track.getId()),
                track.getTitle());
    }

    @Override
    public void onShareTracks(ArrayList<Track> tracks) {
        app.ui.DialogLauncher.showArtistsDialog(childFragmentManager, hostActivity, false, (ArrayList) tracks);
    }

    @Override
    public void onTrackSelected(Track track) {
        // Each selection is appended, then the same footer and checkbox sync runs as for a
        // deselection.
        selectedTracks.add(track);
        performSelectedAction();
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onClick(View view) {
        // Both the header image and the free banner open pageData's action under the
        // "ALL_DJ_HEADER" tag. The header row opens the sort dialog, and any other view id does
        // nothing.
        int viewIndex = view.getId();
        if (viewIndex == R.id.iv_header) {
            AppUtils.openAction(hostActivity, pageData.getAction(), "ALL_DJ_HEADER", null);
        } else if (viewIndex == R.id.fl_free_banner) {
            AppUtils.openAction(hostActivity, pageData.getAction(), "ALL_DJ_HEADER", null);
        } else if (viewIndex != R.id.ll_header) {
        } else {
            // The sort dialog reports back through a ResultsListener bound to this fragment.
            ResultsListener bottomSheet = new ResultsListener(this);
            SortOptionsDialog dialog = new SortOptionsDialog();
            dialog.sortListener = bottomSheet;
            dialog.show(hostActivity.getSupportFragmentManager(), null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle arguments) {
        rootView = inflater.inflate(R.layout.exclusive_page_fragment, container, false);

        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The list is only refreshed when the fragment becomes visible again, not when it is
        // hidden.
        if (!hidden) {
            tracksAdapter.refresh();
        }

        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        tracksAdapter.refresh();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The activity and child fragment manager must be set here, before the adapter, deleter
        // and download manager are built from them.
        hostActivity = getActivity();
        childFragmentManager = FragmentNav.getHostFragment(this).getChildFragmentManager();

        buttonCard = rootView.findViewById(R.id.cv_adv_heade_btn);
        tracksRecyclerView = rootView.findViewById(R.id.track_list);
        shimmerLayout = rootView.findViewById(R.id.shimmer_container);
        FrameLayout advHeaderLayout = rootView.findViewById(R.id.fl_adv_header);
        headerContainer = rootView.findViewById(R.id.llAppBarLayout);
        LinearLayout headerOptionsLayout = rootView.findViewById(R.id.llHeadOptionsContainer);
        appBarLayout = rootView.findViewById(R.id.app_bar);
        titleText = rootView.findViewById(R.id.tv_adv_title);
        descriptionView = rootView.findViewById(R.id.tv_adv_desc);
        buttonTextView = rootView.findViewById(R.id.tv_adv_btn);
        headerLayout = rootView.findViewById(R.id.ll_header);
        titleTextView = rootView.findViewById(R.id.tvTitle);
        foregroundImage = rootView.findViewById(R.id.iv_header);
        backgroundImage = rootView.findViewById(R.id.iv_header_main);
        premiumBannerLayout = rootView.findViewById(R.id.fl_premium_banner);
        freeBannerLayout = rootView.findViewById(R.id.fl_free_banner);
        freeBannerLayout.setOnClickListener(this);
        headerLayout.setOnClickListener(this);
        foregroundImage.setOnClickListener(this);

        if (getArguments() != null) {
            // pageData is read only when arguments exist. The lines after this dereference
            // pageData and getArguments() unconditionally, so the screen expects both to be
            // present.
            pageData = getArguments().getParcelable("exclusiveTracksPageData");
        }

        tracksType = pageData.getTracksType();
        ViewEffects.bindToolbar(hostActivity, rootView,
                getArguments().getString(
                        "toolbarTitle"),
                0,
                150,
                null);

        // define layouts
        if (pageData.getTracksViewType().equals("exclusive")) {
            tracksViewType = "exclusiveDjTracksType";
            RecyclerView shimmerTracksList = rootView.findViewById(R.id.shimmer_tracks_list);
            ShimmerAdapter shimmerTracksListAdapter = new ShimmerAdapter(1);
            shimmerTracksListAdapter.layoutType = "shimmerExclusiveTracksType";
            shimmerTracksList.setLayoutManager(new LinearLayoutManager(shimmerTracksList.getContext(), 1, false));
            shimmerTracksList.setAdapter(shimmerTracksListAdapter);
        } else {
            tracksViewType = "defaultDjTracksType";
            RecyclerView shimmerTracksList = rootView.findViewById(R.id.shimmer_tracks_list);
            ShimmerAdapter shimmerTracksListAdapter = new ShimmerAdapter(1);
            shimmerTracksListAdapter.layoutType = "shimmerDefaultTracksType";
            shimmerTracksList.setLayoutManager(new LinearLayoutManager(shimmerTracksList.getContext(), 1, false));
            shimmerTracksList.setAdapter(shimmerTracksListAdapter);
        }

        // check if its premium to modify layouts and functionality
        if (AppUtils.getCurrentUser().isPremium()) {
            premiumBannerLayout.setVisibility(View.VISIBLE);
            freeBannerLayout.setVisibility(View.GONE);
        } else {
            premiumBannerLayout.setVisibility(View.GONE);
            freeBannerLayout.setVisibility(View.VISIBLE);
        }

        // fill the header
        if (pageData != null) {
            headerContainer.setVisibility(View.VISIBLE);
            if (AppUtils.getCurrentUser().isPremium()) {
                // Premium users get the image header, while free users get the text, description
                // and button header below.
                io.sentry.config.UiHelpers.sizeHeight(premiumBannerLayout, 1.5f);
                GlideImageLoader.loadImage(hostActivity, pageData.getBackground(), backgroundImage, null);
                GlideImageLoader.loadImage(hostActivity, pageData.getForeground(), foregroundImage, null);
            } else {
                // update text fields
                titleText.setText(pageData.getTitle());
                AppUtils.setTextOrHide(descriptionView, pageData.getDescription());
                AppUtils.setTextWithColor(buttonTextView, pageData.getBtnText(), pageData.getBtnColor());

                // hide or show button
                if (AppUtils.isNotBlank(pageData.getBtnText())) {
                    buttonCard.setVisibility(View.VISIBLE);
                } else {
                    buttonCard.setVisibility(View.GONE);
                }

                // update button color
                String btnBackgroundColor = pageData.getBtnBackgroundColor();
                // The card color is applied only for a non-blank value. Color.parseColor throws
                // IllegalArgumentException on bad input, and that exception is caught below.
                if (buttonCard != null && AppUtils.isNotBlank(btnBackgroundColor)) {
                    try {
                        buttonCard.setCardBackgroundColor(Color.parseColor(btnBackgroundColor));
                    } catch (IllegalArgumentException ignored) {
                        // Malformed values keep the layout's default color.
                    }
                }
            }
        } else {
            headerContainer.setVisibility(View.GONE);
        }

        // The adapter renders trackList and sends row events back to this fragment through its
        // listener interface.
        tracksAdapter = new TrackListAdapter(childFragmentManager,
                trackList,
                hostActivity,
                this,
                0);

        tracksAdapter.listType = tracksViewType;

        androidx.datastore.preferences.protobuf.J_2.r(tracksRecyclerView, 1);
        tracksRecyclerView.setAdapter(tracksAdapter);
        // The scroll listener drives paging for this screen.
        tracksRecyclerView.addOnScrollListener(new PagingScrollListener(this, 1));

        trackMenuHelper = new TrackDeleter(hostActivity,
                this,
                new ArtistListener(this));

        pageLoader = new TrackListLoader();

        // The loader must be bound to the root view and shimmer before loadTracks schedules its
        // first request on it.
        pageLoader.bind(rootView,
                getActivity(),
                new ResultsListener(this),
                shimmerLayout,
                null);

        // The loader's tracks are emptied before the first page is requested.
        pageLoader.tracks.clear();
        loadTracks(0, true, false);

        ListDataCallbacks downloadCallback = new ListDataCallbacks(this);
        loadCallback = new ListDataCallbacks(this);
        // The download manager gets its own ListDataCallbacks. loadCallback is a separate instance
        // used by the selection footers.
        trackListAdapter = new DownloadManager(hostActivity, this, downloadCallback);

        // show the sort title
        titleTextView.setText(AppUtils.getSortTitle(sortType));
    }

    /**
     * Builds the exclusive-tracks request at the given offset with the current tracksType and
     * sortType. The loader then schedules it: allowProgress controls the shimmer and refresh is
     * passed through as its third flag.
     */
    public final void loadTracks(int offset, boolean allowProgress, boolean refresh) {
        requestParams.clear();
        requestParams.put("offset", String.valueOf(offset));
        requestParams.put("type",
                tracksType);

        lastRequestName = "getExclusiveTracks";

        // The same offset and type are stored in requestParams above, so playback started later
        // sees the arguments of this request.
        pageLoader.scheduleLoad(ApiClient.getApiService().getExclusiveTracks(String.valueOf(offset),
                0L,
                this.tracksType,
                0,
                this.sortType),
                allowProgress,
                refresh);
    }

    @Override
    public void onActionClick(Action action) {
        // Ad rows in the track list open their action under the "ALL_DJS_ADS_TRACK_LIST" tag.
        AppUtils.openAction(hostActivity, action, "ALL_DJS_ADS_TRACK_LIST", null);
    }

    // SocialActionListener: the track rows' reports, answered by this screen's own methods.
    @Override
    public void onArtistsClick(java.util.ArrayList<net.welretro.android.struct.Artist> artists) {
        onShareTracks((java.util.ArrayList) artists);
    }

    @Override
    public void onDownloadClick(net.welretro.android.struct.Track track) {
        onTrackQueued(track);
    }
}
