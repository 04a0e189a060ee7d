/*
 * Stand-in, written for this app, for the downloader library, which no registry here serves.
 * One download: fetches url with OkHttp into folder/fileName, through a ".part" file that a later
 * run resumes with a Range request. The callbacks run on the main thread: onSuccessCallback when
 * the transfer starts or resumes, onProgressCallback as bytes arrive, onErrorCallback when it stops
 * because state was set to PAUSED, onFinishCallback when it stops because state was set to
 * CANCELLED (the partial file is deleted), and listener when the file is complete or failed.
 */
package downloader.request;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.download.ErrorInfo;
import app.listeners.DownloadListener;
import downloader.CancelListener;
import downloader.DownloadConfig;
import downloader.PauseListener;
import downloader.ProgressListener;
import downloader.StartListener;
import downloader.queue.ActionCommand;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadTask {
    public static final int QUEUED = 0;
    public static final int RUNNING = 1;
    public static final int PAUSED = 2;
    public static final int CANCELLED = 3;
    public static final int COMPLETED = 4;
    public static final int FAILED = 5;

    private static final ConnectionPool POOL = new ConnectionPool();
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public int id;
    public String url;
    public String folder;
    public String fileName;
    public HashMap<String, String> headers;
    public int timeout;
    public int priority;
    public ConnectionPool connectionPool;
    public volatile int state;
    public Future future;
    public DownloadListener listener;
    public ProgressListener onProgressCallback;
    public StartListener onSuccessCallback;
    public PauseListener onErrorCallback;
    public CancelListener onFinishCallback;

    public DownloadTask() {
    }

    public DownloadTask(RequestBuilder request) {
        this.url = request.url;
        this.folder = request.folder;
        this.fileName = request.fileName;
        this.headers = request.headers;
    }

    public static ConnectionPool createConnectionPool() {
        return POOL;
    }

    /**
     * Registers the task in the queue and starts it on the downloader's threads; returns its id.
     */
    public int enqueue(DownloadListener listener) {
        this.listener = listener;
        if (timeout == 0) {
            timeout = DownloadConfig.instance.timeout != 0 ? DownloadConfig.instance.timeout : 20000;
        }
        if (connectionPool == null) {
            connectionPool = POOL;
        }
        id = ActionCommand.getInstance().add(this);
        state = QUEUED;
        future = EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                execute();
            }
        });
        return id;
    }

    /**
     * Runs the transfer on the calling thread until the file is complete, fails, or state is set
     * to PAUSED or CANCELLED.
     */
    public void execute() {
        File dir = new File(folder);
        File part = new File(dir, fileName + ".part");
        if (state == CANCELLED) {
            cancelled(part);
            return;
        }
        state = RUNNING;
        post(new Runnable() {
            @Override
            public void run() {
                if (onSuccessCallback != null) {
                    onSuccessCallback.onStart();
                }
            }
        });
        dir.mkdirs();
        long have = part.exists() ? part.length() : 0;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectionPool(connectionPool != null ? connectionPool : POOL)
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
        Request.Builder request = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getValue() != null) {
                    request.header(header.getKey(), header.getValue());
                }
            }
        }
        if (have > 0) {
            request.header("Range", "bytes=" + have + "-");
        }
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                failed(response.code(), null);
                return;
            }
            // A server that ignores the Range header sends the whole file again.
            boolean append = response.code() == 206;
            if (!append) {
                have = 0;
            }
            ResponseBody body = response.body();
            long length = body.contentLength();
            long total = length < 0 ? -1 : have + length;
            long done = have;
            long lastReport = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part, append)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (state == CANCELLED || state == PAUSED) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    long now = SystemClock.uptimeMillis();
                    if (now - lastReport >= 100) {
                        lastReport = now;
                        progress(done, total);
                    }
                }
            }
            if (state == CANCELLED) {
                cancelled(part);
                return;
            }
            if (state == PAUSED) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (onErrorCallback != null) {
                            onErrorCallback.onPause();
                        }
                    }
                });
                return;
            }
            progress(done, total);
            File target = new File(dir, fileName);
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                throw new IOException("cannot move " + part + " to " + target);
            }
            state = COMPLETED;
            ActionCommand.getInstance().remove(id);
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onDownloadComplete();
                    }
                }
            });
        } catch (IOException | RuntimeException e) {
            if (state == CANCELLED) {
                cancelled(part);
            } else {
                failed(0, e);
            }
        }
    }

    private void progress(final long done, final long total) {
        post(new Runnable() {
            @Override
            public void run() {
                if (onProgressCallback != null) {
                    onProgressCallback.onProgress(done, total);
                }
            }
        });
    }

    private void cancelled(File part) {
        part.delete();
        ActionCommand.getInstance().remove(id);
        post(new Runnable() {
            @Override
            public void run() {
                if (onFinishCallback != null) {
                    onFinishCallback.onCancel();
                }
            }
        });
    }

    private void failed(int code, Exception cause) {
        state = FAILED;
        ActionCommand.getInstance().remove(id);
        final ErrorInfo error = new ErrorInfo(code, cause);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDownloadError(error);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
