package app.ui;

/**
 * The player options sheet's target: once a new streaming quality is picked, the player that
 * opened the sheet (owner.controller) refreshes to play at it. Not final, as the sheet holds
 * it under its DialogLauncher.ArtistsDialogListener type and casts it back.
 */
public class QualityOptionsHandler implements ArtistsDialogHelper.ArtistsHandler {
    public final Owner owner;

    public QualityOptionsHandler(Refreshable controller) {
        this.owner = new Owner(controller);
    }

    /** The player screen's side: its controller redraws and restarts the stream. */
    public static final class Owner {
        public final Refreshable controller;

        public Owner(Refreshable controller) {
            this.controller = controller;
        }
    }
}
