package app.config;

import androidx.fragment.app.FragmentActivity;

import app.query.AppQueries;
import net.welretro.android.struct.BrilavioSettings;

/**
 * The state of one collection play request (ResponseCallback type 29): the screen it plays in, the
 * page asked for, the request's source name and the progress controller shown meanwhile. Also the
 * way to the stored brilavio settings (limits and texts the upload screens show).
 */
public final class AppConfig {
    public FragmentActivity activity;
    /** The UiController whose progress shows while the request runs. */
    public Object uiController;
    /** The request's name: "getUserCollectionTracks" or a collection request. */
    public Object sourceName;
    public int page;
    public boolean isLoading;

    public AppConfig(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The brilavio settings stored from the last initialize answer (max recording seconds, file
     * format and size texts); null before the first one is saved.
     */
    public static BrilavioSettings getInstance() {
        return AppQueries.getBrilavioSettings();
    }
}
