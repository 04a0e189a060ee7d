package model;

/**
 * A training track in the download list. imageUrl holds the cover drawable id, which the image
 * loader takes like a URL. While downloading is set, the list runs its progress.
 */
public final class DownloadItem {
    public final String title;
    public final Integer imageUrl;
    public boolean downloading;

    public DownloadItem(String title, int imageResId) {
        this.title = title;
        this.imageUrl = imageResId;
    }
}
