package app.ui.adapters;

/**
 * The listener ArtistSectionAdapter takes: it only holds the owning HomeSectionAdapter, through
 * which ArtistSeeAllClickListener reaches the launcher.
 */
public class HomeArtistListener implements ArtistSectionAdapter.ArtistSectionListener {
    public final HomeSectionAdapter callback;

    public HomeArtistListener(HomeSectionAdapter callback) {
        this.callback = callback;
    }
}
