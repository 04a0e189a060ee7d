package app.loading;

import app.media.AlbumListener;

import java.io.IOException;

/**
 * Told how a load ended; onLoadError returns whether the loader retries.
 */
public interface LoadEventListener {
    void onLoadCompleted(LoadInfo loadInfo, long elapsedRealtimeMs, long loadDurationMs);
    void onLoadCanceled(LoadInfo loadInfo, long elapsedRealtimeMs, long loadDurationMs, boolean released);
    AlbumListener onLoadError(LoadInfo loadInfo, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
