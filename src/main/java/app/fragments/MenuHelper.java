package app.fragments;

import androidx.fragment.app.FragmentActivity;

import app.ui.MainActionHandler;
import net.welretro.android.struct.AppAction;

/**
 * Runs a home section's "see all" action: appAction is set first, then handleTarget opens its
 * target through MainActionHandler.
 */
public final class MenuHelper extends MainActionHandler {
    public AppAction appAction;

    public MenuHelper(FragmentActivity activity) {
        super(activity);
    }

    public final void handleTarget(String targetType) {
        dataSource = appAction;
        openTarget(targetType);
    }
}
