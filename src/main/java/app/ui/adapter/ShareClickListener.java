package app.ui.adapter;

import android.view.View;

import app.ui.lists.ElementAdapter;

import net.welretro.android.struct.Brilavio;

/**
 * A click calls onPlay for the bound brilavio on the adapter's data listener.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final ElementAdapter presenter;
    public final Brilavio brilavio;

    public ShareClickListener(ElementAdapter elementAdapter, Brilavio brilavio) {
        this.presenter = elementAdapter;
        this.brilavio = brilavio;
    }

    @Override
    public void onClick(View view) {
        ((BrilavioActionListener) this.presenter.data).onPlay(this.brilavio);
    }
}
