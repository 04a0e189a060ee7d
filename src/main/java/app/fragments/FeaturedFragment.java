/*
 * Shows a paged list of newest tracks, featured or not depending on the "featured" argument, with
 * a shimmer placeholder while loading. onViewCreated wires the adapter, a scroll listener and a
 * PagedLoader, then requests the first page; FeaturedScrollListener later asks for more pages
 * through newestTracksRequest. The offset for each request comes from the loader's cached items,
 * while featuredTracks holds what the adapter shows. Track callbacks add tracks to or remove them
 * from selectedTracks, and the download and playlist listeners reset that selection when their
 * actions finish.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TracksResponse;
import net.welretro.android.struct.AppAction;
import app.ui.adapters.TrackListAdapter2;
import app.shimmer.TrackShimmerAdapter;
import app.loaders.PagedLoader;
import app.ui.PermissionRequester;
import app.dialogs.DownloadBatch;
import sheets.AddToPlaylistBottomSheet;
import utils.AppUtils;
import app.follow.callback.ArtistTrackActions;
import app.player.PlayerController;
import retrofit2.Call;
import network.ApiClient;
import network.ApiResponse;
import app.model.CollectionItem;

public class FeaturedFragment extends Fragment implements TrackListAdapter2.TrackActionListener {
    public View rootView;
    public FragmentActivity hostActivity;
    public RecyclerView featuredRecycler;
    public ShimmerFrameLayout shimmerLayout;
    public final ArrayList<CollectionItem> collectionItems = new ArrayList<>();
    /**
     * Tracks the user has picked for batch actions. This list is passed to the selection bar, to
     * DownloadBatch and to the selection reset.
     */
    public final ArrayList<Track> selectedTracks = new ArrayList<>();
    /**
     * Backing list of tracksAdapter. It is replaced as a whole each time the loader reports items.
     */
    public final ArrayList<Track> featuredTracks = new ArrayList<>();
    public TrackListAdapter2 tracksAdapter;
    public int lastVisibleItem = 0;
    /**
     * Raw map that buildRequestParams rebuilds before every request. It is also handed to
     * PlayerController when playback starts.
     */
    public final HashMap requestParams = new HashMap<>();

    public PagedLoader pagedLoader;
    public DownloadBatch.DownloadCompleteListener downloadListener;
    public AddToPlaylistBottomSheet.PlaylistChangeListener playlistListener;
    public PermissionRequester permissionRequester;
    /**
     * Set to "getNewestTracks" by buildRequestParams and passed to the player together with the
     * parameters.
     */
    public String apiMethod;
    /**
     * Both stay empty strings when no arguments were supplied, and that selects the non-featured
     * request.
     */
    public String language = "",featured= "";

    @Override
    public void onArtistsChanged(ArrayList allArtists) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_featured_new, container, false);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        // Redraws every row each time the fragment resumes. tracksAdapter already exists here
        // because onViewCreated runs before the first resume.
        tracksAdapter.notifyDataSetChanged();
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hostActivity = getActivity();

        permissionRequester = new PermissionRequester(hostActivity, this, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onSkipped() {
                // When the permission step is skipped, the selected tracks are still downloaded.
                // downloadListener is read when this runs, not when the callback is built, so its
                // assignment further down comes in time.
                new DownloadBatch(selectedTracks, hostActivity, downloadListener, false);

            }

            @Override
            public void onDenied() {

            }
        });
        featuredRecycler = view.findViewById(R.id.rec_featured);
        shimmerLayout = view.findViewById(R.id.shimmerFrameLayout);
        TextView followButton = view.findViewById(R.id.txt_artistFollow);
        TextView headerTitle = view.findViewById(R.id.txt_artistTitle);

        // Without arguments, featured and language keep their empty defaults.
        Bundle input = getArguments();
        if (input != null) {
            featured = input.getString("featured");
            language = input.getString("language");

        }

        RecyclerView shimmerContainer = view.findViewById(R.id.rec_shimmer);
        TrackShimmerAdapter shimmerAdapter = new TrackShimmerAdapter("defaultTracksType");
        shimmerContainer.setLayoutManager(new LinearLayoutManager(shimmerContainer.getContext(), LinearLayoutManager.VERTICAL, false));
        shimmerContainer.setAdapter(shimmerAdapter);

        tracksAdapter = new TrackListAdapter2(featuredTracks, "defaultTracksType", hostActivity, this);
        androidx.datastore.preferences.protobuf.J_2.r(featuredRecycler, 1);
        featuredRecycler.setAdapter(tracksAdapter);
        // The scroll listener reads this fragment's fields directly, so featuredRecycler,
        // featuredTracks and pagedLoader must be set before the first scroll.
        featuredRecycler.addOnScrollListener(new FeaturedScrollListener(this));
        PagedLoader pagedLoader = new PagedLoader();
        pagedLoader.bind(view, getActivity(), new PagedLoader.Listener() {
            @Override
            public void onPageCached(String endpoint, Call call) {}
            @Override
            public void onItemsLoaded(ArrayList<Track> loadedTracks) {
                // The shown list is rebuilt from loadedTracks on every callback, so it shows
                // exactly the list the loader passes here.
                featuredTracks.clear();
                featuredTracks.addAll(loadedTracks);
                tracksAdapter.notifyDataSetChanged();
            }
        }, shimmerLayout, null);
        // Must be stored before the loadPage call below. newestTracksRequest reads this field to
        // compute the offset, and a null field would throw there.
        this.pagedLoader = pagedLoader;
        hostActivity.getSharedPreferences("USER", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("USER", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("QUALITY", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", Context.MODE_PRIVATE);
        // Emptying the loader's items makes the first request use offset 0.
        pagedLoader.items.clear();
        pagedLoader.loadPage(newestTracksRequest(), true, false);
        // Both listeners reset the selection through AppUtils, using the loader's items and
        // selectedTracks. One fires when a download batch completes, the other when the playlist
        // sheet reports a change.
        downloadListener = new DownloadBatch.DownloadCompleteListener() {
            @Override
            public void onComplete() {
                AppUtils.resetSelection(hostActivity,tracksAdapter,rootView,pagedLoader.items,selectedTracks);
            }
        };
        playlistListener=new AddToPlaylistBottomSheet.PlaylistChangeListener() {
            @Override
            public void onChanged() {
                AppUtils.resetSelection(hostActivity,tracksAdapter,rootView,pagedLoader.items,selectedTracks);
            }
        };

    }

    /**
     * Builds the newest-tracks API call from requestParams. The parameters are recomputed on each
     * call, so the offset follows the loader's current item count.
     */
    public Call<ApiResponse<TracksResponse>> newestTracksRequest() {
        buildRequestParams();
        String offset = (String) requestParams.get("offset");
        String featured = (String) requestParams.get("featured");
        String language = (String) requestParams.get("language");
        return ApiClient.getApi().getNewestTracks(offset, featured, language);
    }

    /**
     * Example: featured "1", language "en" and 20 cached items give offset "20", featured "1" and
     * language "en"; any other featured value sends featured "0". apiMethod is reset here as well,
     * so the player always receives the method name that matches these parameters.
     */
    public void buildRequestParams() {
        requestParams.clear();
        apiMethod = "getNewestTracks";
        if (featured.equals("1")) {
            requestParams.put("offset", String.valueOf(pagedLoader.items.size()));
            requestParams.put("featured", String.valueOf(1));
            requestParams.put("language", language);
        } else {
            requestParams.put("offset", String.valueOf(pagedLoader.items.size()));
            requestParams.put("featured", String.valueOf(0));
            requestParams.put("language", language);
        }
    }



    @Override
    public void onTrackLiked(Track t) {
        ArtistTrackActions.likeTrack(hostActivity,t);

    }

    @Override
    public void onTrackPlayRequested(Track t) {
        // Adds the track to the selection and rebuilds the selection bar, whose download action
        // calls launchRequest for "storage". It then syncs the adapter with the selection.
        selectedTracks.add(t);
        AppUtils.setupSelectionBar(hostActivity, rootView, selectedTracks,()->{
            permissionRequester.launchRequest(1, "storage");
        },playlistListener);
        AppUtils.updateSelection(featuredTracks, selectedTracks, tracksAdapter);


    }

    @Override
    public void onTracksChanged(ArrayList<Track> tracks) {

    }

    @Override
    public void onTrackAdded(Track t) {
        ArtistTrackActions.dislikeTrack(hostActivity,t);

    }


    @Override
    public void onTrackRemoved(Track t) {

    }

    @Override
    public void onTrackLongPressed(Track t) {
        // Removes the track from the selection, matching by equals. If the track was not selected,
        // the list stays the same but the bar and adapter are still refreshed.
        selectedTracks.remove(t);
        AppUtils.setupSelectionBar(hostActivity, rootView, selectedTracks,()->{
            permissionRequester.launchRequest(1, "storage");
        },playlistListener);
        AppUtils.updateSelection(featuredTracks, selectedTracks, tracksAdapter);


    }

    @Override
    public void onTrackMoved(int position, ArrayList<Track> tracks) {
        // The parameters are rebuilt first so the player gets the current offset and apiMethod.
        // The list, the start position and the loader's hasNext flag are passed along with them.
        buildRequestParams();
        new PlayerController(hostActivity).play(tracks, position, requestParams, apiMethod, pagedLoader.hasNext,true,false);

    }

    @Override
    public void onListEmpty() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLyricSelected(AppAction b) {
        AppUtils.handlePlanAction(hostActivity, b);
    }

}
