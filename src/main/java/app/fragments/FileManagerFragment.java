/*
 * Lists downloaded music folders with search, sorting, folder creation and a help overlay the user
 * can dismiss. onViewCreated wires the views and defers the first load to a posted task. refresh
 * rebuilds the list from the local music folders and leaves filtering and sorting to
 * FolderFilterTask, while updateList reloads without a filter. The chosen sort order is kept under
 * "folderSortBy" in "sharedPref" and applied on each rebuild. Help-overlay state lives in
 * "generalSharedPref" as a dismissed flag and a visit counter.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.datastore.preferences.protobuf.J_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.activities.DownloadTrainingActivity;
import net.welretro.android.main.MyApplication;
import app.ui.adapters.FolderAdapter;
import app.player2.PlaybackManager;
import app.follow.callback.ToolbarAnimationUtils;
import utils.AppUtils;
import app.ui.SearchToolbar;
import app.ui.DialogLauncher;
import app.ui.SortUtils;
import app.ui.ClickCallback;
import sheets.SortOrderBottomSheet;
import app.dialogs.ScreenSizer;
import player.prefs.TrackPrefs;
import app.model.CollectionItem;
import dialogs.FileManagerHelpDialog;

public class FileManagerFragment extends Fragment implements View.OnClickListener {
    public View rootView;
    public FragmentActivity hostActivity;
    public RecyclerView recyclerView;
    public FolderAdapter folderAdapter;
    public LinearLayout newFolderLayout, emptyLayout, sortButtonLayout;
    public SearchToolbar headerHolder;
    /**
     * Backing list of folderAdapter. refresh, updateList and FolderFilterTask change it in place,
     * so the adapter keeps the same list object.
     */
    public final ArrayList<CollectionItem> folders = new ArrayList<>();
    public TextView howToDownloadText, showAnswerText;
    public ImageView closeHelpImage, newFolderImage;
    public FrameLayout helpOverlay;
    public FloatingActionButton scrollToTopButton;
    public NestedScrollView mainScroll;

    public ToolbarAnimationUtils tooltipHelper;
    public PlaybackManager playbackManager;
    public static final int ZERO = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_file_manager, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hostActivity = getActivity();
        // Shared playback instance. deleteFolder uses it to release the player when the playing
        // folder is removed.
        playbackManager=PlaybackManager.getInstance();

        recyclerView = rootView.findViewById(R.id.rec_main);
        ImageView menuImage = rootView.findViewById(R.id.img_menu);
        newFolderLayout = rootView.findViewById(R.id.ll_newFolder);
        emptyLayout = rootView.findViewById(R.id.ll_fileManagerEmpty);
        sortButtonLayout = rootView.findViewById(R.id.li_sort_button);
        howToDownloadText = rootView.findViewById(R.id.txt_howToDownload);
        closeHelpImage = rootView.findViewById(R.id.img_closeFileManagerHelp);
        showAnswerText = rootView.findViewById(R.id.txt_showAnswer);
        helpOverlay = rootView.findViewById(R.id.frm_filesHelp);
        scrollToTopButton = rootView.findViewById(R.id.fab_scroll_to_top);
        mainScroll = rootView.findViewById(R.id.nested_scroll_main);
        newFolderImage = rootView.findViewById(R.id.img_newFolder);

        newFolderLayout.setOnClickListener(this);
        howToDownloadText.setOnClickListener(this);
        sortButtonLayout.setOnClickListener(this);
        showAnswerText.setOnClickListener(this);
        closeHelpImage.setOnClickListener(this);

        headerHolder=new SearchToolbar(
                hostActivity,
                rootView,
                new ArtistRefreshCallback(this)
        );
        recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
        folderAdapter = new FolderAdapter(folders, FolderAdapter.DEFAULT_TYPE, new SearchHistoryFragment(this));
        recyclerView.setAdapter(folderAdapter);
        folderAdapter.d();

        String defaultSortState = AppUtils.getStringRes(R.string.view_order);
        // Initial sort label taken from the view_order string. The saved choice is shown only once
        // updateList or a sort selection sets the label again.
        headerHolder.sortTitle.setText(SortUtils.sortLabel(defaultSortState));

        String headerTitle = AppUtils.getStringRes(R.string.downloaded);
        headerHolder.toolbarTitle.setText(headerTitle);

        // The loading frame is made visible before the first load is posted; this method does not
        // hide it again.
        if (rootView != null) {
            FrameLayout loadingFrame = rootView.findViewById(R.id.frm_centerLoading);
            loadingFrame.setVisibility(View.VISIBLE);
        }
        // Created on the main thread, so the task runs on the main looper 30 ms later, after
        // onViewCreated has returned.
        new Handler().postDelayed(new ItemAdapter(this), 30);

        // The help overlay stays visible for up to 10 visits unless it was dismissed
        tooltipHelper = new ToolbarAnimationUtils();
        boolean tooltipOnce = MyApplication.appContext.getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE).getBoolean("fileManagerTooltip", false);
        int tooltipCounter = MyApplication.appContext.getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE).getInt("fileManagerTooltipCount", 0);
        // Example: a stored 3 becomes 4 and, if the help is not dismissed, 4 is saved and the
        // overlay keeps its layout visibility. A stored 10 becomes 11, which hides the overlay,
        // and the counter is not saved on that path.
        tooltipCounter = tooltipCounter + 1;

        if (tooltipCounter <= 10) {
            // Dismissing stores true with a count of 0, so later visits read 1, take this branch
            // and hide the overlay.
            if (tooltipOnce) {
                helpOverlay.setVisibility(View.GONE);
            } else {
                SharedPreferences prefs = MyApplication.appContext.getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // Writes the flag back as false and saves the incremented count.
                editor.putBoolean("fileManagerTooltip", false);
                editor.putInt("fileManagerTooltipCount", tooltipCounter);
                editor.apply();
            }
        } else {
            helpOverlay.setVisibility(View.GONE);
        }

        ScreenSizer.sizeViewSquare(newFolderImage, 7.2F);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.li_sort_button:
                DialogLauncher.SourceDialogListener sourceDialogListener = new DialogLauncher.SourceDialogListener() {
                    @Override
                    public void onSourceChosen(String selectedSource) {

                        // refresh rebuilds the list and sorts it again by the saved key, so this
                        // in-place sort is redone.
                        SortUtils.sortList(selectedSource, folders);
                        SharedPreferences prefs = MyApplication.appContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        // Must be saved before refresh runs, because FolderFilterTask reads
                        // "folderSortBy" from preferences rather than from this callback.
                        editor.putString("folderSortBy", selectedSource);
                        editor.apply();

                        headerHolder.sortTitle.setText(SortUtils.sortLabel(selectedSource));
                        refresh(FileManagerFragment.this);

                    }
                };
                SortOrderBottomSheet sortSheet = new SortOrderBottomSheet();
                sortSheet.listener = new ClickCallback(sourceDialogListener);
                sortSheet.show(hostActivity.getSupportFragmentManager(), null);
                break;
            case R.id.ll_newFolder:
                DialogLauncher.FolderDialogListener folderDialogListener = new DialogLauncher.FolderDialogListener() {
                    @Override
                    public void onFolderChosen(String folderName) {
                        // The chosen folder name is not used here; only the search box and the
                        // toolbar are reset.
                        headerHolder.searchEdit.setText("");
                        headerHolder.resetToolbar();
                    }
                };
                DialogLauncher.showFolderDialog(hostActivity, false, folderDialogListener);
                break;
            case R.id.txt_howToDownload:
                hostActivity.startActivity(new Intent(hostActivity, DownloadTrainingActivity.class));
                break;
            case R.id.txt_showAnswer:
                new FileManagerHelpDialog(hostActivity).show();
                // Opening the answer counts as dismissing the help: the flag is set and the
                // counter is reset to 0, the same as the close button below.
                SharedPreferences prefs = MyApplication.appContext.getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("fileManagerTooltip", true);
                editor.putInt("fileManagerTooltipCount", 0);
                editor.apply();
                tooltipHelper.collapseView(helpOverlay);
                break;
            case R.id.img_closeFileManagerHelp:
                tooltipHelper.collapseView(helpOverlay);
                SharedPreferences prefsFileManagerDone = MyApplication.appContext.getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorFileManagerDone = prefsFileManagerDone.edit();
                editorFileManagerDone.putBoolean("fileManagerTooltip", true);
                editorFileManagerDone.putInt("fileManagerTooltipCount", 0);
                editorFileManagerDone.apply();
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the folder list from disk under the current search text. The list and the recycled
     * view pool are cleared first because FolderFilterTask only appends to folders.
     */
    public static void refresh(FileManagerFragment fragment) {
        String filterText = J_2.n(fragment.headerHolder.searchEdit);
        fragment.folders.clear();
        fragment.recyclerView.getRecycledViewPool().clear();
        fragment.folderAdapter.d();
        ArrayList<CollectionItem> downloadedFolders = AppUtils.getLocalMusicFolders();
        Handler handler = new Handler();
        // The task is posted instead of run inline, so the d() call right below still sees the
        // emptied list. The task calls d() again after it has refilled the list.
        handler.post(new FolderFilterTask(fragment, filterText, downloadedFolders));
        fragment.folderAdapter.d();
    }

    /**
     * Reloads every local folder with no search filter and applies the saved sort, or "Newest"
     * when none is saved or it is blank. It also updates the sort button and the empty view; for
     * example, one folder hides the sort button and two folders show it.
     */
    public static void updateList(FileManagerFragment fragment) {
        ArrayList<CollectionItem> downloadedFolders = fragment.folders;
        downloadedFolders.clear();
        downloadedFolders.addAll(AppUtils.getLocalMusicFolders());

        if (fragment.folders.size() > 1) {
            fragment.sortButtonLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.sortButtonLayout.setVisibility(View.GONE);
        }
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        String sortBy = sharedPreferences.getString("folderSortBy", null);
        sortBy = AppUtils.isNotBlank(sortBy) ? sortBy : "Newest";
        fragment.headerHolder.sortTitle.setText(SortUtils.sortLabel(sortBy));

        SortUtils.sortList(sortBy, downloadedFolders);
        SharedPreferences generalSettings = MyApplication.appContext.getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE);
        // Once isFirstDownloadCompleted is set, the empty layout stays hidden even when no folder
        // is found. Before that, it shows exactly when the list is empty.
        if (generalSettings.getBoolean("isFirstDownloadCompleted", false)) {
            fragment.emptyLayout.setVisibility(View.GONE);
        } else {
            if (downloadedFolders.isEmpty()) {
                fragment.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyLayout.setVisibility(View.GONE);
            }
        }

        fragment.folderAdapter.d();
    }

    public static void deleteFolder(FileManagerFragment fragment, String itemId, String folderName) {
        // itemId is the root path. Example: root R and folder "Rock" give R + "/" + the
        // directorySaveMusic string + "/Rock".
        File musicDirectory = new File(itemId + "/" + fragment.getString(R.string.directorySaveMusic) + "/" + folderName);
        // If the path is missing or not a directory, nothing happens.
        if (musicDirectory.isDirectory()) {
            String[] children = musicDirectory.list();
            // Only direct entries are deleted, and the results of each delete are not checked. The
            // directory itself is deleted last because File.delete does not remove a directory
            // that still has entries.
            for (int i = 0; i < children.length; i++) {
                new File(musicDirectory, children[i]).delete();
            }
            musicDirectory.delete();

            String currentlyPlaying = TrackPrefs.getTrackDirectory();
            // If the deleted folder is the one the current track's directory names, the player is
            // released.
            if (currentlyPlaying != null && currentlyPlaying.equals(folderName)) {
                fragment.playbackManager.releasePlayer();
            }
            // This reads the in-memory folders list, which this method does not change. So the
            // empty view appears here only if that list was already empty.
            if (fragment.folders.isEmpty()) {
                fragment.emptyLayout.setVisibility(View.VISIBLE);
                fragment.sortButtonLayout.setVisibility(View.GONE);
            }
        }
    }

}
