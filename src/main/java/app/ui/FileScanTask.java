package app.ui;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * First stage of the download sync: lists the files under dir into the index's items. Each
 * subfolder is scanned by a task of its own on the index's pool; pending counts the scans still
 * running and drops by one when this one ends, whatever happened.
 */
public final class FileScanTask implements Runnable {
    public final DownloadIndex index;
    public final File dir;
    public final AtomicInteger pending;
    public final int kind;

    public FileScanTask(DownloadIndex index, File dir, AtomicInteger pending, int kind) {
        this.index = index;
        this.dir = dir;
        this.pending = pending;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            File[] children = dir.listFiles();
            if (children == null) {
                return;
            }
            for (File child : children) {
                if (child.isDirectory()) {
                    // Counted before it is queued, so the wait never sees zero while it is pending.
                    pending.incrementAndGet();
                    ((ExecutorService) index.files).execute(new FileScanTask(index, child, pending, kind));
                } else {
                    ArrayList<File> files = (ArrayList<File>) index.items;
                    synchronized (files) {
                        files.add(child);
                    }
                }
            }
        } finally {
            pending.decrementAndGet();
        }
    }
}
