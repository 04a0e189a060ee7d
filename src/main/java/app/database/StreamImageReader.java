package app.database;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import net.welretro.android.database.AppDatabase;

/**
 * Each constructor fills the three fields with different kinds of object. The reading methods cast
 * stream to the type set by the first constructor, so on an instance built by another constructor
 * those casts throw ClassCastException.
 */
public final class StreamImageReader implements p1.w_2 {
    // Set only by the AppDatabase constructor, where this object serves as a Room DAO: the same
    // database, insert adapter and statements under the names its callers read.
    public Object database;
    public Object insertAdapter;
    public Object cache;


    public StreamImageReader(B1.n_2 source, ArrayList list, j1.f_2 pool) {
        B1.h_2.c(pool, "Argument must not be null");
        this.handle = pool;
        B1.h_2.c(list, "Argument must not be null");
        this.data = list;
        this.stream = new com.bumptech.glide.load.data.i_2(source, pool);
    }

    @Override
    public int a() throws IOException {
        List list = (List) this.data;
        p1.x_2 bufferedStream = (p1.x_2) ((com.bumptech.glide.load.data.i_2) this.stream).i;
        // Rewinds to the mark first, so an earlier read on the same stream does not shift where
        // this one starts. c() and e() do the same.
        bufferedStream.reset();
        return io.sentry.config.a_2.t(list, bufferedStream, (j1.f_2) this.handle);
    }

    @Override
    public Bitmap c(BitmapFactory.Options options) {
        p1.x_2 bufferedStream = (p1.x_2) ((com.bumptech.glide.load.data.i_2) this.stream).i;
        bufferedStream.reset();
        return BitmapFactory.decodeStream(bufferedStream, null, options);
    }

    // Stops the buffer from growing by pinning its limit to the current buffer size.
    @Override
    public void d() {
        p1.x_2 bufferedStream = (p1.x_2) ((com.bumptech.glide.load.data.i_2) this.stream).i;
        // Writes the limit while holding the stream's own lock.
        synchronized (bufferedStream) {
            bufferedStream.j = bufferedStream.h.length;
        }
    }

    @Override
    public ImageHeaderParser.ImageType e() throws IOException {
        List list = (List) this.data;
        p1.x_2 bufferedStream = (p1.x_2) ((com.bumptech.glide.load.data.i_2) this.stream).i;
        bufferedStream.reset();
        return io.sentry.config.a_2.x(list, bufferedStream, (j1.f_2) this.handle);
    }

    public final Object data;

    public final Object handle;

    public final Object stream;

    /**
     * Opens the file for reading and writing, creating it if absent. The output stream writes
     * through the same descriptor, so its bytes land at the shared file position, and only once
     * the buffer is flushed.
     */
    public StreamImageReader(File file) throws IOException {
        this.data = new RandomAccessFile(file, "rw");
        this.handle = ((RandomAccessFile) this.data).getFD();
        this.stream = new BufferedOutputStream(new FileOutputStream(((RandomAccessFile) this.data).getFD()));
    }

    public StreamImageReader(AppDatabase appDatabase) {
        this.stream = appDatabase;
        // Index 0 selects the plans_banner insert.
        this.handle = new EntityInsertAdapter(appDatabase, 0);
        this.data = new CleanupStatement2(appDatabase, 5);
        this.database = this.stream;
        this.insertAdapter = this.handle;
        this.cache = this.data;
    }
}
