package fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.ui.PermissionHelper;
import app.ui.adapters.DownloadAdapter;
import model.DownloadItem;

/**
 * The downloads screen's state as its list rows change it: the items, the selected ones, the
 * header that gives way to the selection action bar, and the row waiting for storage permission.
 */
public class DownloadsFragment extends Fragment {
    public ArrayList<DownloadItem> items = new ArrayList<>();
    public ArrayList<DownloadItem> selectedItems = new ArrayList<>();
    public DownloadAdapter adapter;
    public CheckBox selectAllCheckBox;
    public View headerView;
    public View actionLayout;
    public TextView selectedCountText;
    /** The row whose storage tap asked for the permission. */
    public int pendingPosition;
    public PermissionHelper permissionRequester;
}
