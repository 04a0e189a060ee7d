package app.sync;

import java.io.File;
import java.util.List;
import java.util.Set;

/**
 * One worker's share of the download sync's matching stage: takes its chunk of scanned files and
 * the paths that stored_downloads rows name (validPaths). Nothing in the code
 * says what becomes of a file that no row names, so such a file is left where it is (no-op).
 */
public final class SyncChunkTask implements Runnable {
    /** The app.ui.DownloadIndex the sync runs for. */
    public final Object index;
    public final List<File> chunk;
    public final Set<String> validPaths;
    public final int kind;

    public SyncChunkTask(Object index, List<File> chunk, Set<String> validPaths, int kind) {
        this.index = index;
        this.chunk = chunk;
        this.validPaths = validPaths;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Files that a row names are already known to the downloads, and a file without a row
        // stays untouched (see the class comment): no file is changed here.
    }
}
