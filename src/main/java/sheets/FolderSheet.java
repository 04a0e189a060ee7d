/*
 * A bottom sheet for choosing a destination folder and a download quality. onViewCreated loads the
 * local music folders into the folders list, sorts them with FolderNameComparator and binds them
 * through FolderAdapter; picks go through FolderPickerCallback. The quality row opens a source
 * dialog whose callback updates the quality icon. The new-folder row opens a name dialog whose
 * result creates the folder. Every path reaches the selection through listener as a
 * SelectionCallback, and closing the sheet resets that selection.
 */
package sheets;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import app.dialogs.ScreenSizer;
import app.dialogs.UserPreferences;
import utils.AppUtils;
import app.ui.DialogLauncher;
import app.ui.SelectionCallback;
import app.ui.adapters.FolderAdapter;
import net.welretro.android.R;
import app.model.CollectionItem;

public class FolderSheet extends BaseBottomSheet implements View.OnClickListener {

    public LinearLayout newFolderButton;
    public FrameLayout qualitySelector;
    /**
     * Must be a SelectionCallback: the new-folder result, onDismiss and QualityPickerCallback all
     * cast it without checking.
     */
    public FolderSheetListener listener;
    public RecyclerView folderList;
    public FolderAdapter adapter;
    /**
     * A final list that the adapter holds by reference, so it is refilled in place and never
     * replaced.
     */
    public final ArrayList<CollectionItem> folders = new ArrayList<>();
    public ImageView qualityIcon, newFolderIcon;
    public UserPreferences qualityPrefs;
    public FragmentActivity activity;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frm_selectQuality:
                // QualityPickerCallback updates qualityIcon from the chosen name and clears the
                // selection when the dialog closes.
                DialogLauncher.showSourceDialog(activity, 66, "selectQualityDialogFolder",
                        new QualityPickerCallback(this));
                break;
            case R.id.ll_newFolder:
                DialogLauncher.showFolderDialog(activity, true, new DialogLauncher.FolderDialogListener() {
                    @Override
                    public void onFolderChosen(String selectedName) {
                        ((SelectionCallback) listener).selection.createFolder(selectedName);
                        // Dismissing here also runs onDismiss, which resets the selection after
                        // the folder was created.
                        dismiss();
                    }
                });
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return View.inflate(getActivity(), R.layout.bottom_sheet_folders, null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((SelectionCallback) listener).selection.reset();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        AppUtils.createMusicFolders(activity);

        qualityPrefs = new UserPreferences();

        newFolderButton = (LinearLayout) view.findViewById(R.id.ll_newFolder);
        qualitySelector = (FrameLayout) view.findViewById(R.id.frm_selectQuality);
        folderList = (RecyclerView) view.findViewById(R.id.rec_dialogFolderSearch);
        qualityIcon = (ImageView) view.findViewById(R.id.img_selectQuality);
        newFolderIcon = (ImageView) view.findViewById(R.id.img_newFolder);

        qualitySelector.setOnClickListener(this);
        newFolderButton.setOnClickListener(this);

        String quality = qualityPrefs.getDownloadQuality();
        // Needs activity to be set above, because setQualityIcon reads resources through it.
        setQualityIcon(qualityIcon, quality);

        AppUtils.setupBottomSheet(getDialog(), view, AppUtils.getStringRes(R.string.selectFolder), 0);

        folderList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        adapter = new FolderAdapter(folders, FolderAdapter.DEFAULT_MODE, new FolderPickerCallback(this));
        folderList.setAdapter(adapter);

        // Cleared first so that a recreated view does not append duplicates to the list the
        // adapter already holds.
        folders.clear();
        folders.addAll(AppUtils.getLocalMusicFolders());
        adapter.refresh();

        // Sorting reorders the list the adapter holds, so a second refresh shows the final order.
        Collections.sort(folders, new FolderNameComparator());
        adapter.refresh();

        ScreenSizer.sizeViewSquare(newFolderIcon, 7.2f);
    }

    /**
     * Picks the icon for the quality strings "96", "160" or "320". Any other value leaves the
     * image unchanged, and a null quality throws from the String switch.
     */
    public final void setQualityIcon(ImageView imageView, String quality) {
        switch (quality) {
            case "96":
                imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_96_quality_folder));
                break;
            case "160":
                imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_160_quality_folder));
                break;
            case "320":
                imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_320_quality_folder));
                break;
        }
    }

    public interface FolderSheetListener {
    }
}
