/*
 * A MainActionHandler bound to the MainActivity, adding no behaviour of its own.
 */
package app.navigation;

import app.ui.MainActionHandler;

import net.welretro.android.activities.MainActivity;

public final class DeepLinkPresenter extends MainActionHandler {
    public DeepLinkPresenter(MainActivity activity) {
        super(activity);
    }
}
