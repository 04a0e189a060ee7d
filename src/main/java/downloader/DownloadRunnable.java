/*
 * Part of the stand-in, written for this app, for the downloader library (no registry here serves
 * it; the rest is in stubs/android). It lives beside the download pool the app tree already holds
 * (concurrent.TaskExecutor, tasks.PriorityRunnable), whose queue orders it by the task's priority.
 */
package downloader;

import downloader.request.DownloadTask;

import tasks.PriorityRunnable;

public final class DownloadRunnable extends PriorityRunnable {
    public final DownloadTask task;

    public DownloadRunnable(DownloadTask task) {
        super(task.priority);
        this.task = task;
    }

    @Override
    public void run() {
        task.execute();
    }
}
