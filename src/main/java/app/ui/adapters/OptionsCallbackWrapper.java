/*
 * Holds a HomeSectionAdapter as a HomeSectionAdapter2.OnSectionClickListener and declares nothing
 * beyond its constructor.
 */
package app.ui.adapters;

public final class OptionsCallbackWrapper implements HomeSectionAdapter2.OnSectionClickListener {
    public final HomeSectionAdapter callback;

    public OptionsCallbackWrapper(HomeSectionAdapter homeSectionAdapter) {
        this.callback = homeSectionAdapter;
    }
}
