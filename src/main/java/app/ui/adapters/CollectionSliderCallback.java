/*
 * Holds the HomeSectionAdapter whose listener ArtistSliderCallback reaches to start track
 * playback.
 */
package app.ui.adapters;

public final class CollectionSliderCallback implements CollectionSliderAdapter.CollectionSliderListener {
    public final HomeSectionAdapter owner;
    public CollectionSliderCallback(HomeSectionAdapter owner) {
        this.owner = owner;
    }

}
