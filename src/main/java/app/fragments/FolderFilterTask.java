/*
 * Refills a FileManagerFragment's folder list from a preloaded list, keeping only folders whose
 * names contain the search text when there is one. It then sorts by the saved order and calls the
 * adapter's d(). It must run after the list has been cleared, because it only appends.
 */
package app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;

import net.welretro.android.main.MyApplication;
import app.model.CollectionItem;
import utils.AppUtils;
import app.ui.SortUtils;

public final class FolderFilterTask implements Runnable {
    public final FileManagerFragment fragment;
    public final String query;
    /**
     * Raw list; each element is cast to CollectionItem when it is filtered.
     */
    public final ArrayList items;

    public FolderFilterTask(FileManagerFragment fragment, String query, ArrayList items) {
        this.fragment = fragment;
        this.query = query;
        this.items = items;
    }

    @Override
    public void run() {
        String q = this.query;
        ArrayList list = this.items;
        FileManagerFragment fragment = this.fragment;

        // With a search query only matching folders are shown
        if (AppUtils.isNotBlank(q)) {
            for (Object obj : list) {
                CollectionItem folder = (CollectionItem) obj;
                // Only the folder name is lowercased; the query is compared as it was passed in.
                if (folder.name.toLowerCase().contains(q)) {
                    fragment.folders.add(folder);
                }
            }
        } else {
            fragment.folders.addAll(list);
            // Sort-button visibility is updated only in the unfiltered branch; with a query, the
            // button keeps its previous state.
            if (fragment.folders.size() > 1) {
                fragment.sortButtonLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.sortButtonLayout.setVisibility(View.GONE);
            }
        }

        ArrayList<CollectionItem> folders = fragment.folders;
        SharedPreferences sharedPref =
                MyApplication.appContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        // No default is applied here, so an order that was never saved reaches sortList as null.
        String sort = sharedPref.getString("folderSortBy", null);
        SortUtils.sortList(sort, folders);
        fragment.recyclerView.getRecycledViewPool().clear();
        fragment.folderAdapter.d();
    }
}
