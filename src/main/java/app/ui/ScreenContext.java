/*
 * Holds the FragmentActivity from which fetch callbacks find the visible main fragment's manager.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

public final class ScreenContext {
    public final FragmentActivity fragmentActivity;

    public ScreenContext(FragmentActivity activity, String argument) {
        this.fragmentActivity = activity;
    }
}
