/*
 * Shows the download limit banner inside a root view, using limits from the app data, with a
 * subscribe button that leads to the plans screen. The binder is also the dialog action listener
 * behind that button: confirming opens the plans with a fixed source tag, and cancelling does
 * nothing. The banner text depends on whether the user has already hit the limit.
 */
package app.callbacks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.d;

import app.data.util.AppDataUtils;
import app.dialog2.DialogActionListener;
import app.ui.DownloadPerDayClickListener;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.LimitationData;
import net.welretro.android.struct.entities.Limitation;

public final class LimitationViewBinder implements DialogActionListener {

    public final FragmentActivity activity;

    public LimitationViewBinder(FragmentActivity activity) {
        this.activity = activity;
    }
    /**
     * Scans the limitations in order and returns the data of the first one whose key matches, so
     * with duplicate keys the first wins; returns null when none match.
     */
    public static LimitationData findLimitationData(String key) {
        for (Limitation limitation : (ArrayList<Limitation>) AppDataUtils.getLimitations()) {
            if (limitation.getLimitationKey().equals(key)) {
                return limitation.getLimitationData();
            }
        }
        return null;
    }
    /** The download manager's name for binding the limit banner under root. */
    public void setRootView(View root, boolean isLimited) {
        bindLimitationView(root, isLimited);
    }

    public void bindLimitationView(View root, boolean isLimited) {

        FrameLayout layoutInfoLimit = root.findViewById(R.id.layoutInfoLimit);
        TextView btnSubscribe = root.findViewById(R.id.btnSubscribe);
        TextView txtTitle = root.findViewById(R.id.txtTitle);
        TextView txtMessage = root.findViewById(R.id.txtMessage);

        LimitationData limitation = findLimitationData("download_per_day");
        LimitationData limitationAllTime = findLimitationData("download_all_time");

        // When neither limit exists, no view is touched, and the button keeps its earlier text and
        // listener.
        if (limitation == null && limitationAllTime == null)
            return;

        btnSubscribe.setText(AppUtils.getLocalizedString(R.string.subscribe_to_plans));
        btnSubscribe.setOnClickListener(new DownloadPerDayClickListener(this));

        String afterHitLimitMessage = "";
        String beforeHitLimitMessage = "";

        // An enabled per-day limit takes precedence over the all-time one. For example, with
        // per-day disabled and all-time enabled, the all-time messages are used. With neither
        // enabled the banner is hidden and both messages stay blank.
        if (limitation != null && limitation.isEnable()) {
            layoutInfoLimit.setVisibility(View.VISIBLE);
            afterHitLimitMessage =  limitation.getAfterHitLimitMessage();
            beforeHitLimitMessage = limitation.getBeforeHitLimitMessage();
        } else if (limitationAllTime != null && limitationAllTime.isEnable()) {
            layoutInfoLimit.setVisibility(View.VISIBLE);
            afterHitLimitMessage = limitationAllTime.getAfterHitLimitMessage();
            beforeHitLimitMessage = limitationAllTime.getBeforeHitLimitMessage();
        } else
            layoutInfoLimit.setVisibility(View.GONE);

        // After the limit is hit, the title is shown with the after-hit message; before that, the
        // title is hidden and the before-hit message is shown.
        if (isLimited) {
            txtTitle.setVisibility(View.VISIBLE);
            txtMessage.setText(afterHitLimitMessage);
            txtTitle.setText(AppUtils.getLocalizedString(R.string.limit_reached));
        } else {
            txtTitle.setVisibility(View.GONE);
            txtMessage.setText(beforeHitLimitMessage);
        }


    }


    @Override
    public void onConfirm() {
        // The fixed tag is passed as the plan source, with no plan and no referrer.
        d.O0(activity, null, "LIMIT_DOWNLOAD_TRACK_IN_TRACK_LIST", null);
    }

    @Override
    public void onCancel() {

    }
}
