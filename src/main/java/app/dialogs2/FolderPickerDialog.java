/*
 * Lists storage folders in a bottom sheet and lets the user open a CreateFolderDialog from it.
 * onViewCreated wires the create button and the header, then builds a TrackAdapter over the
 * folders field. It refills that list from AppUtils.getStorageFolders and sorts it with
 * SortComparator(7). onClick opens CreateFolderDialog with the inFolderDialog flag and a
 * GenericCallback that wraps a ForwardingCallback pointing back at this picker. The folders list
 * belongs to the dialog and is shared by reference with the adapter, so every change to it is
 * followed by notifyDataSetChanged.
 */
package app.dialogs2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import app.callbacks.AppUtils;
import app.dialog.ActionDialogAdapter;
import app.ui2.DownloadRequest;
import app.search.GenericCallback;
import app.sorting.SortComparator;
import app.ui.MultiCallbackAdapter;
import app.ui.lists.TrackAdapter;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

public class FolderPickerDialog
        extends BaseBottomSheetDialog implements View.OnClickListener {
    public final ArrayList folders = new ArrayList<>();
    public FragmentActivity activity;
    public View rootView;
    public LinearLayout createFolderButton;
    public RecyclerView folderList;
    public TrackAdapter adapter;

    public MultiCallbackAdapter presenter;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the create-folder row registers this listener; any other id returns without doing
        // anything.
        if (id != R.id.LLCreateFolder) {
            return;
        }

        FragmentActivity activity = this.activity;

        // This picker becomes the ForwardingCallback target. Each callback method later casts
        // target to the type it expects.
        ForwardingCallback callback = new ForwardingCallback(this, 0);
        CreateFolderDialog dialog = new CreateFolderDialog();

        Bundle bundle = new Bundle();
        // The flag goes into the arguments before show, so CreateFolderDialog can read it once its
        // own lifecycle starts.
        bundle.putBoolean("inFolderDialog", true);
        dialog.setArguments(bundle);

        GenericCallback presenter = new GenericCallback(callback, 29);

        // callerRef is assigned before show, so the new dialog already holds the callback when it
        // builds its views.
        dialog.callerRef = presenter;
        // The activity's fragment manager hosts the new sheet, so its lifetime is not tied to this
        // fragment's child manager.
        dialog.show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = View.inflate(getActivity(), R.layout.fragment_folder_picker, null);

        return this.rootView;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((DownloadRequest) this.presenter.target).getClass();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.activity = getActivity();

        MyApplication.appContext.getSharedPreferences("USER", 0);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
        MyApplication.appContext.getSharedPreferences("QUALITY", 0);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);

        this.createFolderButton = view.findViewById(R.id.LLCreateFolder);
        this.folderList = view.findViewById(R.id.rv_folder_list);

        this.createFolderButton.setOnClickListener(this);

        String title = AppUtils.getLocalizedString(R.string.select_folder);
        AppUtils.setupDialogHeader(getDialog(), view, title, 0);
        // The layout manager is set before the adapter and items, because RecyclerView lays out
        // nothing without one.
        this.folderList.setLayoutManager(new LinearLayoutManager(this.activity));

        Object type = TrackAdapter.boundHolders;
        int modeLongPress = TrackAdapter.MODE_LONG_PRESS;

        ActionDialogAdapter listener = new ActionDialogAdapter(this);
        ArrayList items = this.folders;
        // The adapter keeps the same list object as folders, so later edits to items reach it
        // without building a new adapter.
        TrackAdapter adapter = new TrackAdapter(items, modeLongPress, listener);
        this.adapter = adapter;

        this.folderList.setAdapter(adapter);
        // folders is final and outlives the view, so clearing it first stops a recreated view from
        // listing every folder twice.
        items.clear();

        ArrayList folders = AppUtils.getStorageFolders();
        items.addAll(folders);
        this.adapter.notifyDataSetChanged();

        SortComparator comparator = new SortComparator(7);
        // The sort reorders the shared list in place, so a second notifyDataSetChanged is needed
        // to redraw it in sorted order.
        Collections.sort(items, comparator);
        this.adapter.notifyDataSetChanged();
    }
}
