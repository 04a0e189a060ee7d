package app.ui.lists;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.atomic.AtomicReference;

import net.welretro.android.struct.Artist;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.struct.entities.LyricReportType;

/**
 * One class serving many roles. `type` selects the role, and `cache` and `value` hold that role's
 * objects. Each method casts them to what it needs, so calling a method meant for another role
 * throws ClassCastException.
 */
public final class PayloadHolder implements app.callbacks.RequestCallback, app.ui.MoreClickListener, app.ui.adapter.HashtagListener, text.Listener, CategoryListener, app.dialog2.DialogActionListener {

    public final int type;
    public Object cache;
    public final Object value;

    public PayloadHolder(
            int type,
            Object cache,
            Object value
    ) {
        this.type = type;
        this.cache = cache;
        this.value = value;
    }

    @Override
    public int getCount() {
        // cache must be a long[]; the count is its length.
        return ((long[]) cache).length;
    }

    /**
     * Hides the spinner and re-enables the follow button. The presenter is in cache and the button
     * in value.
     */
    @Override
    public void onSuccess() {
        app.database.ArtistPresenter presenter = (app.database.ArtistPresenter) cache;
        MultiViewAdapter dialog = (MultiViewAdapter) presenter.callback;
        AVLoadingIndicatorView loading = ((ArtistViewHolder2) presenter.handler).loadingView;
        TextView toggleButton = (TextView) value;

        loading.setVisibility(View.GONE);
        toggleButton.setEnabled(true);
    }

    @Override
    public int findFloorIndex(long l) {
        long[] sortedTimes = (long[]) cache;
        int index = core.ArrayUtil.searchCeil(sortedTimes, l, false);
        // An index past the end means nothing was found and is reported as -1.
        return index < sortedTimes.length ? index : -1;
    }

    @Override
    public void onItemClicked(int position) {
        hashtags.HashtagSelectionListener listener = (hashtags.HashtagSelectionListener) ((HashtagAdapter) cache).listener;
        ArrayList items = (ArrayList) value;
        listener.onHashtagSelected(position, items);
    }

    /**
     * Restores the button, then undoes the follow: the artist id is removed from the followed list
     * and from stored app data.
     */
    @Override
    public void onFailure() {
        app.database.ArtistPresenter presenter = (app.database.ArtistPresenter) cache;
        TextView toggleButton = (TextView) value;

        AVLoadingIndicatorView loading = ((ArtistViewHolder2) presenter.handler).loadingView;
        if (loading != null && toggleButton != null) {
            loading.setVisibility(View.GONE);
            toggleButton.setEnabled(true);
        }

        callbacks.FollowState holder = (callbacks.FollowState) ((MultiViewAdapter) presenter.callback).value;
        int artistId = ((Artist) presenter.target).getId();
        ArrayList<Integer> list = (ArrayList<Integer>) holder.followedIds;
        if (list.contains(artistId)) {
            // Removes by position via indexOf. Passing the int id to remove() directly would be
            // taken as a position. Only the first occurrence is removed.
            list.remove(list.indexOf(artistId));
            app.data.util.AppDataUtils.removeArtist(artistId);
        }
    }

    /**
     * Shows loading, then sends a report for the track in the dialog's arguments. With no track or
     * no lyrics it hides loading and dismisses without a request.
     */
    @Override
    public void submitLyricReport() {
        app.dialogs2.LyricReportDialog dialog = (app.dialogs2.LyricReportDialog) cache;
        LyricReportType reportType = (LyricReportType) value;

        View progress = dialog.rootView;
        utils.Utils.setLoading(progress, true);

        Bundle bundle = dialog.getArguments();
        Track track = bundle != null ? (Track) bundle.getParcelable("track") : null;
        if (track == null || track.getLyrics() == null) {
            utils.Utils.setLoading(progress, false);
            dialog.dismiss();
            return;
        }
        utils.Utils.enqueue(net.welretro.android.webservice.ApiClient.getApiService().reportLyric(String.valueOf(track.getId()), reportType.getId(), track.getLyrics().getLyricId(), track.convertIsDemoInInteger()), new callbacks.ResponseCallback(dialog, 25), dialog.adapter);
    }


    /**
     * value must be a FlagSet.
     */
    public boolean isChecked(int position) {
        return ((core.FlagSet) value).flags.get(position);
    }

    @Override
    public long getValueAt(int position) {
        long[] values = (long[]) cache;
        // position must lie in [0, length) before the array is read.
        core.Checks.checkArgument(position >= 0);
        core.Checks.checkArgument(position < values.length);
        return values[position];
    }

    /**
     * Type 1 hides the keyboard before opening the profile. Type 2 opens the profile of the
     * collection's owner. Any other type finishes the current activity, then opens the profile.
     */
    @Override
    public void onMoreClicked() {
        switch (this.type) {
            case 1:
                SocialProfileAdapter adapter = (SocialProfileAdapter) this.cache;
                utils.Utils.hideKeyboard(adapter.context);
                adapter.listener.onProfileClick((SocialProfile) this.value);
                break;
            case 2:
                UserCollectionAdapter adapter2 = (UserCollectionAdapter) this.cache;
                UserCollection response = (UserCollection) this.value;
                adapter2.listener.showProfile(response.getSocialProfile());
                break;
            default:
                MultiTypeAdapter3 adapter3 = (MultiTypeAdapter3) this.cache;
                app.callbacks2.CallbackDispatcher dispatcher = (app.callbacks2.CallbackDispatcher) adapter3.context;
                SocialProfile response1 = (SocialProfile) this.value;
                fragments.ProfileScreen fragment = (fragments.ProfileScreen) dispatcher.target;
                fragment.activity.finish();
                tracking.Analytics.openProfile(fragment.fragmentManager, response1.getToken());
                break;
        }
    }

    /**
     * Needs the type 8 holder: value is a Context and cache is CodecSettings. Renderers are
     * returned in the order video, audio, text, metadata, motion.
     */
    public player.PlaybackRenderer[] createRenderers(
            final Handler eventHandler,
            final player.RendererListener videoRendererEventListener,
            final player.RendererListener audioRendererEventListener,
            final player.RendererListener textRendererOutput,
            final player.RendererListener metadataRendererOutput) {
        ArrayList<player.PlaybackRenderer> renderersList = new ArrayList<>();

        renderersList.add(
                new video.VideoTrackRenderer(
                        (Context) this.value,
                        ((codec.CodecSettings) this.cache),
                        eventHandler,
                        videoRendererEventListener));

        sinks.AudioSinkBuilder sinkBuilder = new sinks.AudioSinkBuilder();
        ((sinks.AudioSinkBuilder) sinkBuilder).context = (Context) this.value;
        ((sinks.AudioSinkBuilder) sinkBuilder).capabilities = audio.OutputCapabilities.DEFAULT;
        ((sinks.AudioSinkBuilder) sinkBuilder).settings = audio.OutputSettings.DEFAULT;
        // A processor chain is defaulted only when the builder has none.
        if (((sinks.AudioSinkBuilder) sinkBuilder).processorChain == null) {
            ((sinks.AudioSinkBuilder) sinkBuilder).processorChain = new support.DefaultProcessorChain();
        }

        audio.AudioOutput defaultAudioSink =
                new audio.AudioOutput(sinkBuilder);
        renderersList.add(
                new audio.AudioTrackRenderer(
                        (Context) this.value,
                        ((codec.CodecSettings) this.cache),
                        eventHandler,
                        audioRendererEventListener,
                        defaultAudioSink));

        // Text and metadata output run on the event handler's looper.
        renderersList.add(new text.TextTrackRenderer(textRendererOutput, eventHandler.getLooper()));
        renderersList.add(new metadata.MetadataTrackRenderer(metadataRendererOutput, eventHandler.getLooper()));
        renderersList.add(new motion.MotionTrackRenderer());

        return renderersList.toArray(new player.PlaybackRenderer[0]);
    }

    public void notifyListeners(decoder.DecoderStats listener) {

        synchronized (listener) {
        }

        Handler listenerHandler = (Handler) value;
        // With no handler the event is dropped.
        if (listenerHandler != null)
            listenerHandler.post(new video.VideoEventRunnable(this, listener, 0));

    }

    /**
     * Walks from fromIndex toward toIndex, exclusive, in either direction; for example 5 to 0
     * visits 5, 4, 3, 2, 1. Returns the first child matching preferredFlags at once. Otherwise it
     * returns the last child matching acceptableFlags, or null. A zero flag set skips that test.
     */
    public View findChildView(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        layout.BoundsCheck helper = (layout.BoundsCheck) cache;
        recycler.ChildBoundsProvider layoutManager = (recycler.ChildBoundsProvider) value;
        int start = layoutManager.parentStart();
        int end = layoutManager.parentEnd();
        int next = (toIndex > fromIndex) ? 1 : -1;
        View partial = null;
        for (int view = fromIndex; view != toIndex; view += next) {
            View ex = layoutManager.childAt(view);
            int top = layoutManager.childStart(ex);
            int bottom = layoutManager.childEnd(ex);
            (helper).parentStart = start;
            (helper).parentEnd = end;
            (helper).childStart = top;
            (helper).childEnd = bottom;
            if (preferredFlags != 0) {
                (helper).flags = preferredFlags;
                if (helper.matches()) return ex;
            }
            if (acceptableFlags != 0) {
                (helper).flags = acceptableFlags;
                if (helper.matches()) partial = ex;
            }
        }
        return partial;
    }

    public construction.InstanceFactory newConstructor(TypeToken typeToken) {
        Type type = typeToken.getType();
        Class rawType = typeToken.getRawType();
        if (((Map) this.value).get(type) != null) {
            throw new ClassCastException();
        } else if (((Map) this.value).get(rawType) != null) {
            throw new ClassCastException();
        } else {
            construction.InstanceFactory specialConstructors = null;
            io.sentry.android.replay.util.a_2 defaultConstructor = null;

            // A no-arg constructor is preferred and made accessible if needed. When none exists,
            // the type-based choice below is used.
            try {
                Constructor
                        constructor = (Constructor) rawType.getDeclaredConstructor((Class[]) null);
                if (!((Constructor) constructor).isAccessible()) {
                    ((access.AccessHelper) this.cache).makeAccessible((AccessibleObject) constructor);
                }

                defaultConstructor =
                        new io.sentry.android.replay.util.a_2((Constructor) constructor, 18);
            } catch (NoSuchMethodException missingConstructor) {
            }

            if (defaultConstructor != null) {
                return defaultConstructor;
            } else {
                // More specific interfaces are tested first: SortedSet before Set, and
                // ConcurrentNavigableMap before ConcurrentMap before SortedMap. A subtype also
                // passes the broader checks, so reordering would pick the wrong factory.
                if (Collection.class.isAssignableFrom(rawType)) {
                    if (SortedSet.class.isAssignableFrom(rawType)) {
                        specialConstructors = new com.bumptech.glide.manager.k_2(20);
                    } else if (EnumSet.class.isAssignableFrom(rawType)) {
                        // EnumSet gets the full type so its element type is available.
                        specialConstructors = new factories.TypeFactory(type, 25);
                    } else if (Set.class.isAssignableFrom(rawType)) {
                        specialConstructors = new com.google.android.material.datepicker.c_2(20);
                    } else if (Queue.class.isAssignableFrom(rawType)) {
                        specialConstructors = new com.bumptech.glide.manager.k_2(21);
                    } else {
                        specialConstructors =
                                new com.google.android.material.datepicker.c_2(21);
                    }
                } else if (Map.class.isAssignableFrom(rawType)) {
                    if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                        specialConstructors = new com.bumptech.glide.manager.k_2(22);
                    } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                        specialConstructors = new com.bumptech.glide.manager.k_2(18);
                    } else if (SortedMap.class.isAssignableFrom(rawType)) {
                        // Parameterized maps whose key type is not a String get a different
                        // factory from String-keyed or raw maps.
                        specialConstructors = new com.google.android.material.datepicker.c_2(18);
                    } else if (type instanceof ParameterizedType
                            && !String.class.isAssignableFrom(
                            TypeToken.get(
                                    ((ParameterizedType) type).getActualTypeArguments()[0])
                                    .getRawType())) {
                        specialConstructors = new com.bumptech.glide.manager.k_2(19);
                    } else {
                        specialConstructors =
                                new com.google.android.material.datepicker.c_2(19);
                    }
                }

                // Types that are neither collections nor maps fall back to FallbackConstructor.
                return specialConstructors != null
                        ? specialConstructors
                        : new
                        support.FallbackConstructor(rawType, type);
            }
        }
    }

    /**
     * On first call, copies value into an unmodifiable map. Later changes to value are not
     * reflected. synchronized ensures the copy is built once.
     */
    public synchronized Map getUnmodifiableMap() {
        if (this.cache == null) {
            this.cache = Collections.unmodifiableMap(new HashMap((Map) this.value));
        }
        return (Map) this.cache;
    }

    @Override
    public List getLinksForId(long l) {
        // ids in cache and items in value are parallel arrays.
        long[] ids = (long[]) this.cache;
        int idx = core.ArrayUtil.searchFloor(ids, l, false);
        if (idx != -1) {
            text.CaptionItem[] cache = ((text.CaptionItem[]) this.value);
            text.CaptionItem target = cache[idx];
            // EMPTY entries count as no match.
            if (target != text.CaptionItem.EMPTY)
                return Collections.singletonList(target);
        }
        return Collections.emptyList();
    }

    /**
     * The same bounds test as findChildView, but with a fixed flag set.
     */
    public boolean isFullyVisible(View child) {
        layout.BoundsCheck boundsCheck = (layout.BoundsCheck) this.cache;
        recycler.ChildBoundsProvider provider = (recycler.ChildBoundsProvider) this.value;
        int parentStart = provider.parentStart();
        int parentEnd = provider.parentEnd();
        int childStart = provider.childStart(child);
        int childEnd = provider.childEnd(child);
        ((layout.BoundsCheck) boundsCheck).parentStart = parentStart;
        ((layout.BoundsCheck) boundsCheck).parentEnd = parentEnd;
        ((layout.BoundsCheck) boundsCheck).childStart = childStart;
        ((layout.BoundsCheck) boundsCheck).childEnd = childEnd;
        ((layout.BoundsCheck) boundsCheck).flags = 24579;
        return ((layout.BoundsCheck) boundsCheck).matches();
    }

    @Override
    public void onDone() {
    }

    public void putCache(Class firstClass, Class secondClass, Class thirdClass, List list) {
        // Locks on the cache so concurrent puts are serialized. The key uses the three classes in
        // the given order.
        synchronized (((collection.ArrayCache) this.cache)) {
            ((collection.ArrayCache) this.cache).put(new keys.ClassTripleKey(firstClass, secondClass, thirdClass), list);
        }
    }

    public void postEvent(video.VideoEvent event) {
        Handler handler = (Handler) this.value;
        if (handler != null) {
            // Nothing is posted when value holds no handler.
            handler.post(new audio.EventRunnable(2, this, event));
        }
    }

    @Override
    public String toString() {
        // Only type 7 prints the wrapped map.
        switch (this.type) {
            case 7:
                return ((Map) this.value).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void onArtistChanged(Artist artist) {
        tracks.TrackListAdapter owner = (tracks.TrackListAdapter) cache;
        Track track = (Track) value;
        // Re-renders the stored track in its owning list.
        owner.refreshTrack(track);
    }

    /**
     * Argument order differs from the first constructor: value comes before cache.
     */
    public PayloadHolder(
            Object value,
            Object cache,
            int type,
            boolean flag) {
        this.type = type;
        this.value = value;
        this.cache = cache;
    }

    public PayloadHolder(int type) {
        this.type = type;
        // The final value is assigned on every branch. Type 12 leaves cache null. Type 16 pairs a
        // path with a filled, black, antialiased paint.
        switch (this.type) {
            case 12:
                this.value = new HashMap();
                return;
            case 14:
                this.value = new AtomicReference();
                this.cache = new collection.ArrayCache(0);
                return;
            case 16:
                this.value = new Path();
                this.cache = new Paint(1);
                ((Paint) this.cache).setColor(0xFF000000);
                ((Paint) this.cache).setStyle(Paint.Style.FILL);
                ((Paint) this.cache).setAntiAlias(true);
                ((Paint) this.cache).setStrokeWidth(1.0F);
                return;
            default:
                this.cache = access.AccessHelper.INSTANCE;
                this.value = Collections.EMPTY_MAP;
        }
    }

    /**
     * Builds the events by key for every key in flagSet.
     */
    public PayloadHolder(core.FlagSet flagSet, SparseArray eventsByKey) {
        this.type = 10;
        this.value = flagSet;
        SparseArray eventsByFlag =
                new SparseArray(flagSet.flags.size());

        for (int index = 0; index < flagSet.flags.size(); ++index) {
            int key = flagSet.keyAt(index);
            events.EventInfo eventInfo = (events.EventInfo) eventsByKey.get(key);

            // fails fast when no event is stored for the key
            eventInfo.getClass();
            eventsByFlag.append(key, eventInfo);
        }

        this.cache = eventsByFlag;
    }

    public PayloadHolder(Context context) {
        // The renderer role used by createRenderers.
        this.type = 8;
        this.value = context;
        this.cache = new codec.CodecSettings();
        ((codec.CodecSettings) this.cache).mode = 0;
    }

    public PayloadHolder(recycler.ChildBoundsProvider itemState) {
        // Bounds role; flags start at 0 and each check sets its own.
        this.type = 4;
        this.value = itemState;
        layout.BoundsCheck boundsCheck = new layout.BoundsCheck();
        ((layout.BoundsCheck) boundsCheck).flags = 0;
        this.cache = boundsCheck;
    }

    public PayloadHolder(tracks.TrackListAdapter adapter, app.tracklist.TrackViewHolder viewHolder, Track track) {
        // Artist role; value holds the track refreshed by onArtistChanged.
        this.type = 9;
        this.cache = adapter;
        this.value = track;
    }
}
