package app.fragments;

import androidx.fragment.app.FragmentActivity;
import app.ui.MainActionHandler;

/**
 * Only passes the activity to MainActionHandler; all action handling is inherited.
 */
public final class ArtistBaseHolder extends MainActionHandler {
    public ArtistBaseHolder(FragmentActivity activity) {
        super(activity);
    }

    /** The promo banner's name for opening the target of the action in dataSource. */
    public final void handleAction(String targetType) {
        openTarget(targetType);
    }
}
