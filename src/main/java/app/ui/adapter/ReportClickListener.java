package app.ui.adapter;

import android.view.View;

import app.ui.lists.ElementAdapter;

import net.welretro.android.struct.Brilavio;

/**
 * A click forwards the bound brilavio to onReport on the adapter's data listener.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final ElementAdapter presenter;
    public final Brilavio brilavio;

    public ReportClickListener(ElementAdapter elementAdapter, Brilavio brilavio) {
        this.presenter = elementAdapter;
        this.brilavio = brilavio;
    }

    @Override
    public void onClick(View view) {
        ((BrilavioActionListener) this.presenter.data).onReport(this.brilavio);
    }
}
