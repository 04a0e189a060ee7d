package app.ui;

/**
 * Types of the artists dialog.
 */
public final class ArtistsDialogHelper {
    private ArtistsDialogHelper() {
    }

    /**
     * Handles what the artists dialog reports; an implementation is also the dialog's
     * DialogLauncher.ArtistsDialogListener and may serve as a player options listener's target.
     */
    public interface ArtistsHandler extends DialogLauncher.ArtistsDialogListener {
    }
}
