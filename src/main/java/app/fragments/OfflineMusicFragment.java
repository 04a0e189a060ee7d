/*
 * Shows the audio files found by scanning one folder, whose path arrives as the "toolbarTitle"
 * argument and also serves as the screen title. onViewCreated binds the views and the adapter,
 * then calls loadTracks, which rescans the folder and fills the shared tracks list. Choosing a
 * sort order saves it and calls reloadTracks, which empties the list and posts a FilterTracksTask
 * to refill it from the last scan. Callbacks such as DeleteTrackCallback edit tracks,
 * trackAdapter, pendingIndex, emptyFolderLayout and sortButton directly, so these fields are
 * public and must be set up by onViewCreated before any callback runs.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Iterator;

import utils.AppUtils;
import app.model.CollectionItem;
import app.player2.PlaybackManager;
import app.player.LocalTrackScanner;
import player.prefs.TrackPrefs;
import app.ui.ClickCallback;
import app.ui.DialogLauncher;
import app.ui.SearchToolbar;
import app.ui.SortUtils;
import app.ui.adapters.MusicOfflineAdapter;
import sheets.SortOrderBottomSheet;
import net.welretro.android.R;
import net.welretro.android.activities.DownloadTrainingActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TracksResponse;

public class OfflineMusicFragment extends Fragment implements View.OnClickListener {

    /**
     * Visible only when the folder has no tracks; loadTracks and DeleteTrackCallback toggle it
     * opposite to sortButton.
     */
    public LinearLayout emptyFolderLayout;
    public TextView sortTitle;
    public LinearLayout sortButton;
    public String sortOrder;

    public String toolbarTitle;
    /**
     * DeleteTrackCallback reads this as the adapter position of the removed row; this class never
     * assigns it.
     */
    public int pendingIndex;

    public FragmentActivity activity;

    public View rootView;
    public SearchToolbar titleBinder;
    public RecyclerView recyclerView;
    public MusicOfflineAdapter trackAdapter;
    public LocalTrackScanner musicLoader;
    /**
     * The same list instance is handed to the adapter, so it is always cleared and refilled in
     * place and never replaced.
     */
    public final ArrayList<CollectionItem> tracks = new ArrayList<CollectionItem>();
    public AppBarLayout appBar;
    /**
     * Compared with the track count to detect an empty folder.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The sort button opens the sort sheet, the how-to-download view opens the training
        // screen, and any other id does nothing.
        if (id != R.id.li_sort_button) {
            if (id == R.id.txt_howToDownload) {
                Context context = activity;
                Intent intent = new Intent(context, DownloadTrainingActivity.class);
                context.startActivity(intent);
            }
        } else {
            FragmentActivity activity = this.activity;
            // On a choice, the label is updated and the order is persisted before reloadTracks
            // runs, because FilterTracksTask sorts by TrackPrefs.getMusicSortBy() and not by
            // sortOrder.
            DialogLauncher.SourceDialogListener listener = new DialogLauncher.SourceDialogListener() {
                @Override
                public final void onSourceChosen(String sortBy) {
                    sortOrder = sortBy;
                    String label = SortUtils.sortLabel(sortBy);
                    sortTitle.setText(label);

                    // store sort order
                    SharedPreferences.Editor editor = MyApplication.instance.getSharedPreferences("sharedPref", Context.MODE_PRIVATE).edit();
                    editor.putString("musicSortBy", sortBy);
                    editor.apply();

                    reloadTracks(OfflineMusicFragment.this);
                }
            };
            SortOrderBottomSheet dialog = new SortOrderBottomSheet();
            dialog.listener = new ClickCallback(listener);
            dialog.show(activity.getSupportFragmentManager(), null);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(
                R.layout.fragment_offline_music,
                container,
                false
        );

        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        recyclerView = rootView.findViewById(R.id.rec_fileManagerMusic);
        sortTitle = rootView.findViewById(R.id.txt_sort_title);
        emptyFolderLayout = rootView.findViewById(R.id.ll_emptyFolder);
        ImageView menuButton = rootView.findViewById(R.id.img_menu);
        sortButton = rootView.findViewById(R.id.li_sort_button);
        appBar = rootView.findViewById(R.id.appbar);
        sortButton.setOnClickListener(this);

        titleBinder = new SearchToolbar(
                activity,
                rootView,
                new FolderCreateCallback(this)
        );
        musicLoader = new LocalTrackScanner();
        Bundle args = getArguments();
        // Without arguments, toolbarTitle stays null, and that null becomes both the title text
        // and the scan path.
        if (args != null) {
            toolbarTitle = args.getString("toolbarTitle");
        }

        SearchToolbar toolbar = this.titleBinder;
        String folderTitle = toolbarTitle;
        toolbar.toolbarTitle.setText(folderTitle);

        sortOrder = TrackPrefs.getMusicSortBy();
        String title = SortUtils.sortLabel(sortOrder);
        sortTitle.setText(title);

        // The fragment instance, and with it this list, outlives a destroyed view, so it is
        // emptied before the new adapter binds to it.
        ArrayList<CollectionItem> dataset  = tracks;
        dataset.clear();
        FragmentActivity activity = this.activity;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        MusicOfflineAdapter.MusicListener listener = new TrackListListener(this, layoutManager);
        trackAdapter = new MusicOfflineAdapter(dataset, activity, listener);
        recyclerView.setAdapter(trackAdapter);

        // Must run after the adapter is set, since loadTracks notifies trackAdapter.
        loadTracks(toolbarTitle);
        AppUtils.applyTypeface(toolbar.toolbarTitle, folderTitle);
        recyclerView.addOnScrollListener(new TrackScrollListener(this));
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // Rebinds rows when the fragment becomes visible again, so that changes made while it was
        // hidden show up.
        if (!hidden)
            trackAdapter.notifyDataSetChanged();
        super.onHiddenChanged(hidden);
    }

    @Override
    public final void onResume() {
        trackAdapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops each item's view reference, so items kept in the list no longer point at views of
        // the destroyed fragment.
        Iterator it = tracks.iterator();
        while (it.hasNext())
            ((CollectionItem)it.next()).view = null;
    }

    /**
     * The Handler is bound to the calling thread's Looper, so the filtering runs later on that
     * same thread, after the emptied list has been drawn.
     */
    public static void reloadTracks(OfflineMusicFragment fragment) {
        String query = androidx.datastore.preferences.protobuf.J_2.n(fragment.titleBinder.searchEdit);
        fragment.tracks.clear();
        fragment.recyclerView.getRecycledViewPool().clear();
        fragment.trackAdapter.notifyDataSetChanged();

        // Reuses the results of the last scan; the folder is not rescanned here.
        ArrayList savedTracks = fragment.musicLoader.savedTracks;
        new Handler().post(new FilterTracksTask(fragment, query, savedTracks));
    }

    /**
     * Releases the player only when the current playlist item has no valid id and its sourceUrl
     * equals filePath; for example, an index of 2 is checked against a playlist of 3 tracks but
     * skipped when the playlist has only 2, and -1 is always skipped.
     */
    public final void stopIfPlaying(String filePath) {
        PlaybackManager manager = PlaybackManager.getInstance();
        TracksResponse list = manager.playlist;
        if (list.getTracks() != null) {
            int currentIndex = manager.getPlaybackState();
            if (currentIndex != -1 && list.getTracks().size() > currentIndex) {
                Track current = (Track) list.getTracks().get(currentIndex);
                if (!current.hasValidId() && current.sourceUrl.equals(filePath))
                    manager.releasePlayer();
            }
        }
    }

    /**
     * Rescans path and copies the results into tracks, in scanner order with no filter or sort; if
     * 0 files are found, the empty layout is shown and the sort button hidden, otherwise the
     * reverse.
     */
    public final void loadTracks(String path) {
        musicLoader.scan(path);  // scans music files
        ArrayList<CollectionItem> dataset  = tracks;
        dataset.clear();
        dataset.addAll(musicLoader.savedTracks);
        if (dataset.size() == DEFAULT_VALUE) {
            emptyFolderLayout.setVisibility(View.VISIBLE);
            sortButton.setVisibility(View.GONE);
        } else {
            emptyFolderLayout.setVisibility(View.GONE);
            sortButton.setVisibility(View.VISIBLE);
        }

        trackAdapter.notifyDataSetChanged();
    }

}
