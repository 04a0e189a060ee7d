/*
 * Lists three audio quality choices, 96, 160 and 320, for either downloads or streaming, depending
 * on the "type" argument. Each choice takes its premium and enabled flags from the limitation data
 * looked up by a key built from the mode and the bitrate. The list is shown through a
 * MultiViewAdapter. The adapter also receives the mode, the activity, a new UserPreferences and a
 * DownloadQualitySaver, which stores a download quality and forwards it to settingsController.
 * settingsController must therefore be set by whoever opens the dialog before a choice is saved.
 */
package app.dialogs2;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AppUtils;
import app.callbacks.LimitationViewBinder;
import app.model.QualityChoice;
import app.dialogs.UserPreferences;
import app.ui.TaggedDispatcher;
import app.ui.lists.MultiViewAdapter;
import net.welretro.android.R;

public class QualitySelectionDialog extends BaseDialogFragment  {
    public View dialogView;
    public FragmentActivity activity;

    public RecyclerView qualityList;
    public UserPreferences prefs;
    /**
     * Read from the "type" argument. 66 selects the download set; any other value selects the
     * stream set, including the 0 of a new instance opened without arguments.
     */
    public int sourceType;
    /**
     * Filled in onViewCreated and given to the adapter as its item list, so the adapter holds this
     * same list object.
     */
    public final java.util.ArrayList<QualityChoice> qualityItems = new java.util.ArrayList<QualityChoice>();

    public TaggedDispatcher settingsController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialogView = View.inflate(this.getActivity(), R.layout.dialog_quality, null);
        return dialogView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = this.getActivity();
        BaseBundle args = this.getArguments();
        // Without arguments, sourceType keeps its earlier value, which is 0 on a new instance.
        if (args != null) {
            String from = args.getString("from");
            sourceType = args.getInt("type");
        }
        this.prefs = new UserPreferences();
        qualityList = dialogView.findViewById(R.id.qualitiy_list);
        Dialog dialog = this.getDialog();
        int type = this.sourceType;
        String message;
        // The header text and icon use the same mode test. 66 gets the download outline icon;
        // anything else gets the settings icon.
        if (type == 66) {
            String downloadQuality = AppUtils.getLocalizedString(R.string.quality_selection);
            message = downloadQuality;
        } else {
            String streamQuality = AppUtils.getLocalizedString(R.string.download_quality_selection);
            message = streamQuality;
        }

        int settingsType = this.sourceType;
        int iconResId = settingsType == 66 ? R.drawable.ic_download_outline : R.drawable.ic_icon_setting;
        AppUtils.setupDialogHeader(dialog,dialogView, message, iconResId);

        int type2 = this.sourceType;
        java.util.ArrayList<QualityChoice> qualities = this.qualityItems;

        if (type2 == 66) {
            // Each choice reads the limitation data twice for the same key, once for the premium
            // flag and once for the enabled flag. For example, the key "download_quality_160"
            // gives the "160" entry with the normal-audio icon.
            QualityChoice b1 = new QualityChoice(
                LimitationViewBinder.findLimitationData("download_quality_96").isPremium(),
                "96",
                R.drawable.ic_basic_audio,
                LimitationViewBinder.findLimitationData("download_quality_96").isEnable()
            );

            qualities.add(b1);
            QualityChoice b2 = new QualityChoice(
                LimitationViewBinder.findLimitationData("download_quality_160").isPremium(),
                "160",
                R.drawable.ic_normal_audio,
                LimitationViewBinder.findLimitationData("download_quality_160").isEnable()
            );

            qualities.add(b2);
            QualityChoice b3 = new QualityChoice(
                LimitationViewBinder.findLimitationData("download_quality_320").isPremium(),
                "320",
                R.drawable.ic_high_audio,
                LimitationViewBinder.findLimitationData("download_quality_320").isEnable()
            );

            qualities.add(b3);
        } else {
            // Same three bitrates and icons as the download branch, but the flags come from the
            // stream_quality_* keys.
            QualityChoice s1 = new QualityChoice(

                LimitationViewBinder.findLimitationData("stream_quality_96").isPremium(),
                "96",
                R.drawable.ic_basic_audio,
                LimitationViewBinder.findLimitationData("stream_quality_96").isEnable()
            );
            qualities.add(s1);
            QualityChoice s2 = new QualityChoice(
                LimitationViewBinder.findLimitationData("stream_quality_160").isPremium(),
                "160",
                R.drawable.ic_normal_audio,
                LimitationViewBinder.findLimitationData("stream_quality_160").isEnable()
            );
            qualities.add(s2);
            QualityChoice s3 = new QualityChoice(
                LimitationViewBinder.findLimitationData("stream_quality_320").isPremium(),
                "320",
                R.drawable.ic_high_audio,
                LimitationViewBinder.findLimitationData("stream_quality_320").isEnable()
            );
            qualities.add(s3);
        }
        // A vertical LinearLayoutManager is set before the adapter, so the choices appear one per
        // row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        qualityList.setLayoutManager(layoutManager);


        int type_2 = this.sourceType;
        FragmentActivity activity_1 = this.activity;
        UserPreferences prefs_1 = this.prefs;
        DownloadQualitySaver update = new DownloadQualitySaver(this);

        // The adapter's fields are set directly after construction. mode carries the same value
        // tested above, and source is the same UserPreferences that DownloadQualitySaver writes
        // through.
        MultiViewAdapter adapter = new MultiViewAdapter();
        adapter.mode = type_2;
        adapter.items = qualities;
        adapter.fragmentOrContext = activity_1;
        adapter.context = update;
        adapter.source = prefs_1;

        qualityList.setAdapter(adapter);
    }
}
