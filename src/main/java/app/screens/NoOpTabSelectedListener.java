package app.screens;

import app.tabs.TabEntry;
import app.tabs.TabSelectionListener;

/**
 * Selecting a tab does nothing extra here.
 */
public final class NoOpTabSelectedListener implements TabSelectionListener {
    @Override
    public final void onTabSelected(TabEntry tab) {
    }
}
