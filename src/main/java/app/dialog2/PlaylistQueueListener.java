package app.dialog2;

import android.view.View;

import java.util.ArrayList;

import app.collection.CollectionFragment;

public final class PlaylistQueueListener implements View.OnClickListener {
    public final ChoiceDialog dialog;

    public PlaylistQueueListener(ChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ChoiceDialog dialog = this.dialog;
        if (dialog.listener != null) {
            dialog.listener.run();
            dialog.dismiss();
            return;
        }
        // The casts succeed only when sessionStore is a TextStylerCallbacks whose extra is a
        // CollectionFragment and whose target is an ArrayList.
        io.sentry.internal.debugmeta.TextStylerCallbacks queueData = (io.sentry.internal.debugmeta.TextStylerCallbacks) dialog.sessionStore;
        ((CollectionFragment) queueData.extra).playTracks((ArrayList) queueData.target, 0, true);
        // Playback starts at index 0 before the dialog is dismissed.
        dialog.dismiss();
    }
}
