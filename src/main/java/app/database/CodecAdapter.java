/*
 * Serves three roles, chosen by the constructor. Around a MediaCodec, it implements ExoPlayer's
 * codec adapter by forwarding each call to the codec; below API 21 it also keeps the codec's input
 * and output buffer arrays and hands out buffers by index. Around a Context and a TypedArray, it
 * resolves colors, drawables and fonts from styled attributes. Around an AppDatabase, it holds the
 * database and its DAO objects. Each method casts obj, obj2 or obj3 to the type of one role, so it
 * works only on an instance from that role's constructor.
 */
package app.database;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Surface;

import java.nio.ByteBuffer;

import net.welretro.android.database.AppDatabase;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.exoplayer2.decoder.CryptoInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.util.Util;

import app.database.TrackDao;

public final class CodecAdapter implements MediaCodecAdapter {
    // Set only by the AppDatabase constructor, where this object serves as a Room DAO: the same
    // database, insert adapter and statements under the names its callers read.
    public Object database;
    public Object insertionAdapter;

    public final Object obj;
    public Object obj2;
    public Object obj3;

    public CodecAdapter(final AppDatabase appDatabase) {
        this.obj = appDatabase;
        this.obj2 = new TrackDao(appDatabase, 21);
        this.obj3 = new CleanupStatement(appDatabase, 26);
        this.database = this.obj;
        this.insertionAdapter = this.obj2;
    }

    /**
     * Passes 0 as the default style resource; the caller must call recycle when done to return the
     * TypedArray.
     */
    public static CodecAdapter obtain(final Context context, final AttributeSet set, final int[] array, final int n) {
        return new CodecAdapter(context, context.obtainStyledAttributes(set, array, n, 0));
    }

    @Override
    public MediaFormat getOutputFormat() {
        return ((MediaCodec) this.obj).getOutputFormat();
    }

    @Override
    public void setParameters(final Bundle parameters) {
        ((MediaCodec) this.obj).setParameters(parameters);
    }

    @Override
    public void releaseOutputBuffer(final int n, final long n2) {
        ((MediaCodec) this.obj).releaseOutputBuffer(n, n2);
    }

    @Override
    public int dequeueInputBufferIndex() {
        // A timeout of 0 returns at once, with -1 (INFO_TRY_AGAIN_LATER) when no input buffer is
        // free.
        return ((MediaCodec) this.obj).dequeueInputBuffer(0L);
    }

    /**
     * Tries AppCompat first for a non-zero resource id, and falls back to the TypedArray when the
     * attribute is unset, the id is 0 or AppCompat returns null.
     */
    public ColorStateList getColorStateList(final int index) {
        final TypedArray typedArray = (TypedArray) this.obj2;
        if (typedArray.hasValue(index)) {
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                final ColorStateList list = AppCompatResources.getColorStateList((Context) this.obj, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    @Override
    public void setOnFrameRenderedListener(final MediaCodecAdapter.OnFrameRenderedListener onFrameRenderedListener, final Handler handler) {
        ((MediaCodec) this.obj).setOnFrameRenderedListener((codec, presentationTimeUs, nanoTime) -> onFrameRenderedListener.onFrameRendered(this, presentationTimeUs, nanoTime), handler);
    }

    @Override
    public void flush() {
        ((MediaCodec) this.obj).flush();
    }

    @Override
    public int dequeueOutputBufferIndex(final MediaCodec.BufferInfo bufferInfo) {
        // A timeout of 0 never waits. The loop absorbs INFO_OUTPUT_BUFFERS_CHANGED, refreshing the
        // cached array below API 21, so callers get a buffer index or another negative info code
        // such as -1 or -2, never -3.
        final MediaCodec mediaCodec = (MediaCodec) this.obj;
        int n;
        do {
            n = mediaCodec.dequeueOutputBuffer(bufferInfo, 0L);
            // -3 is MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED
            if (n == -3 && Util.SDK_INT < 21) {
                this.obj3 = mediaCodec.getOutputBuffers();
            }
        } while (n == -3);
        return n;
    }

    @Override
    public void releaseOutputBuffer(final int n, final boolean b) {
        ((MediaCodec) this.obj).releaseOutputBuffer(n, b);
    }

    @Override
    public void setVideoScalingMode(final int videoScalingMode) {
        ((MediaCodec) this.obj).setVideoScalingMode(videoScalingMode);
    }

    /**
     * The frame's crypto info goes to the codec as the framework's CryptoInfo.
     */
    @Override
    public void queueSecureInputBuffer(final int n, final int offset, final CryptoInfo cryptoInfo, final long n2, final int flags) {
        ((MediaCodec) this.obj).queueSecureInputBuffer(n, offset, cryptoInfo.getFrameworkCryptoInfo(), n2, flags);
    }

    @Override
    public ByteBuffer getInputBuffer(final int n) {
        // From API 21 the codec supplies the buffer; earlier, index n reads the array cached by
        // the MediaCodec constructor.
        if (Util.SDK_INT >= 21) {
            return ((MediaCodec) this.obj).getInputBuffer(n);
        }
        return ((ByteBuffer[]) this.obj2)[n];
    }

    @Override
    public void setOutputSurface(final Surface surface) {
        ((MediaCodec) this.obj).setOutputSurface(surface);
    }

    @Override
    public ByteBuffer getOutputBuffer(final int n) {
        // Below API 21, reads the output array as last cached, at construction or by
        // dequeueOutputBufferIndex.
        if (Util.SDK_INT >= 21) {
            return ((MediaCodec) this.obj).getOutputBuffer(n);
        }
        return ((ByteBuffer[]) this.obj3)[n];
    }

    /**
     * n2 is the size and n4 the flags.
     */
    @Override
    public void queueInputBuffer(final int n, final int offset, final int n2, final long n3, final int n4) {
        ((MediaCodec) this.obj).queueInputBuffer(n, offset, n2, n3, n4);
    }

    /**
     * A non-zero resource id goes to the helper with the context; an unset attribute or an id of 0
     * falls back to the TypedArray.
     */
    public Drawable getDrawable(final int index) {
        final TypedArray typedArray = (TypedArray) this.obj2;
        if (typedArray.hasValue(index)) {
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return com.bumptech.glide.d.r((Context) this.obj, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Unlike getDrawable, returns null instead of asking the TypedArray when the attribute is
     * unset or its id is 0.
     */
    public Drawable getDrawableIfKnown(final int index) {
        if (((TypedArray) this.obj2).hasValue(index)) {
            final int resourceId = ((TypedArray) this.obj2).getResourceId(index, 0);
            if (resourceId != 0) {
                // AppCompat's shared drawable manager does the lookup under its own lock.
                return AppCompatDrawableManager.get().getDrawable((Context) this.obj, resourceId);
            }
        }
        return null;
    }

    /**
     * One TypedValue, created on first use and kept in obj3, is reused across calls. Returns null
     * when the id is 0 or the context is restricted.
     */
    public Typeface getFont(final int index, final int style, final ResourcesCompat.FontCallback fontCallback) {
        final int resourceId = ((TypedArray) this.obj2).getResourceId(index, 0);
        if (resourceId != 0) {
            if ((TypedValue) this.obj3 == null) {
                this.obj3 = new TypedValue();
            }
            final Context context = (Context) this.obj;
            final TypedValue typedValue = (TypedValue) this.obj3;
            if (!context.isRestricted()) {
                return ResourcesCompat.getFont(context, resourceId, typedValue, style, fontCallback);
            }
        }
        return null;
    }

    @Override
    public void release() {
        // Drops the cached buffer arrays before releasing the codec; the adapter is not usable
        // afterwards.
        this.obj2 = null;
        this.obj3 = null;
        ((MediaCodec) this.obj).release();
    }

    /**
     * TypedArray role only; call it once, after the last attribute read, since the array cannot be
     * read once recycled.
     */
    public void recycle() {
        ((TypedArray) this.obj2).recycle();
    }

    public CodecAdapter(final Context obj, final TypedArray typedArray) {
        this.obj = obj;
        this.obj2 = typedArray;
    }

    /**
     * From API 21 both arrays stay null, because the buffer getters ask the codec directly.
     */
    public CodecAdapter(final MediaCodec obj) {
        this.obj = obj;
        if (Util.SDK_INT < 21) {
            this.obj2 = obj.getInputBuffers();
            this.obj3 = obj.getOutputBuffers();
        }
    }
}
