/*
 * On click, stops whatever the host playback manager is playing and then hands the bound brilavio
 * to onShare; the adapter's host and data must be a PlaybackQueueManager and a
 * BrilavioActionListener.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.lists.ElementAdapter;

import net.welretro.android.struct.Brilavio;

import app.playback.PlaybackQueueManager;

public final class CommentClickListener implements View.OnClickListener {
    public final ElementAdapter presenter;
    public final Brilavio brilavio;

    public CommentClickListener(ElementAdapter elementAdapter, Brilavio brilavio, BrilavioViewHolder brilavioViewHolder) {
        this.presenter = elementAdapter;
        this.brilavio = brilavio;
    }

    @Override
    public void onClick(View view) {
        ((PlaybackQueueManager) this.presenter.host).stopCurrentPlayback();
        ((BrilavioActionListener) this.presenter.data).onShare(this.brilavio);
    }
}
