package com.bumptech.glide

import account.UserStore
import android.animation.TimeInterpolator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcelable
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.util.LongSparseArray
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.collection.CollectionDetailFragment
import app.collection.CollectionFragment
import controllers.ActionsController
import downloads.DownloadRequest
import drawables.DrawableManager
import easing.EasingInterpolators
import events.EventItem
import fontinfo.FontInfo
import fonts.FontFamily
import helpers.StringUtils
import http.HttpConnection
import httpfactory.ConnectionProvider
import io.sentry.D1_2
import io.sentry.ILogger
import io.sentry.Y1
import io.sentry.Z1_2
import io.sentry.n1_2
import io.sentry.protocol.C_2
import io.sentry.protocol.q_2
import io.sentry.r0_2
import iteration.SequenceIterator
import jobs.FailedResult
import jobs.JobStates
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import listutils.CollectionUtils
import mathutils.Analytics
import net.welretro.android.activities.AddOrEditBrilavioActivity
import net.welretro.android.activities.AddTicketActivity
import net.welretro.android.activities.BaseActivity
import net.welretro.android.activities.GetGiftSubscriptionActivity
import net.welretro.android.activities.LoginActivity
import net.welretro.android.activities.PlanActivity
import net.welretro.android.activities.ReelsActivity
import net.welretro.android.activities.ShareAppActivity
import net.welretro.android.activities.SplashScreenActivity
import net.welretro.android.activities.TermsAndUseActivity
import net.welretro.android.activities.TicketActivity
import net.welretro.android.activities.brilavioActivities.ChooseAddBrilavioMethodActivity
import net.welretro.android.main.MyApplication
import net.welretro.android.struct.Gift
import net.welretro.android.struct.Brilavio
import net.welretro.android.struct.entities.Plan
import org.json.JSONObject
import app.player.AboutUsLoader
import app.playback.PlaybackQueueManager
import pooling.PoolingListenerHolder
import rescache.SparseArrayCleaner
import scopes.ScopeTask
import shapes.ShapeUnused
import textutils.TextChecks
import viewcompat.ViewTreeSequenceBlock
import viewcompat.WindowApi30
import work.WorkLogger
import work.WorkRequest
import workimpl.WorkContinuation
import workimpl.WorkManagerImpl
import workrunnables.WorkRunnable

abstract class d {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(marker: Int)

    companion object {
        private const val TAG: String = "ResourcesFlusher"

        @JvmField
        var a: Field? = null

        @JvmField
        var b: Boolean = false

        @JvmField
        var c: Class<*>? = null

        @JvmField
        var d_2: Boolean = false

        @JvmField
        var e: Field? = null

        @JvmField
        var f_3: Boolean = false

        @JvmField
        var g_2: Field? = null

        @JvmField
        var h: Boolean = false

        @JvmStatic
        fun W0(context: Context, attrRes: Int, defaultValue: Int): Int {
            // Only TYPE_INT_DEC is accepted. A hex integer, a reference or a missing attribute
            // returns defaultValue.
            val a: TypedValue? = io.sentry.config.a_2.S(context, attrRes)
            return if (a != null && a.type == TypedValue.TYPE_INT_DEC) {
                a.data
            } else defaultValue
        }

        @JvmStatic
        fun X0(
            context: Context,
            attrResId: Int,
            defaultInterpolator: TimeInterpolator?
        ): TimeInterpolator? {
            // With resolveRefs set, an @interpolator reference arrives as a string file path with
            // resourceId set. That is why only TYPE_STRING is accepted.
            val easingTypedValue = TypedValue()
            if (!context.theme.resolveAttribute(attrResId, easingTypedValue, true)) {
                return defaultInterpolator
            }
            require(easingTypedValue.type == TypedValue.TYPE_STRING) { "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes." }
            val easing: String = java.lang.String.valueOf(easingTypedValue.string)
            // A string that is neither cubic-bezier(...) nor path(...) is treated as an
            // interpolator resource and loaded by its resourceId.
            if (!D(easing, "cubic-bezier") && !D(easing, "path")) {
                return AnimationUtils.loadInterpolator(context, easingTypedValue.resourceId)
            }
            if (D(easing, "cubic-bezier")) {
                // This strips "cubic-bezier(" and the closing ")". For example, "cubic-bezier(0.4,
                // 0.0, 0.2, 1)" yields four parts. Float.parseFloat trims the spaces around each
                // one.
                val controlPoints: Array<String?> =
                    easing.substring("cubic-bezier".length + 1, easing.length - 1)
                        .split(",".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray<String?>()
                require(controlPoints.size == 4) { "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + controlPoints.size }
                return EasingInterpolators.fromCubic(
                    t(controlPoints, 0),
                    t(controlPoints, 1),
                    t(controlPoints, 2),
                    t(controlPoints, 3))
            }
            require(D(easing, "path")) { "Invalid motion easing type: " + easing }
            val commands: String = easing.substring("path".length + 1, easing.length - 1)
            return EasingInterpolators.fromPath(c_2.r(commands))
        }

        // Requires both the "name(" prefix and the closing ")". A bare name or an unclosed call
        // does not match.
        @JvmStatic
        fun D(easing: String, function: String): Boolean {
            return easing.startsWith("$function(") && easing.endsWith(")")
        }

        // All four control points, x and y alike, must lie in 0..1. Non-numeric text throws
        // NumberFormatException.
        @JvmStatic
        fun t(values: Array<String?>, index: Int): Float {
            val parseFloat = java.lang.Float.parseFloat(values[index])
            if (parseFloat < 0.0f || parseFloat > 1.0f) {
                throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: "
                        + parseFloat)
            }
            return parseFloat
        }

        // The argument has to be a ThemedResourceCache instance, because the field read belongs to
        // that class. Any other object makes Field.get throw IllegalArgumentException, which is
        // not caught here.
        @JvmStatic
        fun o(resourcesImpl: Any?) {
            var cache: LongSparseArray<*>? = null
            // The class and field lookups run at most once per process. The flags are set even
            // after a failed lookup, so a missing class or field is not retried on every call.
            if (!d_2) {
                try {
                    c = Class.forName("android.content.res.ThemedResourceCache")
                } catch (e: ClassNotFoundException) {
                    Log.e(TAG, "Could not find ThemedResourceCache class", e)
                }

                d_2 = true
            }

            val themedCacheClazz: Class<*>? = c
            // Without the class nothing can be cleared, so the call does nothing.
            if (themedCacheClazz == null) {
                return
            }

            if (!f_3) {
                try {
                    e = themedCacheClazz.getDeclaredField("mUnthemedEntries")
                    e?.setAccessible(true)
                } catch (exception: NoSuchFieldException) {
                    Log.e(TAG, "Could not retrieve ThemedResourceCache#mUnthemedEntries field", exception)
                }

                f_3 = true
            }

            val unthemedEntriesField: Field? = e
            if (unthemedEntriesField != null) {
                try {
                    cache = unthemedEntriesField.get(resourcesImpl) as LongSparseArray<*>?
                } catch (exception: IllegalAccessException) {
                    Log.e(TAG,
                        "Could not retrieve value from ThemedResourceCache#mUnthemedEntries",
                        exception)
                }
            }

            if (cache != null) {
                SparseArrayCleaner.clear(cache)
            }
        }

        @JvmStatic
        fun r(context: Context?, drawableId: Int): Drawable? {
            return DrawableManager.get().getDrawable(context, drawableId)
        }

        @JvmStatic
        fun Z0(window: Window, fitsSystemWindows: Boolean) {
            // From API R the window API is used. Earlier releases set or clear the 0x700 bits of
            // systemUiVisibility instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowApi30.setDecorFitsSystemWindows(window, fitsSystemWindows)
                return
            }
            val view = window.decorView
            val systemUiVisibility = view.systemUiVisibility
            view.systemUiVisibility =
                if (fitsSystemWindows) systemUiVisibility.and(0x700.inv())
                else systemUiVisibility.or(0x700)
        }

        // Returns null if no directory was ever saved.
        @JvmStatic
        fun B(): String? {
            val pref =
                MyApplication.appContext.getSharedPreferences("sharedPref",
                    Context.MODE_PRIVATE)
            return pref.getString("trackDirectory", null)
        }

        @JvmStatic
        fun v(): String? {
            val pref =
                MyApplication.appContext.getSharedPreferences("sharedPref",
                    Context.MODE_PRIVATE)
            // Falls back to "Newest" when no sort order is stored.
            return pref.getString("musicSortBy", "Newest")
        }

        @JvmStatic
        fun u(): HashMap<String, String> {
            val sharedTracksMap: HashMap<String, String> =
                HashMap<String, String>()
            val globalSharedPref = MyApplication.appContext.getSharedPreferences("sharedPref",
                Context.MODE_PRIVATE)
            globalSharedPref?.let {
                try {
                    val obj =
                        JSONObject(globalSharedPref.getString("sharedTracksMap", JSONObject().toString())!!)

                    val keys: MutableIterator<*> = obj.keys()

                    while (keys.hasNext()) {
                        val key = keys.next() as String
                        val value = obj.get(key)
                        sharedTracksMap.put(key, value as String)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return sharedTracksMap
        }

        @JvmStatic
        fun A(tempDirectory: String?, fileName: String?): String {
            // Null arguments are written as the text "null" by the string template. The result is
            // always "<dir>/<name>.temp".
            return "${tempDirectory}${File.separator}${fileName}" + ".temp"
        }

        // Replaces newPath with currentPath. An existing target is deleted first, because
        // File.renameTo may not overwrite it. The source is deleted in every outcome, including
        // after a failed delete or rename.
        @JvmStatic
        @Throws(IOException::class)
        fun V0(currentPath: String?, newPath: String?) {
            val oldFile = File(currentPath)

            try {
                val newFile = File(newPath)
                if (newFile.exists()) {
                    if (!newFile.delete()) {
                        throw IOException("Deletion Failed")
                    }
                }
                if (!oldFile.renameTo(newFile)) {
                    throw IOException("Rename Failed")
                }
            } finally {
                if (oldFile.exists()) {
                    oldFile.delete()
                }
            }
        }

        // Clears the saved playback position and file keys. apply() writes them asynchronously.
        @JvmStatic
        fun g1() {
            val globalSharedPrefEditor =
                MyApplication.appContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE)
                    .edit()
            globalSharedPrefEditor.remove("sharedPlayingTrackId")
            globalSharedPrefEditor.remove("playingTrackPosition")
            globalSharedPrefEditor.remove("fileTrackPath")
            globalSharedPrefEditor.remove("trackDirectory")
            globalSharedPrefEditor.apply()
        }

        @JvmStatic
        fun J0(context: Context?) {
            if (context == null) return
            context.startActivity(Intent(context, AddTicketActivity::class.java))
        }

        @JvmStatic
        fun K0(
            activity: FragmentActivity,
            voicePath: String?,
            brilavio: Brilavio?,
        ) {

            // Playback is stopped before the editor opens.
            PlaybackQueueManager.getInstance().stopCurrentPlayback()
            val intent: Intent = Intent(
                activity,
                AddOrEditBrilavioActivity::class.java
            )
            intent.putExtra("brilavio", brilavio)
            intent.putExtra("voicePath", voicePath)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun L0(activity: FragmentActivity) {
            val intent: Intent = Intent(
                activity,
                ChooseAddBrilavioMethodActivity::class.java
            )

            //Stop playing track when you open add brilavio activity.
            PlaybackQueueManager.getInstance().stopCurrentPlayback()
            activity.startActivity(intent)
        }

        @JvmStatic
        fun M0(
            activity: BaseActivity,
            gift: Gift?,
            startActivityForResult: ActivityResultLauncher<Intent>?,
        ) {
            val intent: Intent = Intent(
                activity,
                GetGiftSubscriptionActivity::class.java
            )
            intent.putExtra("gift", gift)

            // Without a launcher the activity starts normally and no result comes back.
            if (startActivityForResult == null) {
                activity.startActivity(intent)
            } else {
                startActivityForResult.launch(intent)
            }
        }

        @JvmStatic
        fun N0(
            activity: BaseActivity?,
            type: Int,
            logoutReason: String?,
        ) {
            if (activity == null) return
            val intent: Intent = Intent(
                activity,
                LoginActivity::class.java
            )
            intent.putExtra("type", type)
            intent.putExtra("logoutReason", logoutReason)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun O0(
            context: Context?,
            plan: Plan?,
            ref: String?,
            refId: String?,
        ) {
            if (context == null) return

            //Check if it is a foreign user, it will go to the share application activity.
            val userPref: SharedPreferences =
                MyApplication.appContext.getSharedPreferences("USER",
                    Context.MODE_PRIVATE
                )
            MyApplication.appContext.getSharedPreferences("DIALOG_DATE",
                Context.MODE_PRIVATE
            )
            MyApplication.appContext.getSharedPreferences("QUALITY",
                Context.MODE_PRIVATE
            )
            MyApplication.appContext.getSharedPreferences("INITIALTOKEN",
                Context.MODE_PRIVATE
            )

            // Foreign users are sent to the share screen instead of the plan screen. The plan, ref
            // and refId values are then dropped.
            if (userPref.getBoolean("IS_FOREIGN", false)) {
                S0(context)
            } else {
                val intent: Intent = Intent(
                    context,
                    PlanActivity::class.java
                )
                intent.putExtra("plan", plan as Parcelable?)
                intent.putExtra("ref", ref)
                intent.putExtra("refId", refId)
                context.startActivity(intent)
            }
        }

        @JvmStatic
        fun R0(
            context: Context,
            reels: ArrayList<Any?>?,
            reelIdKey: Int,
            modelType: String?,
            modelId: Int,
            reelToken: String?,
        ) {
            val intent: Intent = Intent(context, ReelsActivity::class.java)
            intent.putExtra("reels", reels)
            intent.putExtra("reelIdKey", reelIdKey)
            intent.putExtra("model_type", modelType)
            intent.putExtra("model_id", modelId)
            intent.putExtra("reelToken", reelToken)
            context.startActivity(intent)
        }

        @JvmStatic
        fun S0(context: Context?) {
            if (context == null) return
            val intent: Intent = Intent(
                context,
                ShareAppActivity::class.java
            )
            context.startActivity(intent)
        }

        @JvmStatic
        fun T0(context: Context?, ref: String?) {
            if (context == null) return
            val intent: Intent = Intent(
                context,
                TermsAndUseActivity::class.java
            )
            intent.putExtra("ref", ref)
            context.startActivity(intent)
        }

        @JvmStatic
        fun U0(context: Context?) {
            if (context == null) return
            context.startActivity(Intent(context, TicketActivity::class.java))
        }

        // Starts the splash screen from the application context. FLAG_ACTIVITY_NEW_TASK is
        // required outside an activity. CLEAR_TASK removes every activity already in the task.
        @JvmStatic
        fun n(launchType: Int, logoutReason: String?) {
            val context = MyApplication.appContext
            val intent = Intent(context, SplashScreenActivity::class.java)
            intent.putExtra("type", launchType)
            intent.putExtra("logoutReason", logoutReason)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun P0(
            activity: FragmentActivity?,
            list: ArrayList<Any?>,
            page: Int,
            collectionId: Int,
            sortBy: String?,
            endpoint: String?,
            move: Boolean,
            isDefaultPlayback: Boolean,
        ) {
            // The pinned index is set before loading, so the queue already refers to the new
            // collection when the tracks arrive.
            PlaybackQueueManager.getInstance().pinnedIndex = collectionId
            val fragments: ArrayList<Fragment> = ArrayList<Fragment>()

            // Collects the child fragments of every top-level fragment in the main activity. Only
            // fragments that are still added get their play icon reset.
            for (currentFragment: Fragment in MyApplication.instance.mainActivity.supportFragmentManager.c.e() as List<Fragment>) {
                fragments.addAll(currentFragment.childFragmentManager.c.e() as Collection<Fragment>)
            }

            if (!fragments.isEmpty()) {
                for (fragment: Fragment in fragments) {
                    if (!fragment.isAdded) continue

                    if (fragment is CollectionFragment) {
                        // Update the play icon of the collection item.
                        fragment.playIcon.setImageDrawable(fragment.hostActivity
                            .getResources().getDrawable(2131231040))
                        continue
                    }
                    if (fragment is CollectionDetailFragment) {
                        val actionsController: ActionsController = fragment.actionsController
                        (actionsController.playIcon as ImageView).setImageDrawable((actionsController.activity as FragmentActivity).getResources()
                            .getDrawable(2131231040))
                    }
                }
            }

            val aboutUsHelper = AboutUsLoader(activity)
            PlaybackQueueManager.getInstance().stopped = isDefaultPlayback
            val albumURLParams = HashMap<String, String?>()
            // The offset equals the number of tracks already loaded, so the next page continues
            // after them.
            albumURLParams.put("offset", list.size.toString())
            albumURLParams.put("sort", sortBy)

            // The id key depends on the endpoint. A null endpoint sends no collection id at all.
            if (endpoint != null) {
                if (endpoint == "getUserCollectionTracks") {
                    albumURLParams.put("user_collection_id",
                        collectionId.toString())
                } else {
                    albumURLParams.put("collection_id",
                        collectionId.toString())
                }
            }


            aboutUsHelper.loadTracks(list,
                page,
                albumURLParams,
                endpoint,
                move,
                true,
                false,
                false)
        }

        @JvmStatic
        fun Q0(
            activity: FragmentActivity?,
            list: ArrayList<Any?>?,
            page: Int,
            albumURLParams: HashMap<String?, String?>?,
            endpoint: String?,
            move: Boolean,
        ) {
            val aboutUsHelper: AboutUsLoader = AboutUsLoader(activity)
            // Unlike P0, this always marks playback as stopped.
            PlaybackQueueManager.getInstance().stopped = true
            aboutUsHelper.loadTracks(list,
                page,
                albumURLParams,
                endpoint,
                move,
                true,
                false,
                true)
        }

        // Both a user and that user's limitations must be present.
        @JvmStatic
        fun F(): Boolean {
            return UserStore.getUser() != null && UserStore.getUser().getLimitations() != null
        }

        // No synchronization is used, so the value must be used from one thread only. H uses the
        // default synchronized mode instead.
        @JvmStatic
        fun <T> G(initializer: () -> T): Lazy<T> {
            return lazy(LazyThreadSafetyMode.NONE, initializer)
        }

        @JvmStatic
        fun <T> H(initializer: () -> T): Lazy<T> {
            return lazy(initializer)
        }

        // Wraps any Int into 0..65535. For example, 70000 becomes 4464, and -1 becomes 65535
        // because Kotlin's % keeps the sign of the dividend.
        @JvmStatic
        fun I(value: Int): Int {
            val remainder = value % 65536
            if (remainder >= 0) {
                return remainder
            }
            return remainder + 65536
        }

        @JvmStatic
        fun a(integrationName: String) {
            D1_2.b().a.add(integrationName)
        }

        @JvmStatic
        fun b(view: View) {
            val block = ViewTreeSequenceBlock(view, null)
            val iterator = SequenceIterator()
            iterator.nextStep = Analytics.createCoroutineUnintercepted(iterator, iterator, block)
            while (iterator.hasNext()) {
                val child = iterator.next() as View
                var holder = child.getTag(2131362951) as PoolingListenerHolder?
                if (holder == null) {
                    holder = PoolingListenerHolder()
                    child.setTag(2131362951, holder)
                }
                val listeners = holder.listeners
                val lastIndex = CollectionUtils.lastIndex(listeners)
                // Any registered listener aborts with a ClassCastException.
                if (-1 < lastIndex) {
                    throw ClassCastException()
                }
            }
        }

        // From API 30 any path is accepted. On API 29 a non-convex path throws, and the exception
        // is swallowed, leaving the outline unchanged. Below 29 only convex paths are applied.
        @JvmStatic
        fun b1(outline: Outline, path: Path) {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 30) {
                outline.setPath(path)
                return
            }
            if (sdkInt >= 29) {
                try {
                    outline.setConvexPath(path)
                } catch (e: IllegalArgumentException) {
                }
                return
            }
            if (path.isConvex) {
                outline.setConvexPath(path)
            }
        }

        @JvmStatic
        fun c(closeable: io.sentry.m_2?, cause: Throwable?) {
            if (cause == null) {
                if (closeable is AutoCloseable) {
                    closeable.close()
                    return
                }
                if (closeable !is ExecutorService) {
                    throw IllegalArgumentException()
                }
                throw NullPointerException()
            }
            try {
                StringUtils.close(closeable)
            } catch (e1: Throwable) {
                c_2.e(cause, e1)
            }
        }

        // Empty or null text hides the view with GONE, so it takes no space in the layout.
        @JvmStatic
        fun c1(view: TextView, text: String?) {
            if (TextChecks.isNotEmpty(text)) {
                view.visibility = View.VISIBLE
                view.text = text
                return
            }
            view.visibility = View.GONE
        }

        // Orders null before any value. The same reference, including two nulls, compares as 0.
        @JvmStatic
        fun d(first: Comparable<Any?>?, second: Comparable<Any?>?): Int {
            if (first === second) {
                return 0
            }
            if (first == null) {
                return -1
            }
            if (second == null) {
                return 1
            }
            return first.compareTo(second)
        }

        // The color is applied even when the text is empty. Color.parseColor throws
        // IllegalArgumentException for an unparseable color.
        @JvmStatic
        fun d1(view: TextView?, text: String?, color: String?) {
            if (view == null) {
                return
            }
            if (TextChecks.isNotEmpty(color)) {
                view.setTextColor(Color.parseColor(color))
            }
            if (TextChecks.isNotEmpty(text)) {
                view.visibility = View.VISIBLE
                view.text = text
                return
            }
            view.visibility = View.GONE
        }

        // The view is shown only when both text and color are non-empty. Otherwise it is hidden
        // without changing its text.
        @JvmStatic
        fun e1(view: TextView, text: String?, color: String?) {
            if (TextChecks.isNotEmpty(text) && TextChecks.isNotEmpty(color)) {
                view.text = text
                view.setTextColor(Color.parseColor(color))
                view.visibility = View.VISIBLE
                return
            }
            view.visibility = View.GONE
        }

        // Runs the block directly in the caller's thread. If the block suspends,
        // COROUTINE_SUSPENDED is returned and the job completes later. A thrown exception is
        // recorded on the job as a FailedResult first, and it reaches the caller only through the
        // completion state.
        @JvmStatic
        fun f1(coroutine: ScopeTask, receiver: ScopeTask, block: Function2<Any?, Any?, Any?>): Any? {
            val result: Any? = try {
                block.invoke(receiver, coroutine)
            } catch (e: Throwable) {
                FailedResult(e, false)
            }
            var outcome: Any? = COROUTINE_SUSPENDED
            if (result !== outcome) {
                val state = coroutine.tryComplete(result)
                // PENDING_CHILDREN means the job is waiting for its children, so the caller also
                // sees COROUTINE_SUSPENDED.
                if (state !== JobStates.PENDING_CHILDREN) {
                    if (state is FailedResult) {
                        throw state.cause
                    }
                    outcome = JobStates.unwrapState(state)
                }
            }
            return outcome
        }

        // Overwrites any existing content. use() closes the stream even if the write fails.
        @JvmStatic
        fun h1(file: File, bytes: ByteArray) {
            FileOutputStream(file).use { stream ->
                stream.write(bytes)
            }
        }

        // Formatting is skipped unless DEBUG logging is enabled for the tag.
        @JvmStatic
        fun i(tag: String, format: String, arg: Any?) {
            val fullTag = z(tag)
            if (Log.isLoggable(fullTag, Log.DEBUG)) {
                Log.d(fullTag, String.format(format, arg))
            }
        }

        // Reads one top-level event field. It returns false for keys it does not know, so the
        // caller can handle or skip them.
        @JvmStatic
        fun j(event: n1_2, name: String, reader: r0_2, logger: ILogger): Boolean {
            return when (name) {
                "debug_meta" -> {
                    event.u = reader.b0(logger, io.sentry.clientreport.a_2(8)) as io.sentry.protocol.d?
                    true
                }
                "server_name" -> {
                    event.r = reader.d0()
                    true
                }
                "contexts" -> {
                    // Parsed contexts are merged into the event's existing contexts rather than
                    // replacing them.
                    val contexts: io.sentry.protocol.c_2 = io.sentry.clientreport.a_2.c(reader, logger)
                    event.i.h.putAll(contexts.h)
                    true
                }
                "environment" -> {
                    event.n = reader.d0()
                    true
                }
                "breadcrumbs" -> {
                    event.t = reader.V(logger, io.sentry.c_2(0))
                    true
                }
                "sdk" -> {
                    event.j = reader.b0(logger, io.sentry.clientreport.a_2(19)) as q_2?
                    true
                }
                "dist" -> {
                    event.s = reader.d0()
                    true
                }
                "tags" -> {
                    event.l = io.sentry.config.a_2.G(reader.a0() as Map<String, Any?>?)
                    true
                }
                "user" -> {
                    event.p = reader.b0(logger, io.sentry.clientreport.a_2(29)) as C_2?
                    true
                }
                "extra" -> {
                    event.v = io.sentry.config.a_2.G(reader.a0() as Map<String, Any?>?)
                    true
                }
                "event_id" -> {
                    event.h = reader.b0(logger, io.sentry.clientreport.a_2(21)) as io.sentry.protocol.s_2?
                    true
                }
                "release" -> {
                    event.m = reader.d0()
                    true
                }
                "request" -> {
                    event.k = reader.b0(logger, io.sentry.clientreport.a_2(17)) as io.sentry.protocol.m_2?
                    true
                }
                "platform" -> {
                    event.o = reader.d0()
                    true
                }
                else -> false
            }
        }

        @JvmStatic
        fun k(tag: String, message: String?, exception: Exception?) {
            val fullTag = z(tag)
            if (Log.isLoggable(fullTag, Log.ERROR)) {
                Log.e(fullTag, message, exception)
            }
        }

        @JvmStatic
        fun p(context: Context, options: Z1_2): io.sentry.android.replay.v_2 {
            val quality: Y1 = options.e
            val manager = context.getSystemService("window") as WindowManager
            val bounds: Rect
            if (Build.VERSION.SDK_INT >= 30) {
                bounds = manager.currentWindowMetrics.bounds
            } else {
                val point = Point()
                manager.defaultDisplay.getRealSize(point)
                bounds = Rect(0, 0, point.x, point.y)
            }
            // The window size is converted to dp and scaled, then rounded to the nearest multiple
            // of 16. A remainder of 8 or less rounds down and 9 or more rounds up. For example,
            // 2400 px at density 2.75 and scale 1.0 gives 873, and 873 % 16 = 9, so the height
            // becomes 880.
            val scaledHeight = Analytics.roundToInt(bounds.height() / context.resources.displayMetrics.density * quality.sizeScale)
            val heightRemainder = scaledHeight % 16
            val height = if (heightRemainder <= 8) scaledHeight - heightRemainder else scaledHeight + (16 - heightRemainder)
            val scaledWidth = Analytics.roundToInt(bounds.width() / context.resources.displayMetrics.density * quality.sizeScale)
            val widthRemainder = scaledWidth % 16
            val width = if (widthRemainder <= 8) scaledWidth - widthRemainder else scaledWidth + (16 - widthRemainder)
            // The scale factors map real pixels to the rounded size, so they are not exactly
            // 1/density.
            return io.sentry.android.replay.v_2(width, height, width.toFloat() / bounds.width(),
                height.toFloat() / bounds.height(), options.f, quality.bitRate)
        }

        // Returns the last value a progression from start toward end actually reaches. With start
        // 0, end 10, step 3 it returns 9, since the values are 0, 3, 6, 9. With start 10, end 0,
        // step -3 it returns 1, since the values are 10, 7, 4, 1. An empty range, such as start at
        // or past end with a positive step, returns end unchanged. A zero step throws.
        @JvmStatic
        fun w(start: Int, end: Int, step: Int): Int {
            if (step > 0) {
                if (start < end) {
                    // Remainders are shifted into 0..step-1 so negative bounds line up the same
                    // way as positive ones.
                    val endMod = end % step
                    val endRemainder = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    val difference = (endRemainder - (if (startMod < 0) startMod + step else startMod)) % step
                    return end - (if (difference < 0) difference + step else difference)
                }
            } else {
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                if (start > end) {
                    val negatedStep = -step
                    val startMod = start % negatedStep
                    val startRemainder = if (startMod < 0) startMod + negatedStep else startMod
                    val endMod = end % negatedStep
                    val difference = (startRemainder - (if (endMod < 0) endMod + negatedStep else endMod)) % negatedStep
                    return (if (difference < 0) difference + negatedStep else difference) + end
                }
            }
            return end
        }

        @JvmStatic
        @Throws(IOException::class, IllegalAccessException::class)
        fun x(response: HttpConnection, request: DownloadRequest): HttpConnection {
            var connection = response
            var responseCode = connection.getResponseCode()
            var location: String? = connection.urlConnection.getHeaderField("Location")
            var redirects = 0
            while (responseCode == 301 || responseCode == 302 || responseCode == 303 || responseCode == 300 || responseCode == 307 || responseCode == 308) {
                // A 3xx status without a Location header cannot be followed and fails at once.
                if (location == null) {
                    throw IllegalAccessException("Location is null")
                }
                // Each redirect overwrites the caller's request.url, so the request ends up
                // pointing at the last Location followed.
                request.url = location
                connection = ConnectionProvider.instance.create()
                connection.connect(request)
                responseCode = connection.getResponseCode()
                location = connection.urlConnection.getHeaderField("Location")
                // The count is checked after each new connection, so the tenth followed hop throws
                // even if that hop answered 200. At most nine redirects can complete.
                if (++redirects >= 10) {
                    throw IllegalAccessException("Max redirection done")
                }
            }
            return connection
        }

        @JvmStatic
        fun z(tag: String): String {
            // Before API 26, Log rejects tags longer than 23 characters, so the tag is cut.
            // "TRuntime." takes 9 characters, which leaves 14 for the caller's tag. On newer
            // releases the full tag is kept.
            if (Build.VERSION.SDK_INT < 26) {
                val fullTag = "TRuntime.$tag"
                return if (fullTag.length > 23) fullTag.substring(0, 23) else fullTag
            }
            return "TRuntime.$tag"
        }
    }

    /**
     * Maps an event name to its handler. Unknown names are ignored.
     */
    open fun C(event: String) {
        when (event) {
            "social_profile" -> z0()
            "my_welretro_playlists" -> p0()
            "collection_category" -> Q()
            "popular_tracks" -> v0()
            "collection" -> S()
            "collection_section" -> R()
            "device_manager" -> V()
            "artist" -> L()
            "tickets" -> B0()
            "clear_cache" -> N()
            "logout" -> g0()
            "ticket" -> A0()
            "clear_data" -> O()
            "artists" -> M()
            "brilavio" -> j0()
            "home_collection" -> d0()
            "user_collection" -> D0()
            "user_playlists" -> F0()
            "my_followers_page" -> n0()
            "general" -> c0()
            "exit" -> X()
            "link" -> e0()
            "plan" -> t0()
            "artist_group" -> K()
            "medal" -> h0()
            "plans" -> u0()
            "reels" -> w0()
            "share" -> y0()
            "track" -> C0()
            "user_published_tracks" -> H0()
            "create_brilavio" -> U()
            "user_collections" -> E0()
            "users_collections_page" -> I0()
            "medals_page" -> i0()
            "new_ticket" -> q0()
            "collectionUpdated" -> T()
            "meloposts" -> k0()
            "my_follow_requests_page" -> Z()
            "newest_tracks" -> s0()
            "restart" -> x0()
            "user_profile" -> G0()
            "newTrack" -> r0()
            "general_collection" -> a0()
            "my_followed_artists" -> l0()
            "my_followed_collections" -> m0()
            "exclusive_tracks" -> W()
            "artist_albums" -> J()
            "my_liked_tracks" -> o0()
            "general_collections" -> b0()
            "collection_category_by_id" -> P()
            else -> return
        }
    }

    open fun H0() {}

    open fun N() {}

    open fun O() {}

    open fun T() {}

    open fun U() {}

    open fun V() {}

    open fun X() {}

    open fun Z() {}

    open fun c0() {}

    open fun e0() {}

    /**
     * The font is copied into a temporary file, because Typeface.createFromFile needs a path. The
     * file is deleted in every outcome. A failed copy or a RuntimeException returns null.
     */
    open fun g(context: Context, stream: InputStream): Typeface? {
        val file = io.sentry.config.a_2.w(context) ?: return null
        try {
            if (!io.sentry.config.a_2.g(stream, file)) {
                return null
            }
            return Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            file.delete()
        }
    }

    open fun g0() {}

    @Suppress("UNUSED_PARAMETER")
    open fun h(context: Context, resources: Resources, resourceId: Int, path: String?, style: Int): Typeface? {
        val file = io.sentry.config.a_2.w(context) ?: return null
        try {
            if (!io.sentry.config.a_2.f(file, resources, resourceId)) {
                return null
            }
            return Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            file.delete()
        }
    }

    open fun h0() {}

    open fun i0() {}

    open fun k0() {}

    /**
     * Valid only when this object is a WorkManagerImpl, because the cast throws ClassCastException
     * otherwise. A continuation that is already enqueued is not run again, and only a warning
     * listing its ids is logged.
     */
    open fun l(request: WorkRequest) {
        val requests = Collections.singletonList(request)
        val workManager = this as WorkManagerImpl
        if (requests.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        val continuation = WorkContinuation(workManager, requests)
        if (!continuation.enqueued) {
            val runnable = WorkRunnable(continuation)
            workManager.taskExecutor.execute(runnable)
        } else {
            WorkLogger.get().warning(WorkContinuation.TAG, StringUtils.concat("Already enqueued work ids (", TextUtils.join(", ", continuation.workIds), ")"))
        }
    }

    open fun l0() {}

    /**
     * Style bit 0 selects weight 700 instead of 400, and bit 1 selects italic. The score weighs
     * weight distance double and adds 1 for an italic mismatch. For style 3, a 700 upright font
     * scores 1 and a 600 italic font scores 200. Ties keep the earlier font because the comparison
     * is strict. An empty array returns null.
     */
    open fun m(fonts: Array<FontInfo>, style: Int): FontInfo? {
        val weight = if ((style and 1) == 0) 400 else 700
        val italic = (style and 2) != 0
        var best: FontInfo? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            val score = Math.abs(font.weight - weight) * 2 + (if (font.italic == italic) 0 else 1)
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    open fun m0() {}

    open fun n0() {}

    /**
     * Clears the app-wide new-track flag, so overrides must call this to keep that effect.
     */
    open fun r0() {
        MyApplication.instance.newTrackFlag = false
    }

    open fun x0() {}

    open fun z0() {}

    abstract fun A0()

    abstract fun B0()

    abstract fun C0()

    abstract fun D0()

    abstract fun E(): Boolean

    abstract fun E0()

    abstract fun F0()

    abstract fun G0()

    abstract fun I0()

    abstract fun J()

    abstract fun K()

    abstract fun L()

    abstract fun M()

    abstract fun P()

    abstract fun Q()

    abstract fun R()

    abstract fun S()

    abstract fun W()

    abstract fun Y(error: Throwable)

    abstract fun Y0(enabled: Boolean)

    abstract fun a0()

    abstract fun a1(enabled: Boolean)

    abstract fun b0()

    abstract fun d0()

    abstract fun e(context: Context, fontFamily: FontFamily, resources: Resources, style: Int): Typeface?

    abstract fun f(context: Context, fonts: Array<FontInfo>, style: Int): Typeface?

    abstract fun f0(item: EventItem)

    abstract fun j0()

    abstract fun o0()

    abstract fun p0()

    abstract fun q(shape: ShapeUnused, start: Float, end: Float)

    abstract fun q0()

    abstract fun s(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun s0()

    abstract fun t0()

    abstract fun u0()

    abstract fun v0()

    abstract fun w0()

    abstract fun y(): Int

    abstract fun y0()
}
