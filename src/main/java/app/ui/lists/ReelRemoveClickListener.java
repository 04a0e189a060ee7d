/*
 * Removes a reel when its remove control is tapped. The row is dropped from the fragment's list at
 * once and the empty view is updated. Then a dislikeReel request is queued with a ReelLikeCallback
 * given the value 1. The owner's extra must be a CallbackDispatcher whose target is a
 * ReelsFragment.
 */
package app.ui.lists;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.callbacks.ReelLikeCallback;
import app.callbacks2.CallbackDispatcher;
import app.screens.ReelsFragment;
import net.welretro.android.struct.Reel;
import net.welretro.android.webservice.ApiClient;
import net.welretro.android.webservice.WelretroApiService;

public final class ReelRemoveClickListener implements View.OnClickListener{
    public final MultiTypeAdapter3 owner;
    public final Reel reel;
    public final ImageViewHolder2 position;

    public ReelRemoveClickListener(MultiTypeAdapter3 owner, Reel reel, ImageViewHolder2 position) {
        this.owner = owner;
        this.reel = reel;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CallbackDispatcher helper = (CallbackDispatcher) owner.extra;
        // The position is read from the holder when tapped, not captured at bind time.
        int currentPosition = position.getPosition();
        ReelsFragment frag = (ReelsFragment) helper.target;

        // Local removal is skipped when the position is at or past the end of the list. The
        // request below is still sent either way.
        if (currentPosition < frag.reels.size()) {
            frag.reels.remove(currentPosition);
            frag.adapter.notifyDataChanged();

            // After removal, the empty view is shown only when no reels are left; removing the
            // only reel shows it.
            if (frag.reels.isEmpty()) {
                frag.emptyView.setVisibility(View.VISIBLE);
            } else {
                frag.emptyView.setVisibility(View.GONE);
            }
        }

        FragmentActivity fragmentManager = frag.fragmentManager;
        WelretroApiService apiService = ApiClient.getApiService();
        // The fragment's activity is passed both to the callback and to enqueueIfOnline.
        AppUtils.enqueueIfOnline(apiService.dislikeReel(reel.getId()), new ReelLikeCallback(reel, fragmentManager, 1), fragmentManager);
    }
}
