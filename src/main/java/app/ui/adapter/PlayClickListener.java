package app.ui.adapter;

import android.view.View;

import app.ui.lists.ElementAdapter;

import net.welretro.android.struct.Brilavio;

/**
 * A click calls onDownvote on the adapter's data, which must implement BrilavioActionListener,
 * passing the bound holder and brilavio.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final ElementAdapter adapterRef;
    public final BrilavioViewHolder adapterRef3;
    public final Brilavio brilavio;

    public PlayClickListener(ElementAdapter elementAdapter, Brilavio brilavio, BrilavioViewHolder brilavioViewHolder) {
        this.adapterRef = elementAdapter;
        this.brilavio = brilavio;
        this.adapterRef3 = brilavioViewHolder;
    }

    @Override
    public void onClick(View view) {
        ((BrilavioActionListener) this.adapterRef.data).onDownvote(this.adapterRef3, this.brilavio);
    }
}
