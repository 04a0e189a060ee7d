package app.ui

import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat.Token
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.sidesheet.SideSheetBehavior
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max
import kotlin.math.min
import net.welretro.android.activities.ActiveDevicesActivity
import net.welretro.android.activities.ReelsActivity
import net.welretro.android.activities.SettingActivity
import net.welretro.android.activities.ShareAppActivity
import net.welretro.android.player.service.AudioPlayerService
import net.welretro.android.webservice.ApiClient
import app.await.AwaitContinuation
import app.blocks.FlowBlock
import app.builder.MapBuilder
import app.cache.BoundedCache
import app.callbacks.DialogCallback
import app.channels.ChannelProducer
import app.channels.ChannelScope
import app.common.Checks
import app.common.HeaderMultimap
import app.dialogs.ActiveDevicesCallback
import app.errors.ParseFailure
import app.flow.CollectFrame
import app.flow.CollectToFrame
import app.flow.ValueCollector
import app.flow.ValueFlow
import app.flowops.CheckedCollector
import app.flowops.CollectBlock
import app.frames.ContinuationBase
import app.handlers.DispatchCallback
import app.lang.UnitValue
import app.list.IndexListener
import app.manifest.Manifest
import app.manifest.ManifestHandler
import app.marker.SuspendState
import app.media.PlaybackSource
import app.pages.ReelsPageListener
import app.platform.DeviceInfo
import app.resume.Resumable
import app.retry.RetryAction
import app.rtsp.HeaderNames
import app.scopes.ScopedCoroutine
import app.ui.ValueListener
import app.state.StateFactory
import app.store.EventStore
import app.textview.TextViewHelper
import app.timing.TimeSource
import app.upstream.ManifestParser
import app.upstream.SourceInputStream
import app.callbacks.AppUtils
import app.work.WorkState
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * The type stored in target depends on kind. Each method casts target to the type it expects, so
 * calling a method that belongs to another kind throws ClassCastException.
 */
class TaggedDispatcher : ActivityResultCallback<Any?>, PlaybackSource, ValueFlow, IndexListener, ManifestParser,
    OnCompleteListener<Any?>, StateFactory, ValueListener, ShareResultListener, RetryAction {

    @JvmField
    var kind: Int = 0

    @JvmField
    val target: Any

    constructor(target_val: Any, kind_val: Int) { this.kind = kind_val; this.target = target_val }

    constructor(clean_val: MapBuilder) {
        this.kind = 15
        // Copying into a new HashMap means later changes to the builder's items do not show
        // through the unmodifiable view.
        this.target = Collections.unmodifiableMap(HashMap(clean_val.items))
    }

    constructor(type: Int) {
        this.kind = type
        when (type) {
            12 -> this.target = BoundedCache(5, 1.0f, false)
            13 -> this.target = SparseArray<Any>()
            18 -> this.target = HeaderStore(16)
            22 -> {
                // A factory failure is turned into an unchecked exception, so this constructor
                // declares no checked exception.
                this.target = try {
                    XmlPullParserFactory.newInstance()
                } catch (caught_throwable: XmlPullParserException) {
                    throw RuntimeException("Couldn't create XmlPullParserFactory instance", caught_throwable)
                }
            }
            else -> {
                this.target = Any()
                Handler(Looper.getMainLooper(), DispatchCallback(this, 0))
            }
        }
    }

    constructor(view: TextView) {
        this.kind = 14
        this.target = TextViewHelper(view)
    }

    /**
     * The value of method is sent as CSeq in decimal form. Session is added only when a session
     * string is given.
     */
    constructor(method: Int, existingPointer: String, string: String?) : this(18) {
        addHeader("User-Agent", existingPointer)
        addHeader("CSeq", method.toString())
        if (string != null) { addHeader("Session", string) }
    }

    constructor(relative: AudioPlayerService, evaluator: android.support.v4.media.session.q_2) {
        this.kind = 10
        ConcurrentHashMap<Any, Any>()
        val songLibrary: Any = evaluator.h
        val top: Token = (songLibrary as android.support.v4.media.session.l_2).b
        // The implementation used for target depends on the SDK level, split at API 29.
        if (Build.VERSION.SDK_INT >= 29) {
            this.target = android.support.v4.media.session.g(relative, top)
        } else {
            this.target = android.support.v4.media.session.f_2(relative, top)
        }
    }

    // Acquires and releases the target's monitor.
    fun lockTarget() {
        synchronized(this.target) { }
    }

    fun describeState(): String {
        val permissionStatus = ArrayList<String>(4)
        permissionStatus.add("capacity=-2")
        return this.javaClass.simpleName + "[" + permissionStatus.joinToString(", ") + "]"
    }

    override fun showShareReady() {
        // Restores the share controls after the share work finishes, and hides the progress bar.
        val activity = this.target as ShareAppActivity
        activity.shareButton.isEnabled = true
        activity.shareLabel.visibility = View.VISIBLE
        activity.progressBar.visibility = View.INVISIBLE
    }

    override fun getEarliestPosition(): Long {
        var translated = Long.MAX_VALUE
        val a = (this.target as Array<PlaybackSource>)
        for (e in a) {
            val d2 = e.getEarliestPosition()
            if (d2 != Long.MIN_VALUE) { translated = min(translated, d2) }
        }
        // The minimum skips sources that report Long.MIN_VALUE. If every source reports it, or the
        // array is empty, the result is Long.MIN_VALUE. For example, {300, MIN_VALUE, 120} gives
        // 120.
        return if (translated == Long.MAX_VALUE) { Long.MIN_VALUE } else { translated }
    }

    override fun setPosition(value: Long) {
        val a = (this.target as Array<PlaybackSource>)
        // Every source receives the same value.
        for (e in a) { e.setPosition(value) }
    }

    override fun onIndex(extending: Int) {}

    override fun onText(videoInputFps: String) {
        val t = this.target as SettingActivity
        val modifiedTitle = "$videoInputFps kbps"
        t.bitrateText.text = modifiedTitle
    }

    override fun getEarliestTime(): Long {
        var translated = Long.MAX_VALUE
        val a = (this.target as Array<PlaybackSource>)
        for (e in a) {
            val d2 = e.getEarliestTime()
            if (d2 != Long.MIN_VALUE) { translated = min(translated, d2) }
        }
        return if (translated == Long.MAX_VALUE) { Long.MIN_VALUE } else { translated }
    }

    /**
     * Repeats passes until a pass makes no source advance. Each pass seeks the sources that sit at
     * the shared earliest position, or at a known position no later than requestPrefix. The result
     * is true if any seek in any pass returned true. The loop ends early once no source reports a
     * position.
     */
    override fun seekTo(requestPrefix: Long): Boolean {
        var sdata: Boolean = false
        var stateStartTime: Boolean

        do {
            val stateEnd = getEarliestPosition()
            if (stateEnd == Long.MIN_VALUE) { return sdata }
            stateStartTime = false
            val a = this.target as Array<PlaybackSource>
            for (e in a) {
                val newPos = e.getEarliestPosition()
                if (newPos == stateEnd || (newPos != Long.MIN_VALUE && newPos <= requestPrefix)) {
                    stateStartTime = stateStartTime or e.seekTo(requestPrefix)
                }
            }
            sdata = sdata or stateStartTime
        } while (stateStartTime)
        return sdata
    }

    override fun createState(): Any {
        val taskWithProgress = target as DialogCallback
        val fieldName = taskWithProgress.store as EventStore
        val scopeReadable = taskWithProgress.timeSource as TimeSource
        val contextColListName = WorkState(fieldName, scopeReadable)
        return contextColListName
    }

    override fun onDataReset() {}

    override fun onComplete(callback: Task<Any?>) {
        val task_val = target as AwaitContinuation
        val exception = callback.exception
        // A non-null exception wins over the cancelled flag. A cancelled task with no exception
        // cancels the continuation; otherwise the task's result resumes it.
        if (exception == null) {
            if (callback.isCanceled) {
                task_val.cancel(null)
                return
            }
            task_val.resumeWith(callback.result)
            return
        }
        task_val.resumeWith(io.sentry.config.a_2.j(exception))
    }

    override fun showError(message: String) {
        val activity = this.target as ShareAppActivity
        activity.shareButton.isEnabled = true
        activity.shareLabel.visibility = View.VISIBLE
        activity.progressBar.visibility = View.INVISIBLE
        AppUtils.showToast(activity.activityContext, message)
    }

    fun getContentWidth(): Int {
        val y = (this.target as SideSheetBehavior<*>)
        // Clamped at 0, so a negative difference is never returned.
        return max(0, y.m - y.l - y.n)
    }

    /**
     * The name and value are both trimmed, and the name is normalized. Repeated names collect
     * every value in insertion order, and duplicates are kept.
     */
    fun addHeader(name: String, value: String) {
        val t5Val = this.target as HeaderStore
        val normalized_name = HeaderNames.normalize(name.trim())
        val color = value.trim()
        Checks.checkEntryNotNull(normalized_name, color)
        val e20Val = t5Val.map as HeaderMultimap
        var k = e20Val.get(normalized_name) as MutableCollection<Any?>?
        if (k == null) {
            k = ArrayList()
            e20Val.put(normalized_name, k)
        }
        k.add(color)
    }

    fun parseHeaders(sortedVisibleLocations: List<*>) {
        for (index in sortedVisibleLocations.indices) {
            val line = sortedVisibleLocations[index] as String
            val sdkVersion = DeviceInfo.sdkInt
            // Splits at the first colon and drops at most one following space. The limit of 2
            // keeps later colons in the value, so "Range: npt=0:10" gives "Range" and "npt=0:10".
            // Lines without a colon are ignored.
            val style = line.split(Regex(":\\s?"), 2)
            if (style.size == 2) {
                addHeader(style[0], style[1])
            }
        }
    }

    override fun setupDevicesView() {
        val activity = target as ActiveDevicesActivity
        val showCloseButton = true
        val mode = ActiveDevicesActivity.DEFAULT_MODE
        val rootView = activity.window.decorView.rootView
        AppUtils.toggleLottieLoader(rootView, showCloseButton)
        AppUtils.enqueueIfOnline(ApiClient.getApiService().getActiveDevices(), ActiveDevicesCallback(activity, 0), activity)
    }

    override fun isAnyReady(): Boolean {
        val a = (this.target as Array<PlaybackSource>)
        for (e in a) {
            if (e.isAnyReady()) { return true }
        }
        return false
    }

    fun collectTo(scope: ChannelScope, continuation: ContinuationBase): Any? {
        // Reuse the frame when it comes back with its resume bit set
        val frame = if (continuation is CollectToFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            CollectToFrame(this, continuation)
        }
        val result = frame.result
        val unit = UnitValue.INSTANCE
        var producerScope = scope
        when (frame.label) {
            0 -> {
                io.sentry.config.a_2.k0(result)
                frame.scope = producerScope
                // The label is set before the call, so a suspended block resumes into branch 1 and
                // not back into branch 0.
                frame.label = 1
                val outcome = (this.target as Function2<Any?, Any?, Any?>).invoke(producerScope, frame)
                if (outcome === SuspendState.COROUTINE_SUSPENDED) {
                    return outcome
                }
            }
            1 -> {
                producerScope = frame.scope
                io.sentry.config.a_2.k0(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Once the block finishes, its channel must already be closed. An open channel here means
        // no close handler was awaited, so the call fails instead of returning.
        if (!(producerScope as ChannelProducer).channel.isClosed()) {
            throw IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
        }
        return unit
    }

    override fun collect(collector: ValueCollector, continuation: Resumable): Any? {
        when (this.kind) {
            8 -> {
                val block = CollectBlock(collector, this, null)
                val scoped = ScopedCoroutine(continuation, continuation.context)
                val outcome = com.bumptech.glide.d.f1(scoped, scoped, block)
                // Callers get Unit unless the block suspended. In that case the suspend marker is
                // passed through.
                return if (outcome !== SuspendState.COROUTINE_SUSPENDED) UnitValue.INSTANCE else outcome
            }
            else -> {
                // Reuse the frame when it comes back with its resume bit set
                val frame = if (continuation is CollectFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    continuation
                } else {
                    CollectFrame(this, continuation as ContinuationBase)
                }
                val result = frame.result
                val unit = UnitValue.INSTANCE
                val checked: ContinuationBase
                when (frame.label) {
                    0 -> {
                        io.sentry.config.a_2.k0(result)
                        val safe = CheckedCollector(collector, frame.context)
                        // The checked collector is released on every path out: when invoke throws,
                        // when a resumed result rethrows, and after normal completion.
                        val outcome = try {
                            frame.safeCollector = safe
                            frame.label = 1
                            (this.target as FlowBlock).invoke(safe, frame)
                        } catch (e: Throwable) {
                            safe.releaseIntercepted()
                            throw e
                        }
                        if (outcome === SuspendState.COROUTINE_SUSPENDED) {
                            return outcome
                        }
                        checked = safe
                    }
                    1 -> {
                        checked = frame.safeCollector
                        try {
                            io.sentry.config.a_2.k0(result)
                        } catch (e: Throwable) {
                            checked.releaseIntercepted()
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                checked.releaseIntercepted()
                return unit
            }
        }
    }

    override fun toString(): String {
        // Only kind 8 has a custom description; every other kind uses the default.
        return if (kind != 8) {
            super.toString()
        } else {
            "block[${target as Function2<*, *, *>}] -> ${describeState()}"
        }
    }

    @Throws(IOException::class)
    override fun parseManifest(callback: Uri, dataTag: SourceInputStream): Any? {
        try {
            val rewindStartTime = (this.target as XmlPullParserFactory)
            val itemCount = rewindStartTime.newPullParser()
            // A null encoding lets the parser work out the encoding from the stream itself.
            itemCount.setInput(dataTag, null)
            val x8 = ManifestHandler(callback.toString())
            val z8 = x8.parse(itemCount) as Manifest
            return z8
        } catch (caught_throwable: XmlPullParserException) {
            throw ParseFailure.malformed(null, caught_throwable)
        }
    }

    override fun onActivityResult(fileUploadResponseJson: Any?) {
        when (this.kind) {
            2 -> {
                val permissions = fileUploadResponseJson as Map<*, *>
                (this.target as PermissionHelper).onPermissionsResult()
            }
            else -> {
                // -1 is Activity.RESULT_OK, so any other result code leaves the page untouched.
                if ((fileUploadResponseJson as ActivityResult).resultCode == -1) {
                    val pager = (this.target as ReelsActivity).pageListener
                    if (pager != null) {
                        (pager.listener as ReelsPageListener).onDeleteSuccess()
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        var sharedInstance: TaggedDispatcher? = null
    }
}
