package app.dialogs;

import app.ui.Refreshable;
import net.welretro.android.activities.SyncLyricsActivity;

/**
 * The sync-lyrics screen as the track-action handler's Refreshable: after an action on the track
 * (like, add to a list, ...) the screen binds the current track again.
 */
public final class AttachmentAdapter implements Refreshable {
    public final SyncLyricsActivity activity;
    public final int kind;

    public AttachmentAdapter(SyncLyricsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void refresh() {
        if (!activity.isFinishing()) {
            activity.bindTrack();
        }
    }
}
