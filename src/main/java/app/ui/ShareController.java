/*
 * Shares a track or another item, given by contentType and linkType. A guest sharing a track gets
 * a plain text message built locally. Any other share asks the server for a link, and
 * ShareLinkCallback sends that link to the system share chooser.
 */
package app.ui;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import utils.AppUtils;
import net.welretro.android.R;
import net.welretro.android.struct.Track;
import network.ApiClient;

public final class ShareController {
    public final FragmentActivity activity;
    /**
     * Must be set before share(), or equals on it throws.
     */
    public String contentType;
    /**
     * Required on the link path: share() and ShareLinkCallback call it without null checks.
     */
    public ShareListener listener;
    public String linkType;
    /**
     * Only the guest track path reads it; when it is null, that path shares nothing.
     */
    public Track currentTrack = null;

    public interface ShareListener {
        void setBusy(boolean busy);

        void onShareReady();
    }

    public ShareController(FragmentActivity activity) {
        this.activity = activity;
    }

    public final void share() {
        boolean isLoggedIn = new app.dialogs.UserPreferences().isLoggedIn();
        boolean isTrack = this.contentType.equals("track");
        FragmentActivity activity = this.activity;
        // Guests share a plain text message for tracks instead of a generated link
        if (isTrack && !isLoggedIn) {
            Track track = this.currentTrack;
            // With no track, nothing happens, and the busy state is never set.
            if (track != null) {
                String joinArtistNames = AppUtils.joinArtistNames(track.getArtists());
                Intent intent = new Intent();
                String title = track.getTitle();
                intent.setAction("android.intent.action.SEND");
                // The text joins the download and music strings, the quoted title, an Arabic
                // comma, the artist names, and the app link followed by the package name.
                intent.putExtra("android.intent.extra.TEXT", AppUtils.getStringRes(R.string.download) + " " + AppUtils.getStringRes(R.string.music) + "  '' " + title + " \u060c " + joinArtistNames + " '' " + AppUtils.getStringRes(R.string.inWelretro) + AppUtils.getStringRes(R.string.appLinkText) + AppUtils.getStringRes(R.string.appLink) + activity.getPackageName());
                intent.setType("text/plain");
                activity.startActivity(Intent.createChooser(intent, AppUtils.getStringRes(R.string.share)));
            }
        } else {
            // Busy goes on before the request; ShareLinkCallback turns it off on both success and
            // error.
            this.listener.setBusy(true);
            AppUtils.executeRequest(ApiClient.getApi().generateShareLink(this.linkType, this.contentType), new ShareLinkCallback(this), activity);
        }
    }
}
