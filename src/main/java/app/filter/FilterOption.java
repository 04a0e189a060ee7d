package app.filter;

/**
 * One tab of a search tab strip: its label, an optional icon (0 for none) and whether it is the
 * selected tab.
 */
public class FilterOption {
    public final int iconRes;
    public final String title;
    public boolean selected;
    /** The filter this option stands for, handed to the list page it opens. */
    public int key;

    public FilterOption(int iconRes, String title, boolean selected) {
        this.iconRes = iconRes;
        this.title = title;
        this.selected = selected;
    }
}
