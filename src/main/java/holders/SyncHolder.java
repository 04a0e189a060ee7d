package holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.dialogs.SyncLyricsLauncher;
import app.playback.PlaybackQueueManager;

import lyrics.LyricsSyncController;

import net.welretro.android.activities.BaseActivity;
import net.welretro.android.struct.Track;

/**
 * The lyrics panel under the full player: its views, the way to the sync lyrics screen, and the
 * lines of the playing track.
 */
public final class SyncHolder {
    public AppCompatActivity activity;
    public PlaybackQueueManager queueManager;
    public SyncLyricsLauncher launcher;
    public TextView titleView, bottomFade, topFade, limitationText, limitationLabel;
    public FrameLayout lyricsContainer, openFrame, headerFrame, footerFrame;
    public ImageView openIcon;
    public CardView limitationCard;

    /**
     * Shows the track's lyrics in the panel list; the panel's controller follows the player.
     */
    public void bindTrack(Track track) {
        if (LyricsSyncController.secondaryInstance == null) {
            LyricsSyncController.secondaryInstance = new LyricsSyncController();
        }
        LyricsSyncController controller = LyricsSyncController.secondaryInstance;
        controller.activity = (BaseActivity) activity;
        // The panel's controls are its two fades: previous shows the top one, next the bottom one.
        controls.ControlsBinding fades = new controls.ControlsBinding();
        fades.previousLabel = topFade;
        fades.nextLabel = bottomFade;
        controller.controls = new app.search.CallbackHolder(fades, 0);
        controller.setupLyricsView();
    }

    /** The lyrics response's name for bindTrack: once fetched lyrics are applied, the panel shows them. */
    public void onLyricsShown(Track track) {
        bindTrack(track);
    }

    public void setPanelVisible(boolean visible) {
        lyricsContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        footerFrame.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
