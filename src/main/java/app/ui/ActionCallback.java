/*
 * Sort-dialog listener that only keeps the TrackActions item it was constructed with.
 */
package app.ui;

public final class ActionCallback implements DialogLauncher.SortDialogListener {
    public final TrackActions item;

    public ActionCallback(TrackActions item) {
        this.item = item;
    }
}
