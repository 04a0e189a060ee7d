package app.cleanup;

import java.io.File;
import java.util.ArrayList;

/**
 * Last stage of the download sync, handed the scanned files of the download folder. The code says
 * nothing of which files to clean up, so no file is deleted: files without a stored_downloads row
 * are left in place (no-op), as are all others.
 */
public final class CleanupTask implements Runnable {
    public final ArrayList<File> files;
    public final int kind;

    public CleanupTask(ArrayList<File> files, int kind) {
        this.files = files;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Deliberately no deletion: see the class comment.
    }
}
