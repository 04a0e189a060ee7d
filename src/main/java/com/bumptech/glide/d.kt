/*
 * Collects static helpers and an event router. The companion reads and clears playback keys in the
 * "sharedPref" preferences file, builds Intents with extras to open screens, and fills or hides
 * TextViews. It also starts paged track loading through AboutUsLoader, after resetting the play
 * icons in the collection fragments that are on screen. The instance part sends an event string
 * through C to one hook per known name. Some hooks are open methods a subclass may override, and
 * only r0 has a default body; the others are abstract and must be implemented. K0 and L0 stop the
 * current playback through PlaybackQueueManager before opening their screen.
 */
package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.collection.CollectionDetailFragment
import app.collection.CollectionFragment
import androidx.appcompat.content.res.AppCompatResources
import app.files.StorageUtils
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
import android.text.TextUtils

/**
 * Abstract base that receives events through C; a subclass must implement every abstract hook and
 * may override the open ones, which do nothing by default.
 */
abstract class d {

    /**
     * The marker argument is ignored, so every Int value builds the same object, and the class
     * keeps no state of its own.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(marker: Int)

    companion object {
        @JvmStatic
        fun r(context: Context, drawableId: Int): Drawable? {
            // The result is nullable because AppCompatResources.getDrawable is declared to return
            // Drawable?, so callers must handle null.
            return AppCompatResources.getDrawable(context, drawableId)
        }

        @JvmStatic
        fun B(): String? {
            val pref =
                MyApplication.appContext.getSharedPreferences("sharedPref",
                    Context.MODE_PRIVATE)
            // Returns null when no directory has been stored; g1 removes this key together with
            // the other playback keys.
            return pref.getString("trackDirectory", null)
        }

        @JvmStatic
        fun v(): String? {
            val pref =
                MyApplication.appContext.getSharedPreferences("sharedPref",
                    Context.MODE_PRIVATE)
            // Falls back to "Newest" when no sort order has been saved.
            return pref.getString("musicSortBy", "Newest")
        }

        @JvmStatic
        fun u(): HashMap<String, String> {
            // Rebuilds a String map from the JSON object stored under "sharedTracksMap"; a missing
            // key parses the default "{}" into an empty map.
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
                        // A value that is not a String throws ClassCastException here; the catch
                        // prints it and returns the entries copied so far, so the map may be
                        // partial.
                        sharedTracksMap.put(key, value as String)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return sharedTracksMap
        }

        @JvmStatic
        fun g1() {
            val globalSharedPrefEditor =
                MyApplication.appContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE)
                    .edit()
            // The four removals are batched in one editor; apply() updates the in-memory
            // preferences at once and writes to disk in the background.
            globalSharedPrefEditor.remove("sharedPlayingTrackId")
            globalSharedPrefEditor.remove("playingTrackPosition")
            globalSharedPrefEditor.remove("fileTrackPath")
            globalSharedPrefEditor.remove("trackDirectory")
            globalSharedPrefEditor.apply()
        }

        @JvmStatic
        fun J0(context: Context?) {
            // A null context is ignored without error, as in the other launchers that accept a
            // nullable context.
            if (context == null) return
            context.startActivity(Intent(context, AddTicketActivity::class.java))
        }

        @JvmStatic
        fun K0(
            activity: FragmentActivity,
            voicePath: String?,
            brilavio: Brilavio?,
        ) {

            // Playback is stopped before the screen opens; the item and the voice path go in as
            // extras, and either may be null.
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
            // Same stop-then-launch order as K0, but no extras are sent.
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

            // With a launcher, the result goes back to whoever registered it; without one, the
            // screen opens and no result is returned.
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
            // Opens login inside the current task; n restarts from the splash screen and sends the
            // same two extras.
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

            // Users with IS_FOREIGN set in the "USER" preferences are sent to S0 instead, and
            // plan, ref and refId are not passed on.
            if (userPref.getBoolean("IS_FOREIGN", false)) {
                S0(context)
            } else {
                val intent: Intent = Intent(
                    context,
                    PlanActivity::class.java
                )
                // The cast selects the Parcelable overload of putExtra.
                intent.putExtra("plan", plan as Parcelable?)
                intent.putExtra("ref", ref)
                intent.putExtra("refId", refId)
                context.startActivity(intent)
            }
        }

        @JvmStatic
        fun R0(
            context: Context,
            reels: ArrayList<*>?,
            reelIdKey: Int,
            modelType: String?,
            modelId: Int,
            reelToken: String?,
        ) {
            val intent: Intent = Intent(context, ReelsActivity::class.java)
            // Because ArrayList is Serializable, the list goes in through the Serializable
            // overload; the receiver must read the exact keys used here, including the snake_case
            // model_type and model_id.
            intent.putExtra("reels", reels)
            intent.putExtra("reelIdKey", reelIdKey)
            intent.putExtra("model_type", modelType)
            intent.putExtra("model_id", modelId)
            intent.putExtra("reelToken", reelToken)
            context.startActivity(intent)
        }

        @JvmStatic
        fun S0(context: Context?) {
            // A null context opens nothing.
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
            // ref is passed on unchanged and may be null.
            intent.putExtra("ref", ref)
            context.startActivity(intent)
        }

        @JvmStatic
        fun U0(context: Context?) {
            if (context == null) return
            // Opens the ticket list with no extras; J0 opens the screen for a new ticket.
            context.startActivity(Intent(context, TicketActivity::class.java))
        }

        @JvmStatic
        fun n(launchType: Int, logoutReason: String?) {
            val context = MyApplication.appContext
            // The application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is
            // required; together with CLEAR_TASK it discards the existing back stack, which leaves
            // the splash screen as the only activity.
            val intent = Intent(context, SplashScreenActivity::class.java)
            intent.putExtra("type", launchType)
            intent.putExtra("logoutReason", logoutReason)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun P0(
            activity: FragmentActivity?,
            list: ArrayList<*>,
            page: Int,
            collectionId: Int,
            sortBy: String?,
            endpoint: String?,
            move: Boolean,
            isDefaultPlayback: Boolean,
        ) {
            // Pins collectionId in the playback queue, resets the play icons, and then asks
            // AboutUsLoader for the next page, using list.size as the offset.
            PlaybackQueueManager.getInstance().pinnedIndex = collectionId
            val fragments: ArrayList<Fragment> = ArrayList<Fragment>()

            // Only fragments one level below the main activity's top-level fragments are
            // collected, and deeper nesting is not visited; MyApplication.instance.mainActivity
            // must already be set.
            for (currentFragment: Fragment in MyApplication.instance.mainActivity.supportFragmentManager.fragments) {
                fragments.addAll(currentFragment.childFragmentManager.fragments)
            }

            if (!fragments.isEmpty()) {
                for (fragment: Fragment in fragments) {
                    // A fragment that is no longer added could throw in requireActivity below, so
                    // it is skipped.
                    if (!fragment.isAdded) continue

                    if (fragment is CollectionFragment) {
                        // Update the play icon of the collection item.
                        fragment.playIcon.setImageDrawable(fragment.requireActivity()
                            .getResources().getDrawable(2131231040))
                        continue
                    }
                    if (fragment is CollectionDetailFragment) {
                        // The icon lives on the actionsController, so its playIcon must be an
                        // ImageView and its activity a FragmentActivity, or the casts throw.
                        val actionsController = fragment.actionsController
                        (actionsController.playIcon as ImageView).setImageDrawable((actionsController.activity as FragmentActivity).getResources()
                            .getDrawable(2131231040))
                    }
                }
            }

            val aboutUsHelper = AboutUsLoader(activity)
            // The queue's isStopped flag takes isDefaultPlayback here; Q0 always sets it to true.
            PlaybackQueueManager.getInstance().isStopped = isDefaultPlayback
            val albumURLParams = HashMap<String, String?>()
            // The offset equals the number of items already loaded, so a list holding 20 tracks
            // requests items from position 20 on.
            albumURLParams.put("offset", list.size.toString())
            albumURLParams.put("sort", sortBy)

            // getUserCollectionTracks receives user_collection_id and any other endpoint receives
            // collection_id; with a null endpoint, no id is sent.
            if (endpoint != null) {
                if (endpoint == "getUserCollectionTracks") {
                    albumURLParams.put("user_collection_id",
                        collectionId.toString())
                } else {
                    albumURLParams.put("collection_id",
                        collectionId.toString())
                }
            }


            // P0 passes false as the last flag and Q0 passes true; what the flags mean is defined
            // by loadTracks.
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
            list: ArrayList<*>?,
            page: Int,
            albumURLParams: HashMap<String?, String?>?,
            endpoint: String?,
            move: Boolean,
        ) {
            // Unlike P0, this leaves the icons and the pinned index unchanged, always sets
            // isStopped to true, and forwards the caller's params as given.
            val aboutUsHelper: AboutUsLoader = AboutUsLoader(activity)
            PlaybackQueueManager.getInstance().isStopped = true
            aboutUsHelper.loadTracks(list,
                page,
                albumURLParams,
                endpoint,
                move,
                true,
                false,
                true)
        }

        // Both the stored advertise data and its limitations must be present.
        @JvmStatic
        fun F(): Boolean {
            return StorageUtils.getAdvertiseData() != null && StorageUtils.getAdvertiseData().getLimitations() != null
        }

        @JvmStatic
        fun c1(view: TextView, text: String?) {
            // TextUtils.isEmpty treats null and zero-length text alike, and either case hides the
            // view with GONE so that it takes no layout space.
            if (!TextUtils.isEmpty(text)) {
                view.visibility = View.VISIBLE
                view.text = text
                return
            }
            view.visibility = View.GONE
        }

        @JvmStatic
        fun d1(view: TextView?, text: String?, color: String?) {
            if (view == null) {
                return
            }
            // The color is applied even when the text turns out empty; Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse, such as one that is not in
            // #RRGGBB or #AARRGGBB form.
            if (!TextUtils.isEmpty(color)) {
                view.setTextColor(Color.parseColor(color))
            }
            if (!TextUtils.isEmpty(text)) {
                view.visibility = View.VISIBLE
                view.text = text
                return
            }
            view.visibility = View.GONE
        }

        @JvmStatic
        fun e1(view: TextView, text: String?, color: String?) {
            // The view is shown only when both text and color are non-empty, so unlike d1 a
            // missing color hides it; the view must not be null.
            if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(color)) {
                view.text = text
                view.setTextColor(Color.parseColor(color))
                view.visibility = View.VISIBLE
                return
            }
            view.visibility = View.GONE
        }
    }

    open fun C(event: String) {
        // Each known event string maps to exactly one hook, and an unknown string does nothing.
        // Matching is case-sensitive, so "Logout" falls through to else.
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

    /**
     * The open hooks from here down do nothing by default, so events routed to them are ignored
     * unless a subclass overrides them.
     */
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

    open fun g0() {}

    open fun h0() {}

    open fun i0() {}

    open fun k0() {}

    open fun l0() {}

    open fun m0() {}

    open fun n0() {}

    /**
     * Clears the app-wide flag that lets MainActivity restore the shared track list, so the new
     * track is not replaced by it; overrides must call this to keep that effect.
     */
    open fun r0() {
        MyApplication.instance.enabled = false
    }

    open fun x0() {}

    open fun z0() {}

    /**
     * The abstract hooks from here to the end must be implemented by every concrete subclass, even
     * for events that the subclass never expects to receive.
     */
    abstract fun A0()

    abstract fun B0()

    abstract fun C0()

    abstract fun D0()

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

    abstract fun a0()

    abstract fun b0()

    abstract fun d0()

    abstract fun j0()

    abstract fun o0()

    abstract fun p0()

    abstract fun q0()

    abstract fun s0()

    abstract fun t0()

    abstract fun u0()

    abstract fun v0()

    abstract fun w0()

    abstract fun y0()
}
