/*
 * Lists sleep timer choices by title and sends a tap on a row's parent frame to
 * SleepTimerClickListener along with that row's SleepTimerItem. The constructor accepts only a
 * SleepTimerListener, and SleepTimerClickListener casts the listener back to that type to reach
 * the sheet.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model.SleepTimerItem;
import net.welretro.android.R;
import sheets.SleepTimerListener;

public final class SleepTimerAdapter extends RecyclerView.Adapter {
    public final OnSleepTimerClickListener listener;
    /**
     * Holds the caller's list as passed in; getItemCount and each bind read it directly.
     */
    public final List<SleepTimerItem> timers;

    public SleepTimerAdapter(ArrayList<SleepTimerItem> list, SleepTimerListener onSleepTimerListener) {
        this.timers = list;
        this.listener = onSleepTimerListener;
    }

    @Override
    public int getItemCount() {
        return timers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SleepTimerViewHolder sleepTimerViewHolder = (SleepTimerViewHolder) holder;
        final SleepTimerItem item = this.timers.get(position);
        sleepTimerViewHolder.title.setText(item.title);

        // Built on each bind, so a recycled row starts the timer of the item now at its position.
        final SleepTimerClickListener onClickListener = new SleepTimerClickListener(this, item);
        sleepTimerViewHolder.parent.setOnClickListener(onClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SleepTimerViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.sleep_timer_item, viewGroup, false));
    }

    /**
     * Has no methods; it only gives the listener field its type.
     */
    public interface OnSleepTimerClickListener {
    }

    public final class SleepTimerViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout parent;
        public final TextView title;

        public SleepTimerViewHolder(View view) {
            super(view);

            FrameLayout frameLayout = view.findViewById(R.id.frm_parent);
            this.parent = frameLayout;
            this.title = view.findViewById(R.id.txt_title);
        }
    }
}
