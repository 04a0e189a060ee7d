/*
 * Handles a tap on an artist in ArtistsBottomSheet. When the sheet was opened from the player, it
 * first backs out of the lyrics screen and the player screen. It then opens the artist page, hides
 * the keyboard and closes the sheet.
 */
package sheets;

import androidx.fragment.app.FragmentManager;

import utils.AppUtils;
import app.player2.PlaybackManager;
import app.ui.FragmentNavigator;
import app.ui.adapters.ArtistListAdapter;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.activities.SyncLyricsActivity;
import net.welretro.android.struct.Artist;

public final class ArtistPickListener implements ArtistListAdapter.ArtistClickListener {
    public final ArtistsBottomSheet artistsDialog;

    public ArtistPickListener(ArtistsBottomSheet artistsDialog) {
        this.artistsDialog = artistsDialog;
    }

    @Override
    public void onArtistClick(Artist artist) {
        ArtistsBottomSheet dialog = this.artistsDialog;
        // Only applies to sheets opened from the player. The host is backed out only when it is a
        // SyncLyricsActivity, and the player screen only while PlaybackManager still holds one.
        if (dialog.fromPlayer) {
            if (dialog.activity instanceof SyncLyricsActivity) {
                dialog.activity.onBackPressed();
            }
            PlayerActivity activity = PlaybackManager.getInstance().playerActivity;
            if (activity != null) {
                activity.onBackPressed();
            }
        }
        FragmentManager manager = this.artistsDialog.fragmentManager;
        // Without a fragment manager the artist page is not opened, but the keyboard is still
        // hidden and the sheet still closes.
        if (manager != null) {
            FragmentNavigator.openArtist(manager, artist);
        }
        AppUtils.hideKeyboard(this.artistsDialog.activity);
        this.artistsDialog.dismiss();
    }
}
