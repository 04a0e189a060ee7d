/*
 * Ties a HomeSectionAdapter to ShowcaseAdapter events as a ShowcaseListener and declares no
 * methods of its own.
 */
package app.ui.adapters;

public final class ListenerBridge implements ShowcaseAdapter.ShowcaseListener {
    public final HomeSectionAdapter owner;

    public ListenerBridge(HomeSectionAdapter adapter) {
        this.owner = adapter;
    }
}
