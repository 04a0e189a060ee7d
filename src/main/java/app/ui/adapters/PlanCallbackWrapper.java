/*
 * Holds a HomeSectionAdapter as a TrackSectionAdapter.TrackSectionListener and declares nothing
 * beyond its constructor.
 */
package app.ui.adapters;

public class PlanCallbackWrapper implements TrackSectionAdapter.TrackSectionListener {
    public final HomeSectionAdapter callback;

    public PlanCallbackWrapper(HomeSectionAdapter homeSectionAdapter) {
        this.callback = homeSectionAdapter;
    }
}
