/*
 * OkHttp request body that streams a file in 2048-byte chunks, posting one progress update per
 * chunk to the main thread through ProgressRunnable.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okio.BufferedSink;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class ProgressRequestBody extends RequestBody {
    public final File file;
    public final ProgressListener listener;
    public final String mediaType;

    public ProgressRequestBody(File file, ProgressListener listener) {
        this.mediaType = "*/*";
        this.file = file;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return this.file.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(this.mediaType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final File file = this.file;
        long contentLength = file.length();
        byte[] array = new byte[2048];
        try (FileInputStream inputStream = new FileInputStream(file)) {
            // writeTo runs on whichever thread OkHttp writes the body from, so progress is handed
            // to the main looper for the listener.
            Handler handler = new Handler(Looper.getMainLooper());
            long totalBytesRead = 0;
            while (true) {
                int bytesRead = inputStream.read(array);

                if (bytesRead == -1) {
                    return;
                }
                // Progress is posted before the chunk is counted, so it reports the bytes sent
                // before this chunk: a 5000-byte file posts 0, 40 and 81 percent and never 100.
                handler.post(new ProgressRunnable(this, totalBytesRead, contentLength));
                totalBytesRead += bytesRead;
                sink.write(array, 0, bytesRead);
            }
        }
    }
}
