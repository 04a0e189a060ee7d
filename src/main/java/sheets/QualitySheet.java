/*
 * Bottom sheet for choosing audio quality, either for default downloads (type 66) or for streaming
 * (any other type). It reads "from" and "type" from its arguments and builds three rows, 96, 160
 * and 320, whose flags come from a DownloadLimitBinder. Those rows go to a QualityAdapter together
 * with a UserPreferences and a SettingsListener. When dismissed, it notifies the opener's listener
 * only if no "from" argument was given.
 */
package sheets;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.UserProfile;

import app.dialogs.UserPreferences;
import utils.AppUtils;
import app.models.QualityItem;
import app.ui.DialogLauncher;
import app.ui.DownloadLimitBinder;
import app.ui.adapters.QualityAdapter;

public class QualitySheet extends BaseBottomSheet {

    /**
     * Three rows are appended per onViewCreated call, in 96, 160, 320 order.
     */
    public final ArrayList<QualityItem> items = new ArrayList<>();
    public View view;
    public FragmentActivity activity;

    /**
     * Stays 0 when there are no arguments, and getInt also gives 0 for a missing key; either way
     * the streaming branch is taken.
     */
    public int type;
    /**
     * Null when absent; only a null value lets onDismiss notify the listener.
     */
    public String from;

    public UserPreferences userPrefs;

    public RecyclerView recyclerView;

    /**
     * onDismiss casts this to DialogLauncher.QualitySheetCallback.
     */
    public DismissCallback dismissCallback;
    /** DialogLauncher.TypeDialogHolder: the opener's listener. */
    public Object typeCallback;

    public DownloadLimitBinder downloadLimit;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.bottomsheet_select_quality, null);
        return view;
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // For example, a sheet opened with "from" set closes without any listener call, and so
        // does one with no dismissCallback.
        if (from == null && (dismissCallback) != null) {
            // Any other DismissCallback implementation would throw ClassCastException here.
            DialogLauncher.QualitySheetCallback playlistDialogCallback = (DialogLauncher.QualitySheetCallback) dismissCallback;
            if (playlistDialogCallback.listener != null) {
                playlistDialogCallback.listener.onDismiss();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            from = bundle.getString("from");
            type = bundle.getInt("type");
        }
        // A fresh binder built from the current activity supplies every row's flags below.
        downloadLimit = new DownloadLimitBinder(activity);

        userPrefs = new UserPreferences();
        recyclerView = QualitySheet.this.view.findViewById(R.id.rec_quality);

        // The same type test runs again below to choose the key prefix, so title and rows always
        // agree.
        if (type == 66) {
            AppUtils.setupBottomSheet(getDialog(), QualitySheet.this.view, AppUtils.getStringRes(R.string.defaultDownloadQuality), R.drawable.ic_default_download);
        } else {
            AppUtils.setupBottomSheet(getDialog(), QualitySheet.this.view, AppUtils.getStringRes(R.string.streamingQuality), R.drawable.ic_stream_quality);
        }


        // Each row asks the limit binder twice for the same key. isEnable gives the first
        // constructor flag and isPremium the last. Download keys use the "download_quality_"
        // prefix and streaming keys use "stream_quality_".
        if (type == 66) {
            boolean standard = downloadLimit.findDownloadLimit("download_quality_96").isEnable();
            boolean plusQuality = downloadLimit.findDownloadLimit("download_quality_96").isPremium();

            items.add(new QualityItem(standard, "96", R.drawable.ic_quality_96,plusQuality));

            boolean highQuality = downloadLimit.findDownloadLimit("download_quality_160").isEnable();
            boolean highPlusQuality = downloadLimit.findDownloadLimit("download_quality_160").isPremium();

            items.add(new QualityItem(highQuality, "160", R.drawable.ic_quality_160,highPlusQuality));


            boolean veryHighQuality = downloadLimit.findDownloadLimit("download_quality_320").isEnable();
            boolean veryHighPlusQuality = downloadLimit.findDownloadLimit("download_quality_320").isPremium();
            // In both branches only the 320 row uses the ic_quality_premium_320 icon.
            items.add(new QualityItem(veryHighQuality, "320", R.drawable.ic_quality_premium_320,veryHighPlusQuality));

        } else {

            boolean standard = downloadLimit.findDownloadLimit("stream_quality_96").isEnable();
            boolean plusQuality = downloadLimit.findDownloadLimit("stream_quality_96").isPremium();
            items.add(new QualityItem(standard, "96", R.drawable.ic_quality_96,plusQuality));

            boolean highQuality = downloadLimit.findDownloadLimit("stream_quality_160").isEnable();
            boolean highPlusQuality = downloadLimit.findDownloadLimit("stream_quality_160").isPremium();
            items.add(new QualityItem(highQuality, "160", R.drawable.ic_quality_160,highPlusQuality));

            boolean veryHighQuality = downloadLimit.findDownloadLimit("stream_quality_320").isEnable();
            boolean veryHighPlusQuality = downloadLimit.findDownloadLimit("stream_quality_320").isPremium();
            items.add(new QualityItem(veryHighQuality, "320", R.drawable.ic_quality_premium_320,veryHighPlusQuality));


        }

        // Rows are laid out vertically in a single column.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // The adapter gets the same type value used here, the rows, the activity, the preferences
        // and a listener tied to this sheet.
        QualityAdapter adapter = new QualityAdapter(type, items, activity, userPrefs, new SettingsListener(this));
        recyclerView.setAdapter(adapter);

    }

    public interface QualityListener {
        void onQualitySelected(UserProfile profile);
    }

    /**
     * Declares no methods of its own; onDismiss reaches the listener only through a cast to a
     * concrete type.
     */
    public interface DismissCallback extends ChangeCallback {
    }

    /** The callback as the quality listeners read it (a DialogLauncher.QualityHolder). */
    public interface ChangeCallback {
    }

}
