/*
 * Click listener that reports a playlist change by calling onChanged on a stored
 * AddToPlaylistBottomSheet listener. If that listener is null, clicks do nothing.
 */
package app.follow.callback;

import android.view.View;

import sheets.AddToPlaylistBottomSheet;

public final class DialogClickListener implements View.OnClickListener
{
    public final AddToPlaylistBottomSheet.PlaylistChangeListener callback;
    
    public DialogClickListener(final AddToPlaylistBottomSheet.PlaylistChangeListener callback) {
        this.callback = callback;
    }
    
    @Override
    public void onClick(final View view) {
        final AddToPlaylistBottomSheet.PlaylistChangeListener callback = this.callback;
        if (callback != null) {
            callback.onChanged();
        }
    }
}
