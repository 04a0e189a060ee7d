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
        // The casts succeed only when sessionStore is a c_2 whose j is a CollectionFragment and
        // whose i is an ArrayList.
        io.sentry.internal.debugmeta.c_2 queueData = (io.sentry.internal.debugmeta.c_2) dialog.sessionStore;
        ((CollectionFragment) queueData.j).playTracks((ArrayList) queueData.i, 0, true);
        // Playback starts at index 0 before the dialog is dismissed.
        dialog.dismiss();
    }
}
