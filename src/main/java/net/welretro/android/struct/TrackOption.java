package net.welretro.android.struct;

/**
 * One entry of a track's option list: its title and its drawable.
 */
public class TrackOption {
    private final String title;
    private final int icon;

    public TrackOption(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
