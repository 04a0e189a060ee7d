/*
 * Fills a view's download-limit banner from the stored limitations. The daily entry is preferred
 * over the all-time one, and the flag chooses between the limit-reached text and the description.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.navigation.Navigator;
import utils.AppUtils;
import net.welretro.android.R;
import net.welretro.android.struct.Limitation;
import net.welretro.android.struct.LimitationData;

public final class DownloadLimitBinder {

    public final FragmentActivity activity;

    public DownloadLimitBinder(FragmentActivity activity) {
        this.activity = activity;
    }
    ///bind's data for download limitation
    public final void bindDownloadLimit(View view, boolean showCurrentLimitationError) {
        //==-------downloadLimit-------------
        FrameLayout downloadLimitedFrameLayout = view.findViewById(R.id.frm_downloadLimited);
        TextView getPremiumTextView = view.findViewById(R.id.txt_getPremium);
        TextView remainingDownloadTextView = view.findViewById(R.id.txt_remainingDownload);
        TextView downloadLimitDescTextView = view.findViewById(R.id.txt_downloadLimitDesc);
        // The keys download_per_day and download_all_time select the two entries; when neither
        // exists the method changes nothing, not even the banner's visibility.
        LimitationData downloadLimitDayData = findDownloadLimit("download_per_day");
        LimitationData downloadLimitAllTimeData = findDownloadLimit("download_all_time");
        if (downloadLimitDayData != null || downloadLimitAllTimeData != null) {
            // The premium link opens the plan screen with this binder's activity.
            getPremiumTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    app.util.AppUtils.openPlan(activity, null);
                }
            });
            //check downloadPerDay
            String beforeHitLimitMessage = "";
            String downloadLimitDesc = "";
            // The daily limit wins when enabled; the all-time one is used only if the daily one is
            // missing or disabled. beforeHitLimitMessage receives getAfterHitLimitMessage and
            // downloadLimitDesc receives getBeforeHitLimitMessage.
            if (downloadLimitDayData != null && downloadLimitDayData.isEnable()) {
                downloadLimitedFrameLayout.setVisibility(View.VISIBLE);
                beforeHitLimitMessage = downloadLimitDayData.getAfterHitLimitMessage();
                downloadLimitDesc = downloadLimitDayData.getBeforeHitLimitMessage();
            } else if (downloadLimitAllTimeData != null && downloadLimitAllTimeData.isEnable()) {
                downloadLimitedFrameLayout.setVisibility(View.VISIBLE);
                beforeHitLimitMessage = downloadLimitAllTimeData.getAfterHitLimitMessage();
                downloadLimitDesc = downloadLimitAllTimeData.getBeforeHitLimitMessage();
            } else {
                // With neither entry enabled the banner hides, but the texts below are still set,
                // to empty strings.
                downloadLimitedFrameLayout.setVisibility(View.GONE);
            }

            // With the flag set, the description shows the after-hit text and the
            // remaining-download line shows the generic limitation error. Without it, that line
            // hides and the before-hit text shows.
            if (showCurrentLimitationError) {
                remainingDownloadTextView.setVisibility(View.VISIBLE);
                downloadLimitDescTextView.setText(beforeHitLimitMessage);
                remainingDownloadTextView.setText(AppUtils.getStringRes(R.string.downloadLimitationError));
            } else {
                remainingDownloadTextView.setVisibility(View.GONE);
                downloadLimitDescTextView.setText(downloadLimitDesc);
            }
        }

    }
    //find download limit base on limitation key
    public static LimitationData findDownloadLimit(String limitation) {
        // The first entry whose key equals the argument wins; every key must be non-null because
        // equals is called on it. Returns null when none matches.
        for (net.welretro.android.struct.entities.Limitation data : app.data.util.AppDataUtils.getLimitations()) {
            if (data.getLimitationKey().equals(limitation))
                return data.getLimitationData();
        }
        return null;
    }


}
