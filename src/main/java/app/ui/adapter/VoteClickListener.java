package app.ui.adapter;

import android.view.View;

import app.ui.lists.ElementAdapter;

import net.welretro.android.struct.Brilavio;

/**
 * Whether this is the current brilavio is checked at click time, not when the listener was built.
 */
public final class VoteClickListener implements View.OnClickListener {
    public final ElementAdapter presenter;
    public final int position;
    public final Brilavio brilavio;

    public VoteClickListener(ElementAdapter elementAdapter, Brilavio brilavio, int position) {
        this.presenter = elementAdapter;
        this.brilavio = brilavio;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((BrilavioActionListener) this.presenter.data).setSelectedState(this.brilavio, this.position, this.presenter.isCurrentBrilavio(this.brilavio));
    }
}
