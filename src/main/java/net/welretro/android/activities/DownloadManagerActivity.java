/*
 * Shows the downloads held by the shared FolderStore in a RecyclerView, and lets the user select,
 * delete or stop them. onCreate finds the views, routes every click to onClick and builds the
 * adapter over the store's own downloads list. It also observes the store's liveData, while
 * updateEmptyState and updateActionButtons pick which panels and buttons are visible from the list
 * and the current selection. A selection is recorded twice and both copies are kept in step: in
 * each DownloadEntity's selected flag and in the store's selectedItems list. The activity
 * registers itself on MyApplication.instance in onCreate and clears that reference in onDestroy.
 */
package net.welretro.android.activities;

import app.screens.EventDispatcher;

import app.model.ConfirmDialogConfig;

import app.callbacks.AppUtils;
import app.callbacks.LimitationViewBinder;

import app.dialog2.ConfigurableDialog;

import app.dialogs.DownloadManagerCallbacks;

import app.search.PagingScrollListener;

import app.ui.DownloadManagerHolder;
import app.ui.FolderStore;
import app.ui.PermissionHelper;

import app.ui.lists.DownloadAdapter;

import app.ui.GlideImageLoader;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import app.downloads.DownloadEntity;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

public class DownloadManagerActivity extends BaseActivity implements View.OnClickListener {
    public RecyclerView recyclerView;
    public DownloadAdapter adapter;
    public LinearLayout emptyLayout, deleteButton, selectionLayout, storageButton, selectAllLayout, welcomeLayout;
    public ImageView headerImage, cancelButton, deleteDialogButton;
    public LimitationViewBinder downloadHelper;
    public CardView emptyStateCard;
    public PermissionHelper permissionRequester;
    public final static int DEFAULT_MODE = 0;
    /**
     * A shared instance; the adapter reads the store's downloads list directly, so changes to that
     * list appear once the adapter is notified.
     */
    public final FolderStore viewModel = FolderStore.getInstance();
    public CheckBox selectAllCheckBox;
    public TextView selectedCountText;

    @Override
    public final int getLayoutId() {
        return R.layout.download_manager_activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published so other code can reach this screen; onDestroy sets it back to null, so any
        // reader has to check for null.
        MyApplication.instance.downloadManagerActivity = this;

        recyclerView = findViewById(R.id.rv_downloads);
        headerImage = findViewById(R.id.iv_page_placeholder);
        emptyLayout = findViewById(R.id.ll_empty_download_data_layout);
        selectionLayout = findViewById(R.id.ll_selection_layout);

        cancelButton = findViewById(R.id.btn_cancel);
        deleteDialogButton = findViewById(R.id.btn_delete);
        selectedCountText = findViewById(R.id.selected_count);
        selectAllCheckBox = findViewById(R.id.cb_select_all);
        selectAllLayout = findViewById(R.id.ll_parent_cb_select_all);

        welcomeLayout = findViewById(R.id.ll_downloads_selection);

        TextView headerTitle = findViewById(R.id.tv_page_header);
        deleteButton = findViewById(R.id.ll_delete_downloads);
        storageButton = findViewById(R.id.ll_open_storage);

        emptyStateCard = findViewById(R.id.card_view_empty_state);
        storageButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        deleteDialogButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        selectAllLayout.setOnClickListener(this);

        // The same DownloadManagerCallbacks type also receives the delete dialog's result in
        // onClick.
        permissionRequester = new PermissionHelper(activity, null, new DownloadManagerCallbacks(this));

        // Both action buttons start hidden; updateActionButtons just below shows at most one of
        // them.
        storageButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);

        AppUtils.bindRecordHeader(activity, AppUtils.getRootView2(activity), MyApplication.appContext.getString(R.string.downloads_list));

        // Get data from viewModel and initialize adapter
        adapter = getAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // false: an empty list shows only the plain empty layout here, not the welcome panel.
        updateEmptyState(false);
        updateActionButtons();
        recyclerView.addOnScrollListener(new PagingScrollListener(this, 7));
        downloadHelper = new LimitationViewBinder(activity);
        downloadHelper.bindLimitationView(AppUtils.getRootView2(activity), false);
        GlideImageLoader.loadImage(activity, MyApplication.appContext.getDrawable(R.drawable.shape_download), headerImage, null);
        // LiveData observed with this activity as lifecycle owner delivers updates only while the
        // screen is active and drops the observer when the activity is destroyed.
        viewModel.liveData.observe(this, new EventDispatcher(this, 3));
    }

    /**
     * A non-empty list shows exactly one button: delete if anything is selected, storage
     * otherwise. An empty list hides both and scrolls back to the top.
     */
    public final void updateActionButtons() {
        ArrayList<DownloadEntity> list = viewModel.downloads;
        if (list.isEmpty()) {
            recyclerView.scrollToPosition(0);
            storageButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        } else if (viewModel.hasSelection()) {
            storageButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
            storageButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebinds every row; it is used after bulk selection changes, where no single changed position
     * is known.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    public final int getSelectedCount() {
        return viewModel.selectedItems.size();
    }

    /**
     * Update empty state visibility based on data
     */
    public final void updateEmptyState(boolean isNeedPermission) {
        // An empty list with isNeedPermission true swaps the empty layout for the welcome panel
        // and empty-state card and hides the selection bar. With false it only shows emptyLayout,
        // and the other panels keep their current visibility. A non-empty list hides the welcome
        // and empty layouts whatever the flag.
        if (viewModel.downloads.isEmpty()) {
            if (isNeedPermission) {
                emptyLayout.setVisibility(View.GONE);
                welcomeLayout.setVisibility(View.VISIBLE);
                selectionLayout.setVisibility(View.GONE);
                emptyStateCard.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            welcomeLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clear all selections and update UI
     */
    public final void clearSelection() {
        FolderStore vm = viewModel;
        ArrayList<DownloadEntity> sel = vm.selectedItems;
        // Emptying the list first also drops entries that are no longer in downloads, which the
        // loop below would not reach.
        sel.clear();
        for (DownloadEntity item : vm.downloads) {
            // The per-item flag is reset as well as the list, because the two record the same
            // selection.
            item.selected = false;
            sel.remove(item);
        }
        // Hides the selection bar and shows the empty-state card again; callers redraw the rows
        // themselves afterwards.
        selectionLayout.setVisibility(View.GONE);
        emptyStateCard.setVisibility(View.VISIBLE);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        FolderStore vm = viewModel;
        switch (view.getId()) {
            case R.id.btn_delete:
                // With nothing selected the button does nothing. Otherwise the message is built
                // from the count: with 3 selected it reads the localized delete text, then 3, then
                // the files_size text.
                if (this.getSelectedCount() != 0) {
                    BaseActivity activityRef = this.activity;
                    int selectedCount = getSelectedCount();
                    String deleteTitle = AppUtils.getLocalizedString(R.string.delete);
                    String message = AppUtils.getLocalizedString(R.string.delete) + " " + selectedCount + " " + AppUtils.getLocalizedString(R.string.files_size);
                    String deleteText = AppUtils.getLocalizedString(R.string.delete);
                    String cancelText = AppUtils.getLocalizedString(R.string.cancel);
                    ConfirmDialogConfig config = new ConfirmDialogConfig(deleteTitle, message, deleteText, cancelText, R.drawable.ic_trash, true);
                    DownloadManagerCallbacks callbacks = new DownloadManagerCallbacks(this);
                    // Nothing is removed here; the outcome is handled by DownloadManagerCallbacks
                    // when the user answers the dialog.
                    ConfigurableDialog dialog = new ConfigurableDialog(activityRef, config, callbacks);
                    dialog.show();
                }
                return;
            case R.id.btn_cancel:
                // The select-all box is unchecked first so that it matches the emptied selection.
                selectAllCheckBox.setChecked(false);
                clearSelection();
                refreshAdapter();
                return;
            case R.id.ll_open_storage:
                // Request code 3 here and 2 under btn_download are the only difference between the
                // two storage permission requests made from this screen.
                permissionRequester.request(3, "storage");
                return;
            case R.id.ll_delete_downloads:
                // Walks every download. An active one has its task, looked up by taskId in
                // ActionCommand's task map, set to state 3, and the entity is flagged
                // cancelRequested. Every item, active or not, is then unqueued and passed once to
                // updateDownload.
                for (DownloadEntity item : vm.downloads) {
                    if (item.downloading) {
                        int downloadId = item.taskId;

                        downloader.request.DownloadTask task = (downloader.request.DownloadTask) ((ConcurrentHashMap) downloader.queue.ActionCommand
                                .getInstance()
                                .tasks)
                                .get(downloadId);
                        // If no task is registered under this id, only the entity's own flag is
                        // set.
                        if (task != null) {
                            task.state = 3;
                        }
                        item.cancelRequested = true;
                    }
                    item.queued = false;
                    vm.updateDownload(item); // single call per entity
                }
                return;
            case R.id.ll_parent_cb_select_all:
                // The checkbox state before the tap decides the action: checked means deselect
                // everything, unchecked means select everything.
                boolean isChecked = selectAllCheckBox.isChecked();
                selectAllCheckBox.setChecked(!isChecked);
                if (isChecked) {
                    clearSelection();
                } else {
                    // The selection is rebuilt from scratch so that repeated taps add no
                    // duplicates; for example, 5 downloads give 5 entries and the count text "5".
                    ArrayList<DownloadEntity> sel = vm.selectedItems;
                    sel.clear();
                    for (DownloadEntity item : vm.downloads) {
                        item.selected = true;
                        sel.add(item);
                    }
                    selectedCountText.setText(String.valueOf(getSelectedCount()));
                }
                // Both branches change many rows at once, so the whole list is redrawn.
                refreshAdapter();
                return;
            case R.id.btn_download:
                permissionRequester.request(2, "storage");
                return;
        }
    }

    /**
     * The adapter gets the store's downloads list itself, not a copy, plus its own empty
     * selectedItems and checkBoxes lists, separate from the store's selectedItems. It also gets
     * two DownloadManagerHolder hosts that both point back at this activity.
     */
    private DownloadAdapter getAdapter() {
        ArrayList<DownloadEntity> items = viewModel.downloads;
        DownloadManagerHolder primaryHost = new DownloadManagerHolder();
        primaryHost.activity = this;
        DownloadManagerHolder secondaryHost = new DownloadManagerHolder();
        secondaryHost.activity = this;
        DownloadAdapter adapter = new DownloadAdapter();
        adapter.selectedItems = new ArrayList<>();
        adapter.checkBoxes = new ArrayList<>();
        adapter.items = items;
        adapter.activity = this;
        adapter.primaryHost = primaryHost;
        adapter.secondaryHost = secondaryHost;
        return adapter;
    }

    @Override
    public final void onDestroy() {
        // Clears the reference set in onCreate before the base class's teardown runs.
        MyApplication.instance.downloadManagerActivity = null;
        super.onDestroy();
    }
}
