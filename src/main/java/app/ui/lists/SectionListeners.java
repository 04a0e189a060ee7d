/*
 * Forwards album, artist, banner and category selections from an ElementAdapter to the matching
 * open method on its ContentFragment. host.kind is cast on each call, so a kind that is not a
 * ContentFragment throws ClassCastException when any callback fires.
 */
package app.ui.lists;

import app.fragments.ContentFragment;
import net.welretro.android.struct.Album;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.CollectionCategory;
import net.welretro.android.struct.entities.Banner;

public final class SectionListeners implements ArtistSelectListener, AlbumCallback, BannerListener, CategorySelectListener {
    public final ElementAdapter host;

    public SectionListeners(ElementAdapter elementAdapter) {
        this.host = elementAdapter;
    }

    @Override
    public void onAlbumSelected(Album album) {
        ((ContentFragment) this.host.kind).openAlbum(album);
    }

    @Override
    public void onArtistSelected(Artist artist) {
        ((ContentFragment) this.host.kind).openArtist(artist);
    }

    @Override
    public void onBannerClick(Banner banner) {
        ((ContentFragment) this.host.kind).openBanner(banner);
    }

    @Override
    public void onCategorySelected(CollectionCategory collectionCategory) {
        ((ContentFragment) this.host.kind).openCategory(collectionCategory);
    }
}
