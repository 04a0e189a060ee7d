/*
 * Builds one row from the ticket_chat_background_item layout for each string in the given list, so
 * the list's size decides how many rows appear.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.datastore.preferences.protobuf.J_2;

import java.util.ArrayList;

import net.welretro.android.R;

public final class BackgroundChoiceAdapter extends RecyclerView.Adapter {
    /**
     * Held as passed in, not copied; getItemCount reads its current size on every call.
     */
    public final ArrayList<String> items;

    public BackgroundChoiceAdapter(ArrayList<String> arrayList) {
        this.items = arrayList;
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new BackgroundViewHolder(J_2.g(recyclerView, R.layout.ticket_chat_background_item, recyclerView, false));
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BackgroundViewHolder backgroundViewHolder = (BackgroundViewHolder) holder;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    public final class BackgroundViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder stores no view references because binding reads none.
         */
        public BackgroundViewHolder(View view) {
            super(view);
        }
    }
}
