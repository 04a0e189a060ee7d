/*
 * Bottom sheet of sleep-timer lengths. It lists six fixed durations through a SleepTimerAdapter
 * wired to a SleepTimerListener. The cancel row appears only when "sleepTimerActivation" in
 * "generalSharedPref" is true; CancelTimerClick writes false to that key and closes the sheet.
 */
package sheets;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

import utils.AppUtils;
import app.model.SleepTimerItem;
import app.ui.adapters.SleepTimerAdapter;

public class SleepTimerSheet extends BaseBottomSheet {

    /**
     * Each item pairs a duration in milliseconds with its label.
     */
    public final ArrayList<SleepTimerItem> timers = new ArrayList<>();
    public RecyclerView timerList;
    public SleepTimerAdapter adapter;
    /**
     * CancelTimerClick casts this to SortCallbackHolder, so it must be set before the cancel row
     * is tapped.
     */
    public SleepTimerCallback callback;

    public LinearLayout activationLayout;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return View.inflate(this.getActivity(), R.layout.bottom_sheet_sleep_timer, null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getActivity();

        this.timerList = view.findViewById(R.id.rec_timer);
        this.activationLayout = view.findViewById(R.id.ll_activation);
        TextView activationTitle = view.findViewById(R.id.txt_activationTitle);

        AppUtils.setupBottomSheet(this.getDialog(), view, AppUtils.getStringRes(R.string.sleepTimer), R.drawable.ic_moon);

        // Cleared first so that creating the view again does not add the six rows a second time.
        this.timers.clear();
        // Durations are in milliseconds: 300000 = 5 × 60 × 1000 is five minutes, and 3600000 is
        // one hour.
        this.timers.add(new SleepTimerItem(300000, "5 دقیقه"));
        this.timers.add(new SleepTimerItem(600000, "10 دقیقه"));
        this.timers.add(new SleepTimerItem(900000, "15 دقیقه"));
        this.timers.add(new SleepTimerItem(1800000, "30 دقیقه"));
        this.timers.add(new SleepTimerItem(2700000, "45 دقیقه"));
        this.timers.add(new SleepTimerItem(3600000, "1 ساعت"));
        this.adapter = new SleepTimerAdapter(this.timers, new SleepTimerListener(this));

        androidx.datastore.preferences.protobuf.J_2.r(this.timerList, 1);
        this.timerList.setAdapter(this.adapter);

        SharedPreferences pref = MyApplication.appContext.getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE);
        // Defaults to false when the key was never written, which hides the cancel row.
        boolean activated = pref.getBoolean("sleepTimerActivation", false);
        if (activated) {
            this.activationLayout.setVisibility(View.VISIBLE);
        } else {
            this.activationLayout.setVisibility(View.GONE);
        }

        // The listener is attached in both cases; while the row is GONE it cannot receive taps.
        this.activationLayout.setOnClickListener(new CancelTimerClick(this));
    }

    /**
     * Declares no methods; CancelTimerClick reads the callback field through a cast to
     * SortCallbackHolder.
     */
    public interface SleepTimerCallback {
    }
}
