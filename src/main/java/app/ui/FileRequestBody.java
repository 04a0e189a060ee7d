/*
 * Streams a file as an OkHttp request body and shows upload progress on a ticket attachment's
 * progress bar. writeTo copies the file in 2048-byte chunks. Before each chunk it posts a
 * ProgressRunnable to the main thread with the bytes sent so far and the file length. The runnable
 * animates the bar and writes the sent size in megabytes. The listener must be a
 * TicketAttachmentManager.UploadProgressListener, because the runnable casts it to that type.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import utils.AppUtils;
import net.welretro.android.R;

public final class FileRequestBody extends okhttp3.RequestBody {
    public final File file;
    public final String mediaType;
    public final ProgressListener listener;

    public FileRequestBody(File file, ProgressListener progressListener) {
        // The media type is fixed to a wildcard whatever the file holds.
        this.mediaType = "*/*";
        this.file = file;
        this.listener = progressListener;
    }

    @Override
    public final long contentLength() {
        return this.file.length();
    }

    @Override
    public final okhttp3.MediaType contentType() {
        // If OkHttp rejects the string, null is returned instead of the exception escaping into
        // the request.
        try {
            return okhttp3.MediaType.get(this.mediaType);
        } catch (IllegalArgumentException unused) {
            return null;
        }
    }

    @Override
    public final void writeTo(okio.BufferedSink sink) throws IOException {
        File file = this.file;
        // The length is read once and passed to each ProgressRunnable as its divisor.
        long length = file.length();
        byte[] buffer = new byte[2048];
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            // writeTo runs on the caller's network thread, but the runnable touches views, so
            // progress is posted to the main looper.
            Handler handler = new Handler(Looper.getMainLooper());
            long uploaded = 0;
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    return;
                }
                // The count is posted before it grows by the current chunk. For a 5000-byte file
                // the posts carry 0, 2048 and 4096, in that order.
                handler.post(new ProgressRunnable(uploaded, length));
                uploaded += read;
                sink.write(buffer, 0, read);
            }
        }
    }

    public interface ProgressListener {
    }

    /**
     * Inner class, so run reaches the outer body's listener through FileRequestBody.this.
     */
    public final class ProgressRunnable implements Runnable {
        public final long bytesWritten;
        public final long totalBytes;

        public ProgressRunnable(long bytesWritten, long totalBytes) {
            this.bytesWritten = bytesWritten;
            this.totalBytes = totalBytes;
        }

        @Override
        public final void run() {
            // Integer percent. For example, 4096 of 5000 bytes gives 409600 / 5000 = 81.
            int percent = (int) ((this.bytesWritten * 100) / this.totalBytes);
            TicketAttachmentManager.UploadProgressListener progressListener = (TicketAttachmentManager.UploadProgressListener) FileRequestBody.this.listener;
            ProgressBar progressBar = progressListener.progressBar;
            // Animates from the bar's current value over 150 ms; the setProgress call that follows
            // sets the same value directly.
            ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", percent);
            animator.setDuration(150L);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
            progressBar.setProgress(percent);
            // Megabytes of the attachment sent so far
            double uploadedMb = new File(progressListener.attachment.title).length() / 1024.0 / 1024.0 * (percent / 100.0);
            String sizeText = String.valueOf(uploadedMb);
            // Sizes at or below 0.01 show as "0.01". Larger ones are cut to at most five
            // characters, so 1.2345678 shows as "1.234". The size comes from the file at the
            // attachment's title path, not from this body's file.
            String size = uploadedMb <= 0.01 ? "0.01" : sizeText.substring(0, Math.min(5, sizeText.length()));
            progressListener.sizeView.setText(String.format(AppUtils.getStringRes(R.string.fileSizeInMb), size));
        }
    }
}
