/*
 * Starts the unfollow request when the user confirms the dialog. It disables the confirm button,
 * shows the spinner in the followed color, and calls ArtistTrackActions.unfollowArtist with an
 * UnfollowCallback that holds the button, so both outcomes re-enable it.
 */
package app.talent;

import android.widget.TextView;

import app.follow.callback.ArtistTrackActions;
import callbacks.TextViewBinder;

public final class UnfollowDialogListener implements TextViewBinder
{
    private final ArtistProfileFragment fragment;

    public UnfollowDialogListener(ArtistProfileFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onPreExecute()
    {

    }

    public void onCancelled()
    {

    }

    public void onFinished()
    {

    }

    @Override
    public void onConfirm(TextView button)
    {
        ArtistProfileFragment frag = fragment;
        button.setEnabled(false);
        frag.setFollowLoading(true, frag.followProgress, frag.followText, frag.following);
        ArtistTrackActions.unfollowArtist(frag.activity, new UnfollowCallback(frag, button), null);
    }
}
