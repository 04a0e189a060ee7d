package app.model;

/**
 * What a home track section was loaded by (its type, language and track type), handed with a tapped
 * track to PlayerLauncher, which sends them with the play request.
 */
public final class SearchParams {
    public final String type;
    public final String language;
    public final String trackType;

    public SearchParams(String type, String language, String trackType) {
        this.type = type;
        this.language = language;
        this.trackType = trackType;
    }
}
