/*
 * Bottom sheet with three sort rows that map to "Name", "Newest" and "Oldest" and call
 * applySortOrder. That method reaches a SearchFilterHolder through host, updates its title, then
 * lets the holder's listener kind decide what to sort. Kind 2 sorts the file manager's folder
 * items and stores folderSortBy; any other kind stores musicSortBy and reapplies sorting to the
 * playlist. Both keys live in the "sharedPref" preferences, and the sheet closes after every
 * choice, even when the holder has no listener.
 */
package app.dialogs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import concurrent.DelegatingListener;
import app.callbacks.AppUtils;
import app.screens.FileManagerFragment;
import app.screens.PlaylistFragment;
import app.search.CallbackHolder;
import app.ui.MultiCallbackAdapter;
import app.ui.SearchFilterHolder;
import app.ui.material.SortComparator;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

public class SortOrderDialog extends BaseBottomSheetDialog
        implements View.OnClickListener {
    public LinearLayout oldestOption;
    public View rootView;
    public LinearLayout newestOption;
    /**
     * Must be set before a row is clicked; its target must be a CallbackHolder whose target is a
     * SearchFilterHolder.
     */
    public MultiCallbackAdapter host;

    public final void applySortOrder(String sortOrder) {
        SearchFilterHolder holder = (SearchFilterHolder) ((CallbackHolder) host.target).target;
        holder.titleView.setText(app.callbacks.AppUtils.getSortTitle(sortOrder));

        DelegatingListener listener = holder.listener;
        if (listener != null) {
            // Only kind 2 is treated as a file manager; every other kind is cast to
            // PlaylistFragment, so a target of any other type makes that cast throw.
            switch (listener.kind) {
                case 2: {
                    FileManagerFragment fragment = (FileManagerFragment) listener.target;
                    ArrayList list = fragment.folderModel.items;
                    Collections.sort(list, new SortComparator(sortOrder, 1));
                    Arrays.sort(new ArrayList[]{list});
                    SharedPreferences.Editor editor =
                            MyApplication.appContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE).edit();
                    editor.putString("folderSortBy", sortOrder);
                    editor.apply();

                    // apply() updates the in-memory preferences at once, so this read returns the
                    // sortOrder just stored, for example "Newest", which is then passed to
                    // applySort with the folder list.
                    SharedPreferences pref =
                            MyApplication.appContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
                    String folderSortBy = pref.getString("folderSortBy", null);
                    fragment.folderModel.applySort(fragment.folderList, folderSortBy);
                    break;
                }
                default: {
                    SharedPreferences.Editor musicEditor =
                            MyApplication.appContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE).edit();
                    // This path only stores the key; the order handed to applySort comes from the
                    // helper call.
                    musicEditor.putString("musicSortBy", sortOrder);
                    musicEditor.apply();

                    PlaylistFragment playlist = (PlaylistFragment) listener.target;
                    playlist.listController.applySort(playlist.recyclerView, com.bumptech.glide.d.v());
                    break;
                }
            }
        }

        dismiss();
    }

    @Override
    public void onClick(View view) {
        // Clicks on any other view id are ignored and leave the sheet open.
        switch (view.getId()) {
            case R.id.nameSort: {
                applySortOrder("Name");
                break;
            }
            case R.id.newestSort: {
                applySortOrder("Newest");
                break;
            }
            case R.id.oldestSort: {
                applySortOrder("Oldest");
                break;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = View.inflate(this.getActivity(), R.layout.dialog_sort_order, null);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        oldestOption = rootView.findViewById(R.id.oldestSort);
        newestOption = rootView.findViewById(R.id.newestSort);
        // The name row is kept only as a local; only the newest and oldest rows are stored in
        // fields.
        LinearLayout nameOption = rootView.findViewById(R.id.nameSort);

        nameOption.setOnClickListener(this);
        newestOption.setOnClickListener(this);
        oldestOption.setOnClickListener(this);

        AppUtils.setupDialogHeader(this.getDialog(), view, AppUtils.getLocalizedString(R.string.listing_tabs_title), R.drawable.ic_sort);
        MyApplication.appContext.getSharedPreferences("USER", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("QUALITY", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", Context.MODE_PRIVATE);
    }
}
