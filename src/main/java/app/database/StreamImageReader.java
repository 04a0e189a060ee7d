/*
 * Serves one of three roles chosen by its constructor, reusing the same three final fields for
 * different objects. Given an InputStream, it wraps it in Glide's rewinder so that a, c and e can
 * each reread the image from the start to get its orientation, a bitmap or its format. Given a
 * File, it opens the file read-write and holds the descriptor and a buffered output stream over
 * it. Given an AppDatabase, it holds that database, a banner insert adapter and a cleanup
 * statement.
 */
package app.database;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.Preconditions;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import net.welretro.android.database.AppDatabase;

public final class StreamImageReader {
    // Set only by the AppDatabase constructor, where this object serves as a Room DAO: the same
    // database, insert adapter and statements under the names its callers read.
    public Object database;
    public Object insertAdapter;
    public Object cache;


    /**
     * a, c, d and e need this constructor. The other constructors put non-stream objects in
     * stream, so the casts would throw.
     */
    public StreamImageReader(InputStream source, ArrayList list, ArrayPool pool) {
        Preconditions.checkNotNull(pool, "Argument must not be null");
        this.handle = pool;
        Preconditions.checkNotNull(list, "Argument must not be null");
        this.data = list;
        // The rewinder marks the stream, so each rewindAndGet returns to the first byte.
        this.stream = new InputStreamRewinder(source, pool);
    }

    public int a() throws IOException {
        List list = (List) this.data;
        InputStream bufferedStream = ((InputStreamRewinder) this.stream).rewindAndGet();
        return ImageHeaderParserUtils.getOrientation(list, bufferedStream, (ArrayPool) this.handle);
    }

    public Bitmap c(BitmapFactory.Options options) throws IOException {
        InputStream bufferedStream = ((InputStreamRewinder) this.stream).rewindAndGet();
        return BitmapFactory.decodeStream(bufferedStream, null, options);
    }

    // Stops the buffer from growing by pinning its limit to the current buffer size.
    public void d() {
        ((InputStreamRewinder) this.stream).fixMarkLimits();
    }

    public ImageHeaderParser.ImageType e() throws IOException {
        List list = (List) this.data;
        InputStream bufferedStream = ((InputStreamRewinder) this.stream).rewindAndGet();
        return ImageHeaderParserUtils.getType(list, bufferedStream, (ArrayPool) this.handle);
    }

    public final Object data;

    public final Object handle;

    public final Object stream;

    public StreamImageReader(File file) throws IOException {
        this.data = new RandomAccessFile(file, "rw");
        this.handle = ((RandomAccessFile) this.data).getFD();
        // Writes go through a buffer, so they reach the file only after a flush or close.
        this.stream = new BufferedOutputStream(new FileOutputStream(((RandomAccessFile) this.data).getFD()));
    }

    public StreamImageReader(AppDatabase appDatabase) {
        this.stream = appDatabase;
        // Index 0 makes the adapter insert into plans_banner.
        this.handle = new EntityInsertAdapter(appDatabase, 0);
        this.data = new CleanupStatement2(appDatabase, 5);
        this.database = this.stream;
        this.insertAdapter = this.handle;
        this.cache = this.data;
    }
}
