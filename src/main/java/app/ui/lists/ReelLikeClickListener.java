/*
 * Handles the like tap on a reel row. It passes the reels screen's activity, its reel list, the
 * reel id, the string "liked", 0 and null to com.bumptech.glide.d.R0. The owner's extra must be a
 * CallbackDispatcher whose target is a ReelsFragment.
 */
package app.ui.lists;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.callbacks2.CallbackDispatcher;
import app.screens.ReelsFragment;
import net.welretro.android.struct.Reel;

public final class ReelLikeClickListener implements View.OnClickListener{
    public final MultiTypeAdapter3 owner;
    public final Reel reel;

    public ReelLikeClickListener(MultiTypeAdapter3 owner, Reel reel, int i) {
        this.owner = owner;
        this.reel = reel;
    }

    @Override
    public void onClick(View v) {
        ReelsFragment frag = (ReelsFragment) ((CallbackDispatcher) owner.extra).target;
        int reelId = reel.getId();
        FragmentActivity fragmentManager = frag.fragmentManager;
        ArrayList reels = frag.reels;
        com.bumptech.glide.d.R0(fragmentManager, reels, reelId, "liked", 0, null);
    }
}
