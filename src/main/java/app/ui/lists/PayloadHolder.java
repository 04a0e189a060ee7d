/*
 * One holder class that serves several unrelated callbacks, each of which reads cache and value
 * under its own casts: artist follow results, hashtag clicks, lyric report confirmation, a "more"
 * button chosen by type, and a seek table of long arrays. Which method may be called depends on
 * what the creator stored, and calling a method on a holder built for another use throws
 * ClassCastException. The type field steers only onMoreClicked, while the seek-table methods read
 * cache as the sorted times.
 */
package app.ui.lists;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import java.lang.reflect.Type;
import java.util.ArrayList;

import net.welretro.android.struct.Artist;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.struct.entities.LyricReportType;

public final class PayloadHolder implements app.callbacks.RequestCallback, app.ui.MoreClickListener, app.ui.adapter.HashtagListener, app.dialog2.DialogActionListener {

    public final int type;
    public Object cache;
    public final Object value;

    /**
     * Stores the three fields as given; the last constructor does the same with its arguments in a
     * different order.
     */
    public PayloadHolder(
            int type,
            Object cache,
            Object value
    ) {
        this.type = type;
        this.cache = cache;
        this.value = value;
    }

    /**
     * Type 17, a seek table: the sorted times in cache, the positions in value. The flag is unused.
     */
    public PayloadHolder(long[] times, long[] positions, int type, boolean unused) {
        this(type, times, positions);
    }

    @Override
    public void onCancel() {
    }

    /**
     * Type 17, the seek points AppQueries reads: cache holds the sorted times, value the
     * positions.
     */
    public int getCount() {
        return ((long[]) cache).length;
    }

    @Override
    public void onSuccess() {
        // On success, the spinner is hidden and the toggle re-enabled; the cached list of followed
        // ids is left unchanged.
        app.database.ArtistPresenter presenter = (app.database.ArtistPresenter) cache;
        MultiViewAdapter dialog = (MultiViewAdapter) presenter.callback;
        AVLoadingIndicatorView loading = ((ArtistViewHolder2) presenter.handler).loadingView;
        TextView toggleButton = (TextView) value;

        loading.setVisibility(View.GONE);
        toggleButton.setEnabled(true);
    }

    /**
     * binarySearchCeil is called non-inclusive and not kept in bounds, so this returns the index
     * of the first time strictly above l, or -1 when the search runs past the end. With times {0,
     * 1000, 2000}: l = 1000 gives 2, l = -5 gives 0, and l = 2000 gives 3, which becomes -1.
     */
    public int findFloorIndex(long l) {
        long[] sortedTimes = (long[]) cache;
        int index = com.google.android.exoplayer2.util.Util.binarySearchCeil(sortedTimes, l, false, false);
        return index < sortedTimes.length ? index : -1;
    }

    @Override
    public void onItemClicked(int position) {
        // cache is an ElementAdapter whose data field holds the listener; value is the list passed
        // on together with the clicked position.
        app.ui.adapter.BrilavioActionListener listener = (app.ui.adapter.BrilavioActionListener) ((ElementAdapter) cache).data;
        ArrayList items = (ArrayList) value;
        listener.onHashtagClick(position, items);
    }

    @Override
    public void onFailure() {
        app.database.ArtistPresenter presenter = (app.database.ArtistPresenter) cache;
        TextView toggleButton = (TextView) value;

        AVLoadingIndicatorView loading = ((ArtistViewHolder2) presenter.handler).loadingView;
        // The button is restored only when both views exist; the rollback below runs either way.
        if (loading != null && toggleButton != null) {
            loading.setVisibility(View.GONE);
            toggleButton.setEnabled(true);
        }

        // On failure, the follow is undone by removing the artist id from the cached followed list
        // and through AppDataUtils.
        app.ui.FavoritesCache holder = (app.ui.FavoritesCache) ((MultiViewAdapter) presenter.callback).source;
        int artistId = ((Artist) presenter.target).getId();
        ArrayList<Integer> list = holder.followedArtistIds;
        // The list is searched by boxed value and then removed by index, because remove with an
        // int argument would remove by position; only the first matching entry goes.
        if (list.contains(artistId)) {
            list.remove(list.indexOf(artistId));
            app.data.util.AppDataUtils.removeArtist(artistId);
        }
    }

    @Override
    public void onConfirm() {
        app.dialogs2.LyricReportDialog dialog = (app.dialogs2.LyricReportDialog) cache;
        LyricReportType reportType = (LyricReportType) value;

        View progress = dialog.rootView;
        // The spinner is shown before the argument check, and the early exit turns it off again
        // before dismissing.
        utils.Utils.setLoading(progress, true);

        Bundle bundle = dialog.getArguments();
        Track track = bundle != null ? (Track) bundle.getParcelable("track") : null;
        // Without a track argument or its lyrics no report can be built, so the dialog closes
        // without sending a request.
        if (track == null || track.getLyrics() == null) {
            utils.Utils.setLoading(progress, false);
            dialog.dismiss();
            return;
        }
        // The request sends the track id as a string, the report type id, the lyric id and the
        // demo flag as an integer; SplashDialogTask(dialog, 25) handles the reply.
        utils.Utils.enqueue(net.welretro.android.webservice.ApiClient.getApiService().reportLyric(String.valueOf(track.getId()), reportType.getId(), track.getLyrics().getLyricId(), track.convertIsDemoInInteger()), new app.ui.SplashDialogTask(dialog, 25), dialog.getActivity());
    }

    /**
     * Reads cache as the seek times; the position is checked against 0 and the array length before
     * indexing.
     */
    public long getValueAt(int position) {
        long[] values = (long[]) cache;
        com.google.android.exoplayer2.util.Assertions.checkArgument(position >= 0);
        com.google.android.exoplayer2.util.Assertions.checkArgument(position < values.length);
        return values[position];
    }

    @Override
    public void onMoreClicked() {
        // With type 1, cache is a SearchResultsAdapter and value a SocialProfile; with type 2,
        // they are a UserCollectionAdapter and a UserCollection; any other type expects a
        // MultiTypeAdapter3 whose extra dispatches to a ProfileListFragment.
        switch (this.type) {
            case 1:
                SearchResultsAdapter adapter = (SearchResultsAdapter) this.cache;
                utils.Utils.hideKeyboard(adapter.activity);
                adapter.listener.openSocialProfile((SocialProfile) this.value);
                break;
            case 2:
                UserCollectionAdapter adapter2 = (UserCollectionAdapter) this.cache;
                UserCollection response = (UserCollection) this.value;
                adapter2.listener.showProfile(response.getSocialProfile());
                break;
            default:
                MultiTypeAdapter3 adapter3 = (MultiTypeAdapter3) this.cache;
                app.callbacks2.CallbackDispatcher dispatcher = (app.callbacks2.CallbackDispatcher) adapter3.extra;
                SocialProfile response1 = (SocialProfile) this.value;
                app.screens.ProfileListFragment fragment = (app.screens.ProfileListFragment) dispatcher.target;
                fragment.activity.finish();
                app.ui.FragmentNavigator.openProfile(fragment.fragmentManager, response1.getToken());
                break;
        }
    }

    /**
     * Same fields in the order value then cache; the flag is not stored.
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

}
