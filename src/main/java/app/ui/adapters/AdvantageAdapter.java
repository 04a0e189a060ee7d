/*
 * Shows a list of FeatureFlag entries in a RecyclerView with one row per entry. Each row is built
 * from the advantage_item layout, and binding sets only the entry's feature text on the
 * txt_advantage view.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.datastore.preferences.protobuf.J_2;

import java.util.ArrayList;
import java.util.List;

import net.welretro.android.R;
import net.welretro.android.struct.FeatureFlag;

public final class AdvantageAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept as it is, not copied, so the item count and the bound rows follow
     * that list's current contents.
     */
    public final List<FeatureFlag> advantages;

    public AdvantageAdapter(ArrayList<FeatureFlag> arrayList) {
        this.advantages = arrayList;
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new AdvantageViewHolder(J_2.g(recyclerView, R.layout.advantage_item, recyclerView, false));
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AdvantageViewHolder advantageViewHolder = (AdvantageViewHolder) holder;
        String title = this.advantages.get(i).getFeature();
        advantageViewHolder.titleText.setText(title);
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.advantages.size();
    }

    public final class AdvantageViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;

        public AdvantageViewHolder(View view) {
            super(view);
            // The title view is looked up once per holder, so binding only has to set the text.
            this.titleText = (TextView) view.findViewById(R.id.txt_advantage);
        }
    }
}
