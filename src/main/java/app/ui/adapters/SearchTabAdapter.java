/*
 * Renders filter tabs as text items and styles each one from the FilterOption's own selected flag,
 * so the selection state lives in the data list and not in the adapter. Taps go to
 * SelectArtistClickListener along with this adapter and the tapped option.
 */
package app.ui.adapters;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import utils.AppUtils;
import app.filter.FilterOption;
import hb.TabListener;
import net.welretro.android.R;

/**
 * Shows one tab per FilterOption; the item's selected flag picks the highlighted or plain style.
 */
public final class SearchTabAdapter extends RecyclerView.Adapter {
    /**
     * Declared as OnTabClickListener, but the constructor accepts only an hb.TabListener, so this
     * always holds one.
     */
    public final OnTabClickListener listener;

    public final ArrayList<FilterOption> tabs;

    public SearchTabAdapter(ArrayList<FilterOption> list, TabListener onTabClickListener) {
        this.tabs = list;
        this.listener = onTabClickListener;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder tabViewHolder = (TabViewHolder) holder;
        final FilterOption item = this.tabs.get(position);

        tabViewHolder.title.setText(item.title);

        // Both cases set the background and the text colour, so a recycled tab never keeps the
        // style of the option it showed before; the selected tab gets ripple_yellow_r10.
        if (item.selected) {
            AppUtils.setBackgroundIf(tabViewHolder.title, R.drawable.ripple_yellow_r10, true);
            tabViewHolder.title.setTextColor(Color.parseColor("#303030"));
        } else {
            AppUtils.setBackgroundIf(tabViewHolder.title, R.drawable.ripple_gray7_r10, true);
            tabViewHolder.title.setTextColor(Color.parseColor("#C9C9C9"));
        }
        // A new listener on each bind ties the tab to the option now at this position.
        SelectArtistClickListener onItemClickListener = new SelectArtistClickListener(this, item);
        tabViewHolder.itemView.setOnClickListener(onItemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TabViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.search_tab_item, viewGroup, false));
    }

    public final class TabViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public TabViewHolder(View view) {
            super(view);

            this.title = view.findViewById(R.id.txt_tabTitle);
        }
    }

    public interface OnTabClickListener {
    }
}
