package app.ui.adapters;

/**
 * The artist section's listener as HomeSectionAdapter builds it; TrackCallback reaches the
 * launcher through its owner.
 */
public final class ArtistSectionListener extends HomeArtistListener {
    public final HomeSectionAdapter owner;

    public ArtistSectionListener(HomeSectionAdapter owner) {
        super(owner);
        this.owner = owner;
    }
}
