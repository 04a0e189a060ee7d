/*
 * Seeks the player to the time of a tapped lyric line. The owner's extra must be a GenericCallback
 * whose target is a LyricsSyncController. Nothing happens unless that controller reports synced
 * lyrics and has a player.
 */
package app.ui.lists;

import android.view.View;

import app.search.GenericCallback;
import lyrics.LyricsSyncController;
import net.welretro.android.struct.SyncItem;

public final class TrackSeekClickListener implements View.OnClickListener{
    public final MultiTypeAdapter3 owner;
    public final SyncItem syncItem;

    public TrackSeekClickListener(MultiTypeAdapter3 owner, SyncItem syncItem) {
        this.owner = owner;
        this.syncItem = syncItem;
    }

    @Override
    public void onClick(View v) {
        LyricsSyncController frag = (LyricsSyncController) ((GenericCallback) owner.extra).target;
        if (frag.hasSyncLyrics()) {
            float time = syncItem.getTime();
            if (frag.getPlayer() != null) {
                // The time is multiplied by 1000 before the seek, so 12.5 becomes 12500. The long
                // cast drops any remaining fraction, so 1.2345 becomes 1234.
                frag.getPlayer().seekTo((long) (time * 1000.0F));
            }
        }
    }
}
