package app.ui.adapter;

import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;

import app.ui.lists.ElementAdapter;

import net.welretro.android.struct.Brilavio;

import app.playback.PlaybackQueueManager;

/**
 * Toggles the brilavio's playing flag first. For the current brilavio, a click only pauses or
 * resumes the player and swaps the icon. Any other brilavio updates the playing state and reports
 * onFavorite with the position and the whole item list.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final ElementAdapter presenter;
    public final BrilavioViewHolder adapterRef3;
    public final int position;
    public final Brilavio brilavio;

    public FavoriteClickListener(ElementAdapter elementAdapter, Brilavio brilavio, BrilavioViewHolder brilavioViewHolder, int position) {
        this.presenter = elementAdapter;
        this.brilavio = brilavio;
        this.adapterRef3 = brilavioViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.brilavio.setPlaying(!this.brilavio.isPlaying());
        if (this.presenter.isCurrentBrilavio(this.brilavio)) {
            ExoPlayer player = ((PlaybackQueueManager) this.presenter.host).player;
            ExoPlayer playbackState = player != null ? player : null;
            // The nested ternaries reduce to "player is non-null and playing". A null player
            // counts as stopped, so the click resumes.
            if (playbackState != null ? (player != null ? player : null).isPlaying() : false) {
                ((PlaybackQueueManager) this.presenter.host).setPlayWhenReady(false);
                ElementAdapter.setPlayIcon(this.adapterRef3, false);
                return;
            } else {
                ((PlaybackQueueManager) this.presenter.host).setPlayWhenReady(true);
                ElementAdapter.setPlayIcon(this.adapterRef3, true);
                return;
            }
        }
        this.presenter.updatePlayingState(this.brilavio);
        ((BrilavioActionListener) this.presenter.data).onFavorite(this.position, this.presenter.items);
    }
}
