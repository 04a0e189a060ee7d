/*
 * Screen listing storage folders, with a download-progress bar, a first-use tooltip and a button
 * to the download manager. onViewCreated binds the views, builds the folder model and its adapter,
 * shows a shimmer and posts a DelayedTask that calls refreshFolders; onResume posts another
 * refresh. refreshFolders reloads the model's full list, reapplies the saved sort through
 * filterItems and sets the container and empty-view visibility. The FolderStore progress LiveData
 * drives the bar and the downloads button through EventDispatcher type 0. deleteFolder removes a
 * folder's files on disk.
 */
package app.screens;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.ViewEffects;
import app.callbacks.AppUtils;
import app.callbacks2.CallbackDispatcher;
import app.playback.PlaybackQueueManager;
import app.ui.FolderStore;
import app.ui.SearchFilterHolder;
import app.ui.lists.TrackAdapter;
import app.dialog2.BaseDialog;
import app.dialog2.InfoDialog;
import concurrent.DelegatingListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.activities.DownloadManagerActivity;
import net.welretro.android.main.MyApplication;

import text.StringBuilderUtils;

public class FileManagerFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onViewCreated; deleteFolder uses it to stop playback.
     */
    public PlaybackQueueManager storage;

    public View rootView;
    public BaseActivity activity;
    public TrackAdapter folderAdapter;
    public RecyclerView folderList;
    public SearchFilterHolder folderModel;

    public ProgressBar progressBar;
    public ImageView dismissButton;
    public TextView newFolderButton;
    public FrameLayout tooltipView;
    public NestedScrollView scrollView;
    public FloatingActionButton fab;
    public LinearLayout emptyView;
    public LinearLayout downloadsButton;
    public ViewEffects animationHelper;

    /**
     * Obtained once at construction. Its progress and downloads lists feed the progress bar and
     * the downloads button.
     */
    public final FolderStore viewModel;

    public FileManagerFragment() {
        this.viewModel = FolderStore.getInstance();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_file_manager, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = (BaseActivity) getActivity();
        storage = PlaybackQueueManager.getInstance();

        folderList = rootView.findViewById(R.id.items_grid);

        ImageView checkIcon = rootView.findViewById(R.id.icon_check);
        emptyView = rootView.findViewById(R.id.empty_view);
        dismissButton = rootView.findViewById(R.id.icon_cancel);
        newFolderButton = rootView.findViewById(R.id.txt_new);
        tooltipView = rootView.findViewById(R.id.tooltip_view);
        fab = rootView.findViewById(R.id.fab);
        scrollView = rootView.findViewById(R.id.nestedScroll);
        downloadsButton = rootView.findViewById(R.id.btn_download_manager);
        progressBar = rootView.findViewById(R.id.progressbar);

        downloadsButton.setOnClickListener(this);
        newFolderButton.setOnClickListener(this);
        dismissButton.setOnClickListener(this);

        // refreshFolders later replaces this model's allItems and calls its filterItems.
        folderModel = new SearchFilterHolder(
                activity,
                rootView,
                false,
                new DelegatingListener(this, 2)
        );

        folderList.setLayoutManager(new LinearLayoutManager(activity));

        folderAdapter = new TrackAdapter(
                folderModel.filteredItems,
                TrackAdapter.MODE_LONG_PRESS,
                new CallbackDispatcher(this, 3)
        );

        folderList.setAdapter(folderAdapter);
        folderAdapter.notifyDataSetChanged();

        folderModel.countView.setText(AppUtils.getLocalizedString(2131886327));

        View mainView = rootView;

        // The shimmer stays visible until the mode 0 DelayedTask hides it after the first refresh.
        if (mainView != null) {
            ((FrameLayout) mainView.findViewById(R.id.shimmerFrameLayout)).setVisibility(View.VISIBLE);
        }

        Handler handler = new Handler();
        // The refresh runs 30 ms later through a Handler, not inline. On first display onResume
        // also posts a 10 ms refresh, so folders load twice.
        handler.postDelayed(new DelayedTask(this, 0), 30L);

        animationHelper = new ViewEffects(9);

        boolean tutorialDone = MyApplication.appContext
                .getSharedPreferences("generalSharedPref", 0)
                .getBoolean("fileManagerTooltip", false);

        // Number of showings, counting this one; a stored 3 becomes 4.
        int tooltipCount = MyApplication.appContext
                .getSharedPreferences("generalSharedPref", 0)
                .getInt("fileManagerTooltipCount", 0) + 1;

        // Past ten showings, or once the tooltip is dismissed, it is hidden. Otherwise it keeps
        // its layout visibility and the new count is saved. Example: a stored 10 gives 11, which
        // hides the tooltip and writes nothing, so every later visit also gives 11.
        if (tooltipCount <= 10) {
            if (tutorialDone) {
                tooltipView.setVisibility(View.GONE);
            } else {
                SharedPreferences.Editor editor = MyApplication.appContext
                        .getSharedPreferences("generalSharedPref", 0)
                        .edit();
                // Writes false again along with the incremented count. In this class only
                // hideTooltip sets the flag to true.
                editor.putBoolean("fileManagerTooltip", false);
                editor.putInt("fileManagerTooltipCount", tooltipCount);
                editor.apply();
            }
        } else {
            tooltipView.setVisibility(View.GONE);
        }

        // The observer is bound to the fragment view's lifecycle.
        viewModel.progress.observe(getViewLifecycleOwner(), new EventDispatcher(this, 0));
    }

    public static void refreshFolders(FileManagerFragment fragment) {
        SearchFilterHolder folderModel = fragment.folderModel;

        // The full list is cleared and refilled on each refresh, so repeated refreshes don't
        // duplicate folders.
        ArrayList storageFolders = AppUtils.getStorageFolders();

        ArrayList allItems = folderModel.allItems;
        allItems.clear();
        allItems.addAll(storageFolders);

        // The container shows only for two or more folders; one or none hides it.
        if (folderModel.allItems.size() > 1) {
            folderModel.container.setVisibility(View.VISIBLE);
        } else {
            folderModel.container.setVisibility(View.GONE);
        }

        SharedPreferences sharedPref = MyApplication.appContext.getSharedPreferences("sharedPref", 0);
        // A missing folderSortBy is passed as null to both the title lookup and filterItems.
        String sortBy = sharedPref.getString("folderSortBy", null);

        TextView titleView = fragment.folderModel.titleView;
        titleView.setText(app.callbacks.AppUtils.getSortTitle(sortBy));

        SharedPreferences state = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0);
        boolean hasDownloads = state.getBoolean("isFirstDownloadCompleted", false);

        fragment.folderModel.filterItems(
                fragment.folderList,
                MyApplication.appContext.getSharedPreferences("sharedPref", 0).getString("folderSortBy", null)
        );

        // Once isFirstDownloadCompleted is true, the empty view is always hidden here. Otherwise
        // emptiness is checked after filterItems runs, so it reflects the current filter result.
        if (hasDownloads) {
            fragment.emptyView.setVisibility(View.GONE);
        } else {
            if (fragment.folderModel.filteredItems.isEmpty()) {
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        Handler handler = new Handler();
        // Each resume queues a folder reload 10 ms later through DelayedTask mode 1.
        handler.postDelayed(new DelayedTask(this, 1), 10L);
    }

    public final void hideTooltip() {
        FrameLayout tooltip = tooltipView;

        View view = tooltip;

        // Measures with unspecified specs, so getMeasuredHeight gives the full content height used
        // as the start of the animation.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(0, 0),
                View.MeasureSpec.makeMeasureSpec(0, 0)
        );

        view.getHeight();
        // Collapses the tooltip from its measured height to 0.
        ViewEffects.createHeightAnimator(view, view.getMeasuredHeight(), 0).start();

        SharedPreferences.Editor editor = MyApplication.appContext
                .getSharedPreferences("generalSharedPref", 0)
                .edit();

        // Marks the tooltip done and resets the count, so onViewCreated hides it on every later
        // visit.
        editor.putBoolean("fileManagerTooltip", true);
        editor.putInt("fileManagerTooltipCount", 0);
        editor.apply();
    }

    @Override
    public void onClick(View view) {
        BaseActivity source = activity;

        int viewId = view.getId();

        // Only three ids are handled. Cancel dismisses the tooltip, the downloads button opens
        // DownloadManagerActivity, and txt_new opens the info dialog and then dismisses the
        // tooltip. Any other id is ignored.
        if (viewId == R.id.icon_cancel) {
            hideTooltip();
            return;
        }

        if (viewId == R.id.btn_download_manager) {
            source.startActivity(new Intent(source, DownloadManagerActivity.class));
            return;
        }

        if (viewId != R.id.txt_new) {
            return;
        }

        BaseDialog dialog = new InfoDialog(activity, 0);
        // The dialog's activity field is set after construction and before show.
        dialog.activity = activity;
        dialog.show();

        hideTooltip();
    }

    public static void deleteFolder(FileManagerFragment fragment, String folder, String path) {
        // The path is folder, "/", the folder_path string resource, "/" and path joined in order;
        // for example, base "/x", resource "y" and path "z" give "/x/y/z".
        File directory = new File(
                StringBuilderUtils.newBuilder(folder, "/")
                        .append(fragment.getString(R.string.folder_path))
                        .append("/")
                        .append(path)
                        .toString()
        );

        // Nothing happens unless the built path is an existing directory.
        if (directory.isDirectory()) {
            String[] files = directory.list();

            // Deletes each entry directly under the directory, then the directory itself.
            for (int index = 0; index < files.length; index++) {
                new File(directory, files[index]).delete();
            }

            directory.delete();

            String currentDirectory = com.bumptech.glide.d.B();

            // When the value from d.B() equals the deleted path, the playback service is stopped
            // with true.
            if (currentDirectory != null && currentDirectory.equals(path)) {
                fragment.storage.stopPlaybackService(true);
            }

            // The empty view and container are set from filteredItems as it currently stands; this
            // method does not edit that list.
            if (fragment.folderModel.filteredItems.isEmpty()) {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.folderModel.container.setVisibility(View.GONE);
            }
        }
    }
}
