/*
 * Click listener that takes the holder's activity, cast to BaseActivity, and on each click passes
 * it to d.O0. The key string PLAYER_SYNC_LYRIC and two null arguments go with it.
 */
package lyrics;

import holders.SyncHolder;

import android.view.View;

import net.welretro.android.activities.BaseActivity;

public class SyncLyricsClickListener implements View.OnClickListener {

    private final SyncHolder holder;

    public SyncLyricsClickListener(SyncHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        BaseActivity mainActivity = (BaseActivity) holder.activity;
        com.bumptech.glide.d.O0(mainActivity, null, "PLAYER_SYNC_LYRIC", null);
    }
}
