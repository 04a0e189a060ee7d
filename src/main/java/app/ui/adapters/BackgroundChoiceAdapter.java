package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.datastore.preferences.protobuf.J_2;

import java.util.ArrayList;

import net.welretro.android.R;

/**
 * The row count follows the string list, but binding sets nothing. Every row therefore shows
 * ticket_chat_background_item exactly as inflated.
 */
public final class BackgroundChoiceAdapter extends RecyclerView.e_2 {
    public final ArrayList<String> items;

    public BackgroundChoiceAdapter(ArrayList<String> arrayList) {
        this.items = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public final RecyclerView.c0_2 h(RecyclerView recyclerView, int i) {
        return new BackgroundViewHolder(J_2.g(recyclerView, R.layout.ticket_chat_background_item, recyclerView, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public final void g(RecyclerView.c0_2 holder, int i) {
        BackgroundViewHolder backgroundViewHolder = (BackgroundViewHolder) holder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public final int a() {
        return this.items.size();
    }

    public final class BackgroundViewHolder extends RecyclerView.c0_2 {
        public BackgroundViewHolder(View view) {
            super(view);
        }
    }
}
