package app.dialogs;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.datastore.preferences.protobuf.J_2;

import app.buffers.ReusableBuffer;
import app.callbacks.AppUtils;
import app.callbacks.RequestCallback;
import app.checks.Checks;
import app.common.DownloadSettings;
import app.common.JsonValueWriter;
import app.controls.PanelBinder;
import app.controls.SheetBinder;
import app.dialog2.DialogActionListener;
import app.download.DownloadRequestSpec;
import app.encoding.DataEncoder;
import app.encoding.EncodeOptions;
import app.encoding.KeyUpdater;
import app.engine.AudioEngine;
import app.errors.ThrowableHelper;
import app.imageheader.ByteReader;
import app.imageheader.EndOfDataException;
import app.inject.InstanceProvider;
import app.jsonerrors.JsonConstructionException;
import app.ui.PermissionListener;
import app.ui.Refreshable;
import app.loaders.AssetFetcherBuilder;
import app.loaders.AssetLoader;
import app.loaders.CachedLoader;
import app.loaders.KeyedCache;
import app.loaders.Loader;
import app.loaders.LoaderFactory;
import app.loaders.LoaderRegistry;
import app.loaders.UnitLoader;
import app.loaders.UriFetcherBuilder;
import app.menu.CascadingPopup;
import app.menu.HoverRunnable;
import app.menu.MenuCallback;
import app.menu.MenuEntry;
import app.menu.MenuModel;
import app.menu.PopupEntry;
import app.menu.PresenterCallback;
import app.menu.SubMenuModel;
import com.google.android.exoplayer2.ExoPlayer;
import app.pool.SizedArrayPool;
import app.providers.Provider;
import app.recycler.BoundsCallback;
import app.recycler.ItemLayoutParams;
import app.serialization.JsonObjectReflector;
import app.store.ContextStore;
import app.streamloaders.StreamLoader;
import app.transport.EventDatabaseHelper;
import app.ui.lists.BannerListener;
import app.ui.lists.ProfileAdapter;
import app.ui.lists.SeekBinder;
import app.ui3.FeatureHolder;
import app.ui3.MenuViewCallback;
import app.ui3.OverflowMenuPresenter;
import app.util2.Factory;

import com.masoudss.lib.SeekBarOnProgressChanged;
import com.masoudss.lib.WaveformSeekBar;

import io.sentry.B0_2;
import io.sentry.F1_2;
import io.sentry.ILogger;
import io.sentry.N0_2;
import io.sentry.T_2;
import io.sentry.V1_2;
import io.sentry.android.core.H;
import io.sentry.g1_2;
import io.sentry.h1_2;
import io.sentry.s0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.URI;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerArray;

import net.welretro.android.activities.BaseActivity;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.activities.ShareGiftTutorialActivity;
import net.welretro.android.activities.SyncLyricsActivity;
import net.welretro.android.activities.brilavioActivities.ShareBrilavioActivity;
import net.welretro.android.struct.Brilavio;
import net.welretro.android.struct.ShareBrilavioResponse;
import net.welretro.android.struct.entities.Banner;

/**
 * Implements many unrelated callback interfaces in one class. Each method casts target to the type
 * it needs, so an instance answers correctly only the callbacks that match the kind and target it
 * was built with; any other call fails with a ClassCastException.
 */
public class DispatchAdapter implements BannerListener, Refreshable, h1_2, PermissionListener, FeatureHolder, PresenterCallback, MenuViewCallback, MenuCallback, DialogActionListener, LoaderFactory, AssetFetcherBuilder, DataEncoder, UriFetcherBuilder, SeekBarOnProgressChanged, BoundsCallback, Provider, ByteReader, KeyUpdater, Factory, RequestCallback {
    // Selects which of the implemented behaviours this instance provides.
    public final int kind;
    // The object the selected behaviour works on.
    public Object target;

    public DispatchAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignore() {
    }

    private final void ignoreAgain() {
    }

    /**
     * Binds the activity's player first, then hands the playback state to the player view only
     * when one exists, so the view is never given null here.
     */
    @Override
    public void refresh() {
        SyncLyricsActivity activity = (SyncLyricsActivity) this.target;
        PlayerActivity.bindPlayer(((PlayerBinding) activity.playerConnection.binding).player);
        ExoPlayer state = activity.playerController.player;
        if ((state != null ? state : null) != null) {
            activity.playerView.setPlayer(state == null ? null : state);
        }
    }

    /**
     * Records the click before running the banner's action, with "SHARE_PURCHASED_GIFT" passed
     * along.
     */
    @Override
    public void onBannerClick(Banner banner) {
        BaseActivity activity = (ShareGiftTutorialActivity) this.target;
        AppUtils.sendBannerRequest(activity.activity, banner);
        AppUtils.openAction(activity.activity, banner.getAction(), "SHARE_PURCHASED_GIFT", null);
    }

    @Override
    public void onSuccess() {
        int kind = this.kind;
    }

    /**
     * Closing a submenu closes its whole root menu, and this happens before the presenter's
     * callback hears of the change; without a callback only the close takes place.
     */
    @Override
    public void onMenuModeChange(MenuModel menu, boolean z) {
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        PresenterCallback callback = ((OverflowMenuPresenter) this.target).callback;
        if (callback != null) {
            callback.onMenuModeChange(menu, z);
        }
    }

    /**
     * Kind 27 reports to the panel's listener; every other kind assumes the target is a
     * SheetBinder.
     */
    @Override
    public void onFailure() {
        switch (this.kind) {
            case 27:
                ((PanelBinder) this.target).listener.onAction();
                return;
            default:
                ((SheetBinder) this.target).listener.onAction();
                return;
        }
    }

    @Override
    public void showAvatarList() {
        com.bumptech.glide.d.O0((BaseActivity) ((ProfileAdapter) this.target).activity, null, "AVATAR_LIST", null);
    }

    /**
     * Kind 2. Starts the reflector with an empty visiting set and the given maxDepth;
     * serializeValue falls back to this reflector for types it does not know.
     */
    public DispatchAdapter(int maxDepth) {
        this.kind = 2;
        JsonObjectReflector reflector = new JsonObjectReflector();
        reflector.visiting = new HashSet<>();
        reflector.maxDepth = maxDepth;
        this.target = reflector;
    }

    @Override
    public void onDenied() {
    }

    @Override
    public void onGranted() {
    }

    /**
     * Reads until i2 bytes are in bArr or the stream ends, since one read may return fewer bytes
     * than asked. A short stream returns what it got: asking for 10 with 4 left returns 4. Only an
     * end with nothing read throws; i2 of 0 returns 0 without reading. bArr must hold at least i2
     * bytes.
     */
    @Override
    public int readFully(int i2, byte[] bArr) throws IOException {
        int read = 0;
        int i3 = 0;
        while (i3 < i2 && (read = ((InputStream) this.target).read(bArr, i3, i2 - i3)) != -1) {
            i3 += read;
        }
        if (i3 != 0 || read != -1) {
            return i3;
        }
        throw new EndOfDataException();
    }

    // Big-endian: the first byte read is the high byte.
    @Override
    public int readUnsignedShort() throws IOException {
        // Java evaluates the left call first, so bytes 0x12 then 0x34 give 0x1234 (4660); the
        // result is always 0 to 65535.
        return readByte() << 8 | readByte();
    }

    /**
     * Returns the byte as 0 to 255 rather than a signed value; the end of the stream throws
     * instead of returning -1.
     */
    @Override
    public short readByte() throws IOException {
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfDataException();
    }

    /**
     * A negative count skips nothing. InputStream.skip may return 0 before the end, so one byte is
     * read to tell a stall from the end, and the loop goes on. Returns the bytes actually passed:
     * asking for 100 with 30 left returns 30.
     */
    @Override
    public long skip(long total) throws IOException {
        InputStream inputStream = (InputStream) this.target;
        if (total < 0L) {
            return 0L;
        }
        long remaining;
        long skipped;
        for (remaining = total; remaining > 0L; remaining -= skipped) {
            skipped = inputStream.skip(remaining);
            if (skipped <= 0L) {
                if (inputStream.read() == -1) {
                    break;
                }
                skipped = 1L;
            }
        }
        return total - remaining;
    }

    @Override
    public void onSelected(int i2) {
    }

    @Override
    public void onIndexChanged(int i2) {
    }

    /**
     * Here b only selects this overload; kind picks the target. Kind 26 leaves target null, and
     * kinds without a case get the default target.
     */
    public DispatchAdapter(byte b, int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.target = new io.sentry.transport.n_2();
                return;
            // Kind 9 backs the buffer pool used by obtainBuffer and releaseBuffer.
            case 9:
                this.target = new ArrayDeque<>();
                return;
            // Kind 16 builds the cache that build() wraps in a CachedLoader.
            case 16:
                this.target = new KeyedCache(7);
                return;
            // build() passes this target to StreamLoader for any kind other than 15, 16 and 18.
            case 21:
                this.target = new io.sentry.android.replay.util.a_2(13);
                return;
            // Four bytes hold exactly one int for updateDigest.
            case 24:
                this.target = ByteBuffer.allocate(4);
                return;
            case 26:
                return;
            default:
                {
                    io.sentry.android.core.D_2 buildInfo = new io.sentry.android.core.D_2(B0_2.h);
                    this.target = buildInfo;
                    return;
                }
        }
    }

    /**
     * Target must be a SizedArrayPool. Copies the whole stream through a pooled 64 KiB buffer and
     * returns true only when every write and the close succeed; a failure is logged and gives
     * false. The input stream is left open.
     */
    @Override
    public boolean writeStreamToFile(Object o, File file, EncodeOptions options) {
        boolean written = false;
        InputStream inputStream = (InputStream) o;
        SizedArrayPool pool = (SizedArrayPool) this.target;
        byte[] bArr = (byte[]) pool.get(byte[].class, 65536);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            fileOutputStream.close();
            written = true;
        } catch (IOException e2) {
            // Level 3 is Log.DEBUG, so failures are logged only when debug logging is on for this
            // tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e2);
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            pool.put(bArr);
        }
        return written;
    }

    /**
     * A null value leaves the digest untouched, even for bArr. Otherwise the digest takes bArr and
     * then the int as four big-endian bytes: 1 adds 00 00 00 01.
     */
    @Override
    public void updateDigest(byte[] bArr, Object o, MessageDigest messageDigest) {
        Integer num = (Integer) o;
        if (num != null) {
            messageDigest.update(bArr);
            // The 4-byte buffer is shared by all callers, so it is locked and rewound each time;
            // without position(0) the second putInt would overflow it.
            synchronized (this.target) {
                ((Buffer) (ByteBuffer) this.target).position(0);
                messageDigest.update(((ByteBuffer) this.target).putInt(num.intValue()).array());
            }
        }
    }

    /**
     * Target is the declared type. EnumSet needs its element class, so only a parameterized type
     * whose first argument is a class works, such as EnumSet<Color>, giving an empty set; a raw
     * type, a wildcard or a type variable throws.
     */
    @Override
    public Object create() {
        Type type = (Type) this.target;
        if (type instanceof ParameterizedType) {
            Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (type2 instanceof Class) {
                return EnumSet.noneOf((Class) type2);
            }
            throw new JsonConstructionException("Invalid EnumSet type: " + type.toString());
        }
        throw new JsonConstructionException("Invalid EnumSet type: " + type.toString());
    }

    /**
     * Only checks that target is set; returning false leaves the click unhandled.
     */
    @Override
    public boolean onMenuItemClick(MenuModel menu, MenuItem menuItem) {
        ((Toolbar) this.target).getClass();
        return false;
    }

    /**
     * The root menu is never forwarded; any other menu must be a SubMenuModel, which the cast
     * enforces before the callback is asked. No callback means false.
     */
    @Override
    public boolean dispatchMenu(MenuModel rootMenu) {
        OverflowMenuPresenter presenter = (OverflowMenuPresenter) this.target;
        if (rootMenu == presenter.menu) {
            return false;
        }
        ((SubMenuModel) rootMenu).item.getClass();
        presenter.getClass();
        PresenterCallback callback = presenter.callback;
        if (callback != null) {
            return callback.dispatchMenu(rootMenu);
        }
        return false;
    }

    /**
     * Checked only while the overflow menu is not showing; then any entry in toolbar.N.b makes it
     * throw.
     */
    @Override
    public void assertNoPending(MenuModel menu) {
        Toolbar toolbar = (Toolbar) this.target;
        OverflowMenuPresenter presenter = toolbar.h.A;
        if (presenter == null || !presenter.isOverflowMenuShowing()) {
            Iterator it = toolbar.N.b.iterator();
            if (it.hasNext()) {
                throw ThrowableHelper.unexpected(it);
            }
        }
    }

    @Override
    public void onEnd() {
    }

    /**
     * Removes only callbacks posted with this menu as token, which is how scheduleNextItem posts
     * them.
     */
    @Override
    public void cancelPending(MenuModel menu, MenuItem menuItem) {
        ((CascadingPopup) this.target).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Drops every pending callback first, so at most one hover action waits. Nothing is posted
     * when parent is not among the showing menus; the last showing menu gets a null next entry.
     */
    @Override
    public void scheduleNextItem(MenuModel parent, MenuEntry item) {
        PopupEntry next;
        CascadingPopup popup = (CascadingPopup) this.target;
        Handler handler = popup.handler;
        handler.removeCallbacksAndMessages(null);
        ArrayList showing = popup.showingMenus;
        int size = showing.size();
        int index = -1;
        for (int i4 = 0; i4 < size; i4++) {
            if (parent == ((PopupEntry) showing.get(i4)).menu) {
                index = i4;
                break;
            }
        }
        if (index != -1) {
            int nextIndex = index + 1;
            if (nextIndex < showing.size()) {
                next = (PopupEntry) showing.get(nextIndex);
            } else {
                next = null;
            }
            // Posted with parent as token and a 200 ms delay, so cancelPending(parent) can remove
            // it before it runs.
            handler.postAtTime(new HoverRunnable(this, next, item, parent, 0), parent, SystemClock.uptimeMillis() + 200L);
        }
    }

    @Override
    public int getItemCount() {
        return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.target).getChildCount();
    }

    /**
     * The left edge widened by the left margin: a decorated left of 40 and a margin of 8 give 32.
     */
    @Override
    public int getDecoratedLeft(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.target).getDecoratedLeft(view) - layoutParams.leftMargin;
    }

    /**
     * The right edge widened by the right margin: a decorated right of 100 and a margin of 8 give 108.
     */
    @Override
    public int getDecoratedRight(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.target).getDecoratedRight(view) + layoutParams.rightMargin;
    }

    @Override
    public View getChildView(int i2) {
        return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.target).getChildAt(i2);
    }

    public DispatchAdapter(Context context) {
        this.kind = 10;
        this.target = new ContextStore(context, 5, false);
    }

    /**
     * Only on API 26 to 28: calls whose calling package is unknown or differs from this app's
     * package are rejected. Other versions pass without a check here.
     */
    public void checkUriPermission(H h) {
        ((io.sentry.android.core.D_2) this.target).getClass();
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT <= 28) {
            String callingPackage = h.getCallingPackage();
            String packageName = h.getContext().getPackageName();
            if (callingPackage == null || !callingPackage.equals(packageName)) {
                throw new SecurityException("Provider does not allow for granting of Uri permissions");
            }
        }
    }

    /**
     * Returns null, not an empty list, for a null or empty trace. Null elements are skipped, and
     * io.sentry frames are dropped unless z is true or they are under io.sentry.samples or
     * io.sentry.mobile.
     */
    public ArrayList buildStackFrames(StackTraceElement[] stackTraceElementArr, boolean z) {
        if (stackTraceElementArr == null || stackTraceElementArr.length <= 0) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (StackTraceElement stackTraceElement : stackTraceElementArr) {
            if (stackTraceElement != null) {
                String className = stackTraceElement.getClassName();
                if (z || !className.startsWith("io.sentry.") || className.startsWith("io.sentry.samples.") || className.startsWith("io.sentry.mobile.")) {
                    io.sentry.protocol.w_2 frame = new io.sentry.protocol.w_2();
                    frame.o = isInApp(className);
                    frame.j = className;
                    frame.i = stackTraceElement.getMethodName();
                    frame.h = stackTraceElement.getFileName();
                    // A negative line number means none is known, so the frame's line stays unset.
                    if (stackTraceElement.getLineNumber() >= 0) {
                        frame.k = stackTraceElement.getLineNumber();
                    }
                    frame.q = stackTraceElement.isNativeMethod();
                    arrayList.add(frame);
                    // Index 0 is the most recent call, so at most the 100 innermost kept frames
                    // survive; reversing then orders them from the outermost call inward.
                    if (arrayList.size() >= 100) {
                        break;
                    }
                }
            }
        }
        Collections.reverse(arrayList);
        return arrayList;
    }

    /**
     * Null or empty names count as in-app. Includes are checked before excludes, so a name
     * matching both is in-app; a name matching neither returns null, leaving it undecided.
     */
    public Boolean isInApp(String str) {
        V1_2 options = (V1_2) this.target;
        if (str == null || str.isEmpty()) {
            return Boolean.TRUE;
        }
        for (String startsWith : options.getInAppIncludes()) {
            if (str.startsWith(startsWith)) {
                return Boolean.TRUE;
            }
        }
        for (String startsWith2 : options.getInAppExcludes()) {
            if (str.startsWith(startsWith2)) {
                return Boolean.FALSE;
            }
        }
        return null;
    }

    /**
     * Only the poll is locked; a new buffer is made outside the lock when the pool is empty.
     */
    public ReusableBuffer obtainBuffer() {
        ReusableBuffer buffer;
        synchronized ((ArrayDeque) this.target) {
            buffer = (ReusableBuffer) ((ArrayDeque) this.target).poll();
        }
        if (buffer == null) {
            return new ReusableBuffer();
        }
        return buffer;
    }

    /**
     * Keeps at most 10 buffers; any beyond that are dropped. Buffers are stored as given, not
     * cleared.
     */
    public void releaseBuffer(ReusableBuffer buffer) {
        synchronized ((ArrayDeque) this.target) {
            if (((ArrayDeque) this.target).size() < 10) {
                ((ArrayDeque) this.target).offer(buffer);
            }
        }
    }

    @Override
    public com.bumptech.glide.load.data.e_2 buildAssetFetcher(AssetManager manager, String path) {
        return new com.bumptech.glide.load.data.k_2(manager, path, 0);
    }

    @Override
    public com.bumptech.glide.load.data.e_2 buildUriFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 1);
    }

    /**
     * The order of the checks decides the output: types with a fixed form come first, and only a
     * value matching none reaches the reflector. A null value writes JSON null.
     */
    public void serializeValue(JsonValueWriter writer, ILogger logger, Object value) throws IOException {
        io.sentry.vendor.gson.stream.c_2 jsonWriter = (io.sentry.vendor.gson.stream.c_2) writer.writer;
        if (value == null) {
            jsonWriter.p();
            return;
        }
        if (value instanceof Character) {
            writer.stringValue(Character.toString(((Character) value).charValue()));
            return;
        }
        if (value instanceof String) {
            writer.stringValue((String) value);
            return;
        }
        if (value instanceof Boolean) {
            writer.booleanValue((Boolean) value);
            return;
        }
        if (value instanceof Number) {
            writer.numberValue((Number) value);
            return;
        }
        // A date or zone that fails to format is logged and written as null, so one bad field does
        // not end the document.
        if (value instanceof Date) {
            Date date = (Date) value;
            try {
                writer.stringValue(com.bumptech.glide.c_2.I(date));
            } catch (Exception e) {
                logger.e(F1_2.ERROR, "Error when serializing Date", e);
                jsonWriter.p();
            }
            return;
        }
        if (value instanceof TimeZone) {
            TimeZone zone = (TimeZone) value;
            try {
                writer.stringValue(zone.getID());
            } catch (Exception e) {
                logger.e(F1_2.ERROR, "Error when serializing TimeZone", e);
                jsonWriter.p();
            }
            return;
        }
        // Objects of s0_2 write themselves.
        if (value instanceof s0_2) {
            ((s0_2) value).serialize(writer, logger);
            return;
        }
        if (value instanceof Collection) {
            serializeCollection(writer, logger, (Collection) value);
            return;
        }
        // Arrays are read as Object[] and written like collections.
        if (value.getClass().isArray()) {
            serializeCollection(writer, logger, Arrays.asList((Object[]) value));
            return;
        }
        if (value instanceof Map) {
            serializeMap(writer, logger, (Map) value);
            return;
        }
        if (value instanceof Locale) {
            writer.stringValue(value.toString());
            return;
        }
        // Copies the current values into a list so they are written as a JSON array of numbers.
        if (value instanceof AtomicIntegerArray) {
            AtomicIntegerArray array = (AtomicIntegerArray) value;
            Charset charset = io.sentry.util.b_2.a;
            int length = array.length();
            ArrayList list = new ArrayList<>(length);
            for (int index = 0; index < length; index++) {
                list.add(Integer.valueOf(array.get(index)));
            }
            serializeCollection(writer, logger, list);
            return;
        }
        if (value instanceof AtomicBoolean) {
            writer.booleanValue(((AtomicBoolean) value).get());
            return;
        }
        if (value instanceof URI) {
            writer.stringValue(value.toString());
            return;
        }
        if (value instanceof InetAddress) {
            writer.stringValue(value.toString());
            return;
        }
        if (value instanceof UUID) {
            writer.stringValue(value.toString());
            return;
        }
        if (value instanceof Currency) {
            writer.stringValue(value.toString());
            return;
        }
        if (value instanceof Calendar) {
            serializeMap(writer, logger, io.sentry.util.b_2.a((Calendar) value));
            return;
        }
        // Enums use toString, so an overriding toString changes the written text.
        if (value.getClass().isEnum()) {
            writer.stringValue(value.toString());
            return;
        }
        // Other types are turned into serializable values by reflection and written again.
        try {
            serializeValue(writer, logger, ((JsonObjectReflector) this.target).toSerializable(logger, value));
        } catch (Exception e) {
            logger.e(F1_2.ERROR, "Failed serializing unknown object.", e);
            writer.stringValue("[OBJECT]");
        }
    }

    /**
     * Opens the array on the underlying writer directly. The scope stack doubles when full, 32 to
     * 64 for example, before scope 1 is pushed and '[' written; g(1, 2, ']') closes it. An empty
     * collection gives [].
     */
    public void serializeCollection(JsonValueWriter writer, ILogger logger, Collection collection) throws IOException {
        io.sentry.vendor.gson.stream.c_2 jsonWriter = (io.sentry.vendor.gson.stream.c_2) writer.writer;
        jsonWriter.L();
        jsonWriter.c();
        int depth = jsonWriter.j;
        int[] stack = jsonWriter.i;
        if (depth == stack.length) {
            jsonWriter.i = Arrays.copyOf(stack, depth * 2);
        }
        jsonWriter.i[jsonWriter.j++] = 1;
        jsonWriter.h.write(91);
        for (Object item : collection) {
            serializeValue(writer, logger, item);
        }
        jsonWriter.g(1, 2, ']');
    }

    /**
     * Only String keys are written; other keys are skipped together with their values.
     */
    public void serializeMap(JsonValueWriter writer, ILogger logger, Map map) throws IOException {
        writer.beginObject();
        for (Object key : map.keySet()) {
            if (key instanceof String) {
                writer.name((String) key);
                serializeValue(writer, logger, map.get(key));
            }
        }
        writer.endObject();
    }

    /**
     * Each call builds a new helper from the provider's context with the schema version and a
     * fixed database name.
     */
    @Override
    public Object get() {
        Context context = (Context) ((InstanceProvider) this.target).get();
        int version = Integer.valueOf(EventDatabaseHelper.SCHEMA_VERSION);
        return new EventDatabaseHelper(context, version, "com.google.android.datatransport.events");
    }

    /**
     * Kind 15 needs an AssetManager target and 16 the cache from the byte constructor; every kind
     * but these and 18 expects the target made for kind 21.
     */
    @Override
    public Loader build(LoaderRegistry registry) {
        switch (this.kind) {
            case 15:
                return new AssetLoader(0, (AssetManager) this.target, this);
            case 16:
                return new CachedLoader((KeyedCache) this.target, 1);
            case 18:
                return new UnitLoader(this);
            default:
                return new StreamLoader((io.sentry.android.replay.util.a_2) this.target);
        }
    }

    /**
     * The first mode downloads the video itself into the app's download directory with progress
     * shown; "download" hands it to the system DownloadManager. Other modes do nothing. Without a
     * share response the video URL is "".
     */
    @Override
    public void onActionConfirmed() {
        ShareBrilavioActivity activity = (ShareBrilavioActivity) this.target;
        String mode = activity.shareMode;
        if (!mode.equals("share_instagram")) {
            if (mode.equals("download")) {
                String title = AppUtils.getLocalizedString(2131886629) + " "
                        + ((Brilavio) activity.getIntent().getParcelableExtra("brilavio")).getTitle();
                String fileName = ((Brilavio) activity.getIntent().getParcelableExtra("brilavio")).getDownloadTitle() + ".mp4";
                BaseActivity baseActivity = activity.activity;
                ShareBrilavioResponse response = activity.shareResponse;
                String video;
                if (response != null) {
                    video = response.getVideo();
                } else {
                    video = "";
                }
                // canDownload is checked before any other toast or request is made.
                if (!AppUtils.canDownload(baseActivity)) {
                    AppUtils.showToast(baseActivity, AppUtils.getLocalizedString(2131886742));
                    return;
                }
                if (video != null) {
                    AppUtils.showToast(baseActivity, AppUtils.getLocalizedString(2131886934));
                    Uri uri = Uri.parse(video);
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                    request.setTitle(title);
                    request.allowScanningByMediaScanner();
                    // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED: the notification stays during and
                    // after the download.
                    request.setNotificationVisibility(1);
                    ((DownloadManager) baseActivity.getSystemService("download")).enqueue(request);
                }
            }
        } else {
            ShareBrilavioResponse response = activity.shareResponse;
            if (AppUtils.isNotBlank(response != null ? response.getVideo() : "")) {
                // Nothing on screen changes when available storage is below 50; only a message is
                // shown.
                if (AppUtils.getAvailableStorageMb() < 50L) {
                    String message = AppUtils.getLocalizedString(2131886561);
                    AppUtils.showToast(activity.activity, message);
                    return;
                }
                // The button is disabled so the same share cannot be started twice while this
                // download runs.
                activity.shareButton.setEnabled(false);
                activity.progressView.show();
                // 0 is VISIBLE and 4 INVISIBLE, so the preview keeps its space while hidden.
                activity.progressView.setVisibility(0);
                activity.previewView.setVisibility(4);
                String fileName = ((Brilavio) activity.getIntent().getParcelableExtra("brilavio")).getDownloadTitle() + ".mp4";
                // Directory and file name are joined with no separator, so the directory string
                // has to end with one.
                activity.videoPath = AppUtils.getDownloadDirectory() + fileName;
                ShareBrilavioResponse currentResponse = activity.shareResponse;
                String url = currentResponse != null ? currentResponse.getVideo() : "";
                String dirPath = AppUtils.getDownloadDirectory();
                DownloadRequestSpec request = new DownloadRequestSpec();
                request.url = url;
                request.dirPath = dirPath;
                request.fileName = fileName;
                request.tag = null;
                DownloadSettings settings = DownloadSettings.INSTANCE;
                // The read timeout falls back to 20 seconds when it has not been set yet.
                if (settings.readTimeout == 0) {
                    synchronized (DownloadSettings.class) {
                        if (settings.readTimeout == 0) {
                            settings.readTimeout = 20000;
                        }
                    }
                }
                request.readTimeout = settings.readTimeout;
                request.connectTimeout = DownloadRequestSpec.defaultConnectTimeout();
                request.userAgent = null;
                request.start(new io.sentry.android.replay.util.a_2(activity, 3));
            }
        }
    }

    /**
     * Seeks only when z is true and the engine reports a duration above 0.
     */
    @Override
    public void onProgressChanged(WaveformSeekBar bar, float f, boolean z) {
        SeekBinder seekBinder = (SeekBinder) this.target;
        if (z && ((AudioEngine) seekBinder.engine).getDuration() > 0L) {
            seekBinder.seekTo(f);
        }
    }

    /**
     * Both arguments are required and throw when missing. Returns null after logging when the
     * outbox path is null or J_2.a rejects it.
     */
    @Override
    public g1_2 q(T_2 scopes, V1_2 options) {
        Checks.requireNonNull(scopes, "Scopes are required");
        Checks.requireNonNull(options, "SentryOptions is required");
        String outboxPath = ((io.sentry.android.core.k_2) this.target).h.getOutboxPath();
        if (outboxPath != null && J_2.a(outboxPath, options.getLogger())) {
            N0_2 processor = new N0_2(scopes, options.getEnvelopeReader(), options.getSerializer(), options.getLogger(),
                    options.getFlushTimeoutMillis(), options.getMaxQueueSize());
            ILogger logger = options.getLogger();
            File file = new File(outboxPath);
            return new g1_2(logger, outboxPath, processor, file);
        }
        options.getLogger().m(F1_2.ERROR, "No outbox dir path is defined in options.");
        return null;
    }

    @Override
    public int getRemainingCount() {
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = (androidx.recyclerview.widget.RecyclerView.LayoutManager) this.target;
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    @Override
    public boolean G(String str, ILogger iLogger) {
        return J_2.a(str, iLogger);
    }
}
