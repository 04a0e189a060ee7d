package app.ui.adapters;

/**
 * Only holds its owner, through which ArtistSliderCallback reaches the launcher.
 */
public final class CollectionSliderCallback implements CollectionSliderAdapter.CollectionSliderListener {
    public final CollectionHolder owner;
    public CollectionSliderCallback(CollectionHolder owner) {
        this.owner = owner;
    }

}
