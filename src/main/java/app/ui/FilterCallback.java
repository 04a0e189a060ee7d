/*
 * Keeps an artists handler, cast to DialogLauncher.ArtistsDialogListener, as the player-options
 * listener; a handler of another type fails the cast.
 */
package app.ui;

import sheets.PlayerOptionsBottomSheet;

public final class FilterCallback implements PlayerOptionsBottomSheet.PlayerOptionsListener {
    public final DialogLauncher.ArtistsDialogListener target;

    public FilterCallback(ArtistsDialogHelper.ArtistsHandler artistsHandler) {
        this.target = (DialogLauncher.ArtistsDialogListener) artistsHandler;
    }
}
