package ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.follow.callback.ToolbarAnimationUtils;
import model.DownloadItem;
import model.TrainingItem;
import net.welretro.android.R;

/**
 * The download button of the training select list. Checked tracks are added to selectedItems and
 * downloadItems, and the selection bar is shown; a tap opens the download list with them.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final Fragment host;
    public final View selectionBar;
    public final ArrayList<TrainingItem> selectedItems = new ArrayList<>();
    public final ArrayList<DownloadItem> downloadItems = new ArrayList<>();

    public DownloadClickListener(Fragment host, View selectionBar) {
        this.host = host;
        this.selectionBar = selectionBar;
    }

    @Override
    public void onClick(View view) {
        if (downloadItems.isEmpty() || host.getActivity() == null) {
            return;
        }
        for (DownloadItem item : downloadItems) {
            item.downloading = true;
        }
        TrainingDownloadFragment fragment = new TrainingDownloadFragment();
        fragment.items.addAll(downloadItems);
        ToolbarAnimationUtils.showFragment(R.id.container, null, fragment,
                host.getActivity().getSupportFragmentManager(), "trainingDownloadFragment");
    }
}
