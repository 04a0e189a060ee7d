package model;

/**
 * A track of the download training: its title, artist and cover drawable. Local only.
 */
public final class TrainingItem {
    public final String title;
    public final String artist;
    public final int imageResId;

    public TrainingItem(String title, String artist, int imageResId) {
        this.title = title;
        this.artist = artist;
        this.imageResId = imageResId;
    }
}
