/*
 * Routes callbacks from many listener interfaces through one class, whose behaviour depends on the
 * kind number and the target object fixed at construction. Each method casts target to the type
 * its branch expects, so an instance works only for the methods that match how it was built; any
 * other call throws ClassCastException. Three constructors choose the kind themselves: one holds
 * an unstable ContentProviderClient for query and close, one holds what ContentInfoHelper.create
 * returns for the ContentInfo.Builder methods, and one picks an input-content holder by SDK level.
 * Search fragments, Retrofit network checks, the local track loader, the media picker and search
 * bar helpers pass their own target and kind.
 */
package app.search;

import app.callbacks.AppUtils;
import app.compat.ContentInfoHelper;
import app.database.ClipDataHolder;
import app.history.SearchHistoryStore;
import app.inputcontent.InputContentInfoImpl;
import app.media.MediaPicker;
import app.network.AppConfig;
import app.network.callback.NetworkCheckListener;
import app.player.LocalTracksLoader;
import app.provider.ContentInfoBuilder;
import app.query.AppQueries;
import app.subscription.SubscriptionRefreshListener;
import app.typeface.TypefaceHolder;
import app.ui.MediaListener;
import app.ui.MoreClickListener;
import app.ui.SearchActionListener;
import app.ui.SnackbarAnimator;
import app.ui.TextResultListener;
import app.ui.lists.UserCollectionCallback;
import app.ui2.ProgressListener;
import app.ui2.SearchGroupListener;
import app.ui2.TrackListLoader;
import app.ui2.TrackLoaderListener;
import app.ui3.PlayerViewHolder;
import app.view.QueryProvider;
import textappearance.TypefaceCallback;
import ticket.TicketHomeFragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.wang.avi.AVLoadingIndicatorView;
import com.zerobranch.layout.SwipeLayout;

import java.io.File;
import java.util.ArrayList;

import net.welretro.android.activities.MainActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.CheckNetworkConnectionResponse;
import net.welretro.android.struct.InputError;
import net.welretro.android.struct.Media;
import net.welretro.android.struct.SearchGroupResponse;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.UserCollection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback shared by several targets; {@code kind} selects which behaviour applies to {@code target}.
 */
public final class GenericCallback implements SearchActionListener, SearchGroupListener, UserCollectionCallback, SubscriptionRefreshListener, ContentInfoBuilder, Callback, QueryProvider, ProgressListener, TypefaceCallback, TextResultListener, MoreClickListener, SwipeLayout.SwipeActionsListener, TrackLoaderListener,
        app.ui.DialogLauncher.TrackListSelectionListener
{
    /**
     * Selects the branch in the switching methods: 1 to 5 and a default for the search fragments,
     * 13 against a default for the Retrofit callbacks, 0 against a default for the search bar text
     * callbacks; 11, 14 and 20 are set by the dedicated constructors.
     */
    public final int kind;
    /**
     * The single object every callback casts; its runtime type must match the branch the kind
     * selects.
     */
    public final Object target;

    /**
     * acquireUnstableContentProviderClient returns null when no provider serves the URI, which is
     * why query and close both check for null.
     */
    public GenericCallback(Context context, Uri uri)
    {
        kind = 11;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * General constructor: the caller pairs target with the kind whose branches cast it correctly.
     */
    public GenericCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private void onMessage(String message) {
    }

    private void onWarning(String message) {
    }

    /**
     * InputContentInfo exists from API 25, so older devices get a holder built from the same three
     * values instead.
     */
    public GenericCallback(Uri uri, ClipDescription clipDescription, Uri uri2)
    {
        kind = 20;
        if (Build.VERSION.SDK_INT >= 25)
        {
            target = new InputContentInfoImpl(uri, clipDescription, uri2);
        }
        else
        {
            target = new ClipDataHolder(uri, clipDescription, uri2);
        }
    }

    @Override
    public void applyTypeface(Typeface tf)
    {
        // The update-required flag is cleared only when the holder reports that the typeface
        // actually changed; an unchanged typeface leaves the flag as it was.
        TypefaceHolder currentTypefaceHolder = (TypefaceHolder) target;
        if (currentTypefaceHolder.isTypefaceChanged(tf))
        {
            currentTypefaceHolder.setUpdateRequired(false);
        }
    }

    @Override
    public CallbackHolder build()
    {
        // target must be a ContentInfo.Builder, a platform class available from API 31, and the
        // built ContentInfo is wrapped for the caller.
        return new CallbackHolder(((ContentInfo.Builder) target).build());
    }

    @Override
    public void close()
    {
        // Releases the client acquired by the Context/Uri constructor; when none was found there
        // is nothing to release.
        ContentProviderClient contentProviderClient = (ContentProviderClient) target;
        if (contentProviderClient == null)
        {
            return;
        }
        contentProviderClient.release();
    }

    @Override
    public void followCollection(UserCollection userCollection, int position) {
        // Follows the collection with its owner's token, then hides the keyboard, records the
        // collection in search history and logs the tap against the current query with the type
        // "user_collection".
        SearchGridFragment2 searchGridFragment2 = (SearchGridFragment2) target;
        AppQueries.followCollection(searchGridFragment2.childFragmentManager, userCollection.getId(), userCollection.getSocialProfile().getToken(), 0, null);
        AppUtils.hideKeyboard(searchGridFragment2.activity);
        SearchHistoryStore.saveSearchHistory(userCollection, searchGridFragment2.getActivity()
                .getSupportFragmentManager());
        AppQueries.logSearchResult(searchGridFragment2.activity, searchGridFragment2.query, "user_collection", null, userCollection.getId());
    }

    @Override
    public void onProfileClicked(SocialProfile profile) {
        // Opens the profile through the fragment's child fragment manager, keyed by the profile
        // token.
        AppQueries.openProfile(((SearchGridFragment2) target).childFragmentManager, profile.getToken());
    }

    /**
     * Delegates to loadTicketPage with false.
     */
    @Override
    public void hideProgress()
    {
        ((TicketHomeFragment) target).loadTicketPage(false);
    }

    /**
     * Forwards the tap to the holder's download button, which must itself implement
     * MoreClickListener.
     */
    @Override
    public void onMoreClicked() {
        ((MoreClickListener) ((PlayerViewHolder) target).downloadButton).onMoreClicked();
    }

    @Override
    public void onEmpty()
    {

    }

    @Override
    public void search(String text) {
        int kind = this.kind;
        // The search bar's button and keyboard action: from the history a results screen opens for
        // the query; on the results screen the open tab runs again with it.
        if (target instanceof SearchHistoryFragment) {
            // Targets of any other type make this a no-op; searchSubmit falls back to this method
            // whenever its target is not a SearchBarHelper.
            SearchHistoryFragment.openSearch((SearchHistoryFragment) target, text);
        } else if (target instanceof SearchFragment) {
            SearchFragment.onQueryChanged((SearchFragment) target, text);
        }
    }

    @Override
    public void onSearchGroupLoaded(SearchGroupResponse searchGroupResponse) {
        // Appends one page of results to the fragment's list and refreshes its adapter; nothing is
        // cleared first, so successive pages accumulate. Kind 1 takes albums, 2 takes the
        // search-all list into tracks, 3 artists, 4 collection categories, 5 collections, and
        // every other kind social profiles.
        Object obj = target;
        switch (kind) {
            case 1:
                AlbumsFragment albumsFragment = (AlbumsFragment) obj;
                albumsFragment.albums.addAll(searchGroupResponse.getAlbums());
                albumsFragment.albumAdapter.notifyDataSetChanged();
                return;
            case 2:
                TracksFragment tracksFragment = (TracksFragment) obj;
                tracksFragment.tracks.addAll(searchGroupResponse.getSearchAll());
                tracksFragment.trackAdapter.notifyDataSetChanged();
                return;
            case 3:
                ArtistsFragment artistsFragment = (ArtistsFragment) obj;
                artistsFragment.artists.addAll(searchGroupResponse.getArtists());
                artistsFragment.artistAdapter.notifyDataSetChanged();
                return;
            case 4:
                SearchResultsFragment searchResultsFragment = (SearchResultsFragment) obj;
                searchResultsFragment.items.addAll(searchGroupResponse.getCollectionCategories());
                searchResultsFragment.adapter.notifyDataSetChanged();
                return;
            case 5:
                SearchGridFragment searchGridFragment = (SearchGridFragment) obj;
                searchGridFragment.items.addAll(searchGroupResponse.getCollections());
                searchGridFragment.adapter.notifyDataSetChanged();
                return;
            default:
                SearchListFragment searchListFragment = (SearchListFragment) obj;
                searchListFragment.items.addAll(searchGroupResponse.getSocialProfiles());
                searchListFragment.adapter.notifyDataSetChanged();
                return;
        }
    }

    @Override
    public void unfollowCollection(UserCollection userCollection) {

    }

    @Override
    public void onCollectionOptionsClicked(UserCollection userCollection, int position) {

    }

    @Override
    public void setFlags(int i) {
        // Delegates to ContentInfoHelper on the builder held in target.
        ContentInfoHelper.setFlags((ContentInfo.Builder) target, i);
    }

    @Override
    public void onTracksLoaded(ArrayList list) {
        // Adds this page to the accumulated tracks, then compares their count with the saved
        // playingTrackPosition. With no saved position the default of -1 never exceeds the count,
        // so playback starts at once.
        LocalTracksLoader playlistController = (LocalTracksLoader) target;
        playlistController.tracks.addAll(list);
        // Keep loading pages until the saved playing position is covered
        if (!playlistController.trackLoader.hasMore
                && AppUtils.sizeOf(playlistController.tracks) < MyApplication.appContext.getSharedPreferences("sharedPref", 0).getInt("playingTrackPosition", -1)) {
            // Example: a saved position of 45 and a first page of 20 tracks while hasMore is
            // false: the offset goes from 0 to 20 and another page is requested. The listener is
            // replaced by a fresh kind 17 callback on the same controller, so the next page
            // returns to this method.
            TrackListLoader loader = playlistController.trackLoader;
            int offset = loader.offset;
            loader.offset = AppUtils.sizeOf(list) + offset;
            TrackListLoader nextLoader = playlistController.trackLoader;
            nextLoader.loadMore();
            nextLoader.listener = new GenericCallback(playlistController, 17);
            return;
        }
        // Done paging: loading is finished, the offset advances past this page as in the branch
        // above, and playback starts over every track gathered so far.
        LocalTracksLoader.finishLoading(playlistController);
        playlistController.trackLoader.offset = playlistController.trackLoader.offset + AppUtils.sizeOf(list);
        LocalTracksLoader.startPlayback(playlistController, playlistController.tracks);
    }

    @Override
    public void onFailure(Call call, Throwable th)
    {
        AppConfig appConfig;
        int kind = this.kind;
        Object obj = target;
        switch (kind) {
            case 13:
                // Kind 13: a failed check takes the same path as an unsuccessful response in
                // onResponse, hiding the loading indicator and clearing the offline flag.
                CallbackHolder callbackHolder = (CallbackHolder) obj;
                MyApplication.instance.getClass();
                SnackbarAnimator snackbarAnimator = (SnackbarAnimator) ((SnackbarAnimator) callbackHolder.target);
                SnackbarAnimator.toggleViews(false, (AVLoadingIndicatorView) snackbarAnimator.tempEdgePoints, (LinearLayout) snackbarAnimator.matrices);
                MyApplication.isOffline = false;
                return;
            default:
                // onResponse cancels both check calls once one succeeds, so the cancelled call
                // lands here and must not count as a failure.
                if (call.isCanceled())
                {
                    return;
                }
                appConfig = (AppConfig) obj;
                appConfig.failureCount++;
                // Two calls run per check, so one failure alone reports nothing. Example: the
                // first call fails (count 1, silent); the second fails too (count 2), which ends
                // the check and reports onError.
                if (appConfig.failureCount >= 2)
                {
                    appConfig.inProgress = false;
                    NetworkCheckListener networkCheckListener = (NetworkCheckListener) appConfig.listener;
                    if (networkCheckListener != null)
                    {
                        networkCheckListener.onError();
                    }
                }
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 13:
                // Kind 13: on success the indicator is hidden, and an app in offline mode is
                // restarted from the activity held in cornerTreatments before the flag is cleared.
                // An unsuccessful response only hides the indicator and clears the flag.
                CallbackHolder callbackHolder = (CallbackHolder) target;
                SnackbarAnimator snackbarAnimator = (SnackbarAnimator) ((SnackbarAnimator) callbackHolder.target);
                if (response.isSuccessful()) {
                    MyApplication.instance.getClass();
                    SnackbarAnimator.toggleViews(false, (AVLoadingIndicatorView) snackbarAnimator.tempEdgePoints, (LinearLayout) snackbarAnimator.matrices);
                    MyApplication.instance.getClass();
                    if (MyApplication.isOfflineMode()) {
                        MyApplication.restartApp((Activity) snackbarAnimator.cornerTreatments);
                    }
                    MyApplication.isOffline = false;
                } else {
                    MyApplication.instance.getClass();
                    SnackbarAnimator.toggleViews(false, (AVLoadingIndicatorView) snackbarAnimator.tempEdgePoints, (LinearLayout) snackbarAnimator.matrices);
                    MyApplication.isOffline = false;
                }
                return;
            default:
                AppConfig appConfig = (AppConfig) target;
                if (response.isSuccessful()) {
                    // The first successful response cancels both calls, so the slower one ends in
                    // onFailure as cancelled and is ignored there.
                    AppUtils.cancelCalls((Call) appConfig.firstCall, (Call) appConfig.secondCall);
                    CheckNetworkConnectionResponse checkNetworkConnectionResponse = (CheckNetworkConnectionResponse) response.body();
                    // A missing body or a blank message means plain connectivity; a non-blank
                    // message is passed to the listener instead of onConnected.
                    if (checkNetworkConnectionResponse == null || !AppUtils.isNotBlank(checkNetworkConnectionResponse.getMessage())) {
                        NetworkCheckListener networkCheckListener = (NetworkCheckListener) appConfig.listener;
                        if (networkCheckListener != null) {
                            networkCheckListener.onConnected();
                        }
                    } else {
                        String message = checkNetworkConnectionResponse.getMessage();
                        NetworkCheckListener listener = (NetworkCheckListener) appConfig.listener;
                        if (listener != null) {
                            listener.onMessage(message);
                        }
                    }
                    appConfig.inProgress = false;
                    return;
                }
                // An unsuccessful HTTP status counts toward the same two-failure limit as a
                // network failure in onFailure.
                appConfig.failureCount++;
                if (appConfig.failureCount >= 2) {
                    appConfig.inProgress = false;
                    NetworkCheckListener networkCheckListener = (NetworkCheckListener) appConfig.listener;
                    if (networkCheckListener != null) {
                        networkCheckListener.onError();
                    }
                }
                return;
        }
    }

    @Override
    public void onLoadStarted() {
        // Hides the fragment's shimmer placeholder, using the same kind-to-fragment mapping as
        // onSearchGroupLoaded.
        switch (kind) {
            case 1:
                AlbumsFragment albumsFragment = (AlbumsFragment) target;
                AppUtils.hideShimmer(albumsFragment.rootView, albumsFragment.shimmerLayout);
                return;
            case 2:
                TracksFragment tracksFragment = (TracksFragment) target;
                AppUtils.hideShimmer(tracksFragment.rootView, tracksFragment.shimmerLayout);
                return;
            case 3:
                ArtistsFragment artistsFragment = (ArtistsFragment) target;
                AppUtils.hideShimmer(artistsFragment.rootView, artistsFragment.shimmerLayout);
                return;
            case 4:
                SearchResultsFragment searchResultsFragment = (SearchResultsFragment) target;
                AppUtils.hideShimmer(searchResultsFragment.rootView, searchResultsFragment.shimmerLayout);
                return;
            case 5:
                SearchGridFragment searchGridFragment = (SearchGridFragment) target;
                AppUtils.hideShimmer(searchGridFragment.rootView, searchGridFragment.shimmerLayout);
                return;
            default:
                SearchListFragment searchListFragment = (SearchListFragment) target;
                AppUtils.hideShimmer(searchListFragment.rootView, searchListFragment.shimmerLayout);
                return;
        }
    }

    @Override
    public void onLoadFailed() {
        // Shows the shimmer placeholder again, with the same kind-to-fragment mapping as
        // onLoadStarted.
        switch (kind) {
            case 1:
                AlbumsFragment albumsFragment = (AlbumsFragment) target;
                AppUtils.showShimmer(albumsFragment.rootView, albumsFragment.shimmerLayout);
                return;
            case 2:
                TracksFragment tracksFragment = (TracksFragment) target;
                AppUtils.showShimmer(tracksFragment.rootView, tracksFragment.shimmerLayout);
                return;
            case 3:
                ArtistsFragment artistsFragment = (ArtistsFragment) target;
                AppUtils.showShimmer(artistsFragment.rootView, artistsFragment.shimmerLayout);
                return;
            case 4:
                SearchResultsFragment searchResultsFragment = (SearchResultsFragment) target;
                AppUtils.showShimmer(searchResultsFragment.rootView, searchResultsFragment.shimmerLayout);
                return;
            case 5:
                SearchGridFragment searchGridFragment = (SearchGridFragment) target;
                AppUtils.showShimmer(searchGridFragment.rootView, searchGridFragment.shimmerLayout);
                return;
            default:
                SearchListFragment searchListFragment = (SearchListFragment) target;
                AppUtils.showShimmer(searchListFragment.rootView, searchListFragment.shimmerLayout);
                return;
        }
    }

    /**
     * Kind 14: the created object backs setFlags, setLinkUri, setExtras and build, all of which
     * cast it to ContentInfo.Builder.
     */
    public GenericCallback(ClipData clipData, int flags) {
        kind = 14;
        this.target = ContentInfoHelper.create(clipData, flags);
    }

    public void onMediaPicked(Intent intent)
    {
        // A multi-item pick arrives as ClipData, which takes precedence over the single URI in
        // getData. Items that validateMedia rejects (returns null) are dropped, and the listener
        // still receives the list even when it is empty.
        MediaPicker mediaPicker = (MediaPicker) target;
        ArrayList arrayList = new ArrayList();
        if (intent.getClipData() != null)
        {
            for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                Uri data = intent.getClipData().getItemAt(i).getUri();
                Media validateMedia = mediaPicker.validateMedia(MediaPicker.toMedia(data), data);
                if (validateMedia != null) {
                    arrayList.add(validateMedia);
                }
            }
        }
        else
        {
            Uri data2 = intent.getData();
            Media validateMedia2 = mediaPicker.validateMedia(MediaPicker.toMedia(data2), data2);
            if (validateMedia2 != null)
            {
                arrayList.add(validateMedia2);
            }
        }
        ((MediaListener) mediaPicker.callback).onListLoaded(arrayList);
    }

    @Override
    public void setLinkUri(Uri uri)
    {
        // Delegates to ContentInfoHelper on the builder held in target.
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) target, uri);
    }

    /**
     * Passes strArr as the arguments for the fixed selection "query = ?", with no sort order.
     * Returns null both when no client was acquired and when the remote call fails, so callers
     * must handle a null cursor.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String[] strArr) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, projection, "query = ?", strArr, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public void searchSubmit(String text) {
        if (!(target instanceof SearchBarHelper)) {
            search(text);
            return;
        }
        switch (kind) {
            case 0:
                // Kind 0 looks up the fragment tagged "search" in MainActivity and resets it only
                // when it is attached; when it is absent or detached, nothing happens.
                SearchFragment searchFragment = (SearchFragment) ((MainActivity) ((SearchBarHelper) target).activity).getSupportFragmentManager().findFragmentByTag("search");
                if (searchFragment != null && searchFragment.isAdded()) {
                    searchFragment.resetSearch();
                }
                return;
            default:
                SearchFragment.onQueryChanged((SearchFragment) target, text);
                return;
        }
    }

    /**
     * Hides the error text (visibility 8 is View.GONE) for any submitted text.
     */
    @Override
    public void onTextSubmitted(String text) {
        ((InputError) target).getTextViewError().setVisibility(8);
    }

    @Override
    public void onTextChanged(String text) {
        // Kind 0 resets the attached search fragment, as in searchSubmit; every other kind treats
        // target as a SearchFragment and passes the text to onQueryChanged.
        switch (kind) {
            case 0:
                SearchFragment searchFragment = (SearchFragment) ((MainActivity) ((SearchBarHelper) target).activity).getSupportFragmentManager().findFragmentByTag("search");
                if (searchFragment != null && searchFragment.isAdded()) {
                    searchFragment.resetSearch();
                }
                return;
            default:
                SearchFragment.onQueryChanged((SearchFragment) target, text);
                return;
        }
    }

    public void openCamera() {
        MediaPicker mediaPicker = (MediaPicker) target;
        // Photos go to a camera folder inside the external cache, created on first use.
        File file = new File(MyApplication.appContext.getExternalCacheDir(), "camera");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Timestamped names keep each capture distinct, for example IMG_1700000000000.jpg. Only
        // the URI is made here; no file is written.
        File file2 = new File(file, "IMG_" + System.currentTimeMillis() + ".jpg");
        Context context = MyApplication.appContext;
        // The authority is the package name plus ".provider" and must match the FileProvider
        // declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file2);
        Media validateMedia = mediaPicker.validateMedia(MediaPicker.toMedia(uri), uri);
        if (validateMedia != null) {
            ((MediaListener) mediaPicker.callback).onMediaSelected(validateMedia);
        }
    }

    @Override
    public void setExtras(Bundle extras)
    {
        // Delegates to ContentInfoHelper on the builder held in target.
        ContentInfoHelper.setExtras((ContentInfo.Builder) target, extras);
    }

    /** Kind 17: the queue restore failed, so nothing is loading any more. */
    @Override
    public void onError() {
        ((LocalTracksLoader) target).loading = false;
    }

    /** Live typing in the search bar: handled as a changed text. */
    @Override
    public void searchLive(String text) {
        // The bar's clear button: the history has nothing to reset; the results screen starts over.
        if (target instanceof SearchHistoryFragment) {
            return;
        }
        if (target instanceof SearchFragment) {
            ((SearchFragment) target).resetSearch();
            return;
        }
        // Any other target falls through to onTextChanged, where the kind decides between
        // resetting and re-querying.
        onTextChanged(text);
    }

    /** UserCollectionCallback's name for the options tap. */
    @Override
    public void showCollectionMenu(UserCollection userCollection, int position) {
        onCollectionOptionsClicked(userCollection, position);
    }

    /** UserCollectionCallback's name for the profile tap. */
    @Override
    public void showSocialProfile(SocialProfile socialProfile) {
        onProfileClicked(socialProfile);
    }
}
