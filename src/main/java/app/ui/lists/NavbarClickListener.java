/*
 * Marks the tapped Navbar as selected in NavbarManager and asks the main activity to show the tab
 * for its type.
 */
package app.ui.lists;

import android.view.View;

import app.database.NavbarManager;
import app.dialogs.MainActivityCallbacks;
import app.search.CallbackHolder;
import net.welretro.android.struct.entities.Navbar;

public final class NavbarClickListener implements View.OnClickListener {
    public final MultiTypeAdapter3 host;
    public final Navbar navbar;

    public NavbarClickListener(MultiTypeAdapter3 host, Navbar navbar) {
        this.host = host;
        this.navbar = navbar;
    }

    @Override
    public void onClick(View view) {
        // host.extra must be a CallbackHolder whose target is the NavbarManager.
        NavbarManager manager = (NavbarManager) ((CallbackHolder) host.extra).target;

        Navbar navbar = this.navbar;
        // Selection happens first, and it still happens when no MainActivityCallbacks listener is
        // set.
        manager.select(navbar);

        MainActivityCallbacks callbacks = (MainActivityCallbacks) manager.listener;
        if (callbacks != null) {
            callbacks.activity.showTab(navbar.getType());
        }
    }
}
