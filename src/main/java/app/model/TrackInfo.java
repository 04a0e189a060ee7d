package app.model;

/**
 * A track entry picked from a list; url is what gets downloaded.
 */
public class TrackInfo {
    public String url;
}
