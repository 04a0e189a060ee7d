/*
 * Receives the share target chosen in the sheet opened by TrackDeleteListener.onDismissed. It then
 * passes the local track's path and name, with that target, to AppUtils.shareFile.
 */
package app.fragments;

import androidx.fragment.app.FragmentActivity;

import app.ui.DialogLauncher;
import models.ShareTarget;
import utils.AppUtils;
import app.model.CollectionItem;

/**
 * Shares the local track with the target picked in the sheet.
 */
public final class MenuActionListener implements DialogLauncher.RenameDialogListener {
    public final TrackDeleteListener owner;
    public MenuActionListener(TrackDeleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void onRenamed(ShareTarget target) {
        // Reaches the activity through TrackDeleteListener, then its TrackListListener, then that
        // listener's fragment.
        FragmentActivity activity = owner.owner.fragment.getActivity();
        CollectionItem localAudioFile = owner.track;
        AppUtils.shareFile(activity, localAudioFile.path, localAudioFile.name, target);
    }
}
