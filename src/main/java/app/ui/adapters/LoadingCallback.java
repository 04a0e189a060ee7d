/*
 * Carries one artist row's holder, adapter and artist into the unfollow dialog. When onConfirm is
 * called it starts the unfollow request, and the result callback puts the row's loading view and
 * the dialog's text view back to their idle state. Only a successful unfollow also clears the
 * artist from the adapter's config.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import app.follow.callback.ArtistTrackActions;
import callbacks.TextViewBinder;

import net.welretro.android.struct.Artist;

/**
 * Binder handed to the unfollow dialog. Only onConfirm does work; the start, finish and error hooks
 * are left empty.
 */
public final class LoadingCallback implements TextViewBinder {
    public final ArtistListAdapter owner;
    public final Artist item;
    public final ArtistListAdapter.ArtistViewHolder holder;

    public LoadingCallback(ArtistListAdapter.ArtistViewHolder holder,
                           ArtistListAdapter owner,
                           Artist item) {
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    public void onStart() {
    }

    @Override
    public void onConfirm(TextView textView) {
        // The request runs on the adapter's activity; textView is captured by both result
        // callbacks, which re-enable it once the request ends.
        ArtistTrackActions.unfollowArtist(
                owner.activity,
                new ArtistTrackActions.UnfollowCallback() {

                    @Override
                    public void onUnfollowed() {

                        // On success the loading view is hidden and the text view re-enabled only
                        // when the holder, its loading view and the text view are all non-null;
                        // the config update below runs in either case.
                        if (holder != null
                                && holder.loadingView != null
                                && textView != null) {

                            holder.loadingView.setVisibility(View.GONE);
                            textView.setEnabled(true);
                        }

                        // Removes this artist's id through removeFollowedArtist so the adapter's
                        // config no longer lists it as followed.
                        owner.config.removeFollowedArtist(item.getId());
                    }

                    @Override
                    public void onUnfollowError() {

                        // On failure the same UI reset runs, but the config is left unchanged, so
                        // the artist stays recorded as followed.
                        holder.loadingView.setVisibility(View.GONE);
                        textView.setEnabled(true);
                    }
                },
                item
        );
    }

    public void onFinish() {
    }

    public void onError() {
    }
}
