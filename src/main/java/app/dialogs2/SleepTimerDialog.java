/*
 * Bottom sheet offering six fixed sleep-timer durations in a list, plus a cancel row shown only
 * when the sleepTimerActivation preference is true. Each SleepTimerItem pairs a duration in
 * milliseconds with its display label. The adapter (type 7) sends taps to a ForwardingCallback in
 * mode 6, and taps on the cancel row go to SleepTimerCancelListener.
 */
package app.dialogs2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import app.model.SleepTimerItem;
import app.search.GenericCallback;
import app.ui.lists.MultiTypeAdapter2;
import net.welretro.android.main.MyApplication;

public class SleepTimerDialog extends BaseDialogFragment {
    public LinearLayout sleepTimerToggle;
    public RecyclerView recyclerView;
    public MultiTypeAdapter2 sleepTimerAdapter;
    public final ArrayList<SleepTimerItem> timerOptions = new ArrayList<>();
    public GenericCallback listHelper;

    public SleepTimerDialog() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(this.getActivity(), 2131558518, null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getActivity();
        this.recyclerView = view.findViewById(2131363056);
        this.sleepTimerToggle = view.findViewById(2131362636);

        TextView headerTextView = view.findViewById(2131363357);
        AppUtils.setupDialogHeader(this.getDialog(), view, AppUtils.getLocalizedString(2131886925), 2131231393);

        // Cleared first so a recreated view does not append the six options again.
        this.timerOptions.clear();
        // Durations are minutes × 60,000 ms: 5 min = 300000, 45 min = 2700000, and 1 hour =
        // 3600000.
        this.timerOptions.add(new SleepTimerItem(300000, "5 دقیقه"));
        this.timerOptions.add(new SleepTimerItem(600000, "10 دقیقه"));
        this.timerOptions.add(new SleepTimerItem(900000, "15 دقیقه"));
        this.timerOptions.add(new SleepTimerItem(1800000, "30 دقیقه"));
        this.timerOptions.add(new SleepTimerItem(2700000, "45 دقیقه"));
        this.timerOptions.add(new SleepTimerItem(3600000, "1 ساعت"));
        MultiTypeAdapter2 adapter = new MultiTypeAdapter2(7);
        // adapter.items is set to timerOptions itself, so the adapter shows exactly the six
        // entries built above.
        adapter.items = this.timerOptions;
        adapter.host = new ForwardingCallback(this, 6);
        this.sleepTimerAdapter = adapter;
        J_2.r(this.recyclerView, 1);
        this.recyclerView.setAdapter(this.sleepTimerAdapter);

        // Reads generalSharedPref in mode 0 (Context.MODE_PRIVATE); an absent sleepTimerActivation
        // key counts as false, which hides the cancel row.
        boolean sleepTimerActivation = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).getBoolean("sleepTimerActivation", false);

        if (sleepTimerActivation) {
            this.sleepTimerToggle.setVisibility(View.VISIBLE);
        } else {
            this.sleepTimerToggle.setVisibility(View.GONE);
        }

        this.sleepTimerToggle.setOnClickListener(new SleepTimerCancelListener(this));
    }
}
