/*
 * Receives API results for several screens and, per mode, writes the response into the target's
 * lists or fields. It also resets loading flags, shimmers and refresh indicators where the target
 * has them. onApiSuccess handles parsed results, and onSuccessWithoutBody, onMessage and
 * onHttpError handle the other outcomes the base class reports; each falls back to ApiCallback for
 * modes it does not handle. For the feed and collection modes, a successful page is saved under
 * its request URL, and a 403 response deletes that saved file.
 */
package ticket;

import app.callbacks.AppUtils;

import app.player.AdsPlaybackController;

import app.ui.DownloadListener;
import app.ui.BrilavioFeed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import net.welretro.android.activities.ReelsActivity;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.CustomDialogData;
import net.welretro.android.struct.CustomDialogsResponse;
import net.welretro.android.struct.GetAdvertisesResponse;
import net.welretro.android.struct.GetMelopostsResponse;
import net.welretro.android.struct.GetReelAdvertisesResponse;
import net.welretro.android.struct.GetTicketListResponse;
import net.welretro.android.struct.GetUserCollectionsResponse;
import net.welretro.android.struct.PlayerLimitationData;
import net.welretro.android.struct.ReelAdvertiseData;
import net.welretro.android.struct.TrackList;
import net.welretro.android.webservice.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

import app.dialogs2.ForwardingCallback;

import app.database.TrackLoader;

import app.files.StorageUtils;

import app.ui.content.UserCollectionLoader;

import app.dialogs2.CollectionNameDialog;

import app.playback.PlaybackQueueManager;

import prompts.CustomDialogController;

/**
 * One callback type serves several screens, and mode selects how target is cast and which fields
 * change. Mode 0 expects a TicketListFragment, 1 a CustomDialogController, 2 an
 * AdsPlaybackController, 3 a TrackLoader, 4 a BrilavioFeed and 5 a ReelsActivity. Any other value
 * expects a UserCollectionLoader. A mismatched target throws ClassCastException.
 */
public final class ResponseCallback extends ApiCallback
{
    public final int mode;
    // the object notified of the result; its type depends on mode
    public final Object target;
    /**
     * Its meaning depends on mode. Mode 0 clears the ticket list before adding the page, modes 2
     * and 5 start ad playback, and modes 1, 3, 4 and the default pass it on to the target.
     */
    public final boolean append;

    public ResponseCallback(Object target, boolean append, int mode) {
        super();
        this.mode = mode;
        this.target = target;
        this.append = append;
    }

    /**
     * Mode 1 shows the custom dialog carried in the error part of the body when there is one.
     * Other modes, and mode 1 without such a dialog, get the base handling. Mode 4 also refreshes
     * the feed's empty state and calls its listener's onError.
     */
    @Override
    public void onSuccessWithoutBody(Call call, Response response) {
        switch (mode) {
            case 1:
                CustomDialogData customDialogData;
                // The body is cast to ApiResponse. A null error leaves customDialogData null,
                // which leads to the base handling.
                if (((ApiResponse)response.body()).getError() != null)
                    customDialogData = ((ApiResponse)response.body()).getError().getCustomDialogData();
                else {
                    customDialogData = null;
                }
                CustomDialogController controller = (CustomDialogController) this.target;
                if (customDialogData != null)
                    controller.showDialog(customDialogData);
                else {
                    super.onSuccessWithoutBody(call, response);
                }
                break;
            case 4:
                super.onSuccessWithoutBody(call, response);
                BrilavioFeed brilavioFeed = (BrilavioFeed)this.target;
                BrilavioFeed.updateEmptyState(brilavioFeed);
                DownloadListener downloadListener = brilavioFeed.listener;
                if (downloadListener != null)
                    downloadListener.onError();
                break;
            default:
                super.onSuccessWithoutBody(call, response);
                break;
        }
    }

    @Override
    public void onMessage(String s) {
        // Resets the target after a message. Tickets stop their shimmer, progress and refresh;
        // mode 1 calls onLoadFailed; mode 2 clears adRequested; mode 4 updates the empty state and
        // calls onError; mode 5 clears isFetching; mode 6 hides its shimmer and progress. Mode 3
        // and unknown modes do nothing.
        switch (mode) {
            case 0:
                TicketListFragment ticketListFragment = (TicketListFragment) this.target;
                ticketListFragment.loading = false;
                ShimmerFrameLayout shimmerFrameLayout = ticketListFragment.shimmerLayout;
                // The shimmer and swipe layouts come from findViewById, so they are null-checked
                // before use.
                if (ticketListFragment.shimmerLayout != null)
                {
                    AppUtils.hideShimmer(ticketListFragment.rootView, shimmerFrameLayout);
                }
                AppUtils.setProgressVisible(ticketListFragment.rootView, false);
                SwipeRefreshLayout swipeRefreshLayout = ticketListFragment.swipeRefresh;
                if (ticketListFragment.swipeRefresh != null)
                {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            case 1:
                ((CustomDialogController)this.target).onLoadFailed();
                break;
            case 2:
                ((AdsPlaybackController)this.target).adRequested = false;
                break;
            case 4:
                BrilavioFeed brilavioFeed = (BrilavioFeed) this.target;
                BrilavioFeed.updateEmptyState(brilavioFeed);
                DownloadListener downloadListener = brilavioFeed.listener;
                if (brilavioFeed.listener != null)
                {
                    downloadListener.onError();
                }
                break;
            case 5:
                ((ReelsActivity) this.target).isFetching = false;
                break;
            case 6:
                UserCollectionLoader userCollectionLoader = (UserCollectionLoader) this.target;
                userCollectionLoader.loading = false;
                AppUtils.hideShimmer(userCollectionLoader.rootView, userCollectionLoader.shimmerLayout);
                AppUtils.setProgressVisible(userCollectionLoader.rootView, false);
                AppUtils.hideShimmer(userCollectionLoader.rootView, userCollectionLoader.shimmerLayout);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpError(Call call, Response response) {
        // For modes 4 and 6, a 403 deletes the file saved for this request, keyed by the MD5 of
        // the full request URL, and then calls the listener's onStart or onLoadStart. Any other
        // code or mode uses the base handling.
        switch (mode) {
            case 4:
                if (response.code() == 403) {
                    // 403 Forbidden
                    StorageUtils.deleteRequestFile(StorageUtils.md5(call.request().url().toString()));
                    if (((BrilavioFeed)this.target).listener != null)
                        ((BrilavioFeed)this.target).listener.onStart();
                } else {
                    super.onHttpError(call, response);
                }
                break;
            case 6:
                if (response.code() == 403) {
                    // 403 Forbidden
                    StorageUtils.deleteRequestFile(StorageUtils.md5(call.request().url().toString()));
                    ((UserCollectionLoader)this.target).listener.onLoadStart();
                } else {
                    super.onHttpError(call, response);
                }
                break;
            default:
                super.onHttpError(call, response);
                break;
        }
    }

    @Override
    public final void onApiSuccess(Call call, Response response) {
        switch (mode) {
            // TicketListFragment
            case 0:
                // Mode 0. With append true, as passed by a pull-to-refresh through
                // invalidateCache, the old tickets are dropped first. With false the page is added
                // after them, so 10 shown tickets plus an empty page still count as non-empty.
                stopLoading(false);
                TicketListFragment ticketListFragment = (TicketListFragment) this.target;
                // The result is cast to GetTicketListResponse, and any other result type throws
                // ClassCastException.
                GetTicketListResponse ticketListResponse = (GetTicketListResponse)((ApiResponse)response.body()).getResult();
                ArrayList items = ticketListFragment.items;
                boolean pendingRefresh = this.append;
                if (pendingRefresh)
                {
                    items.clear();
                }
                // isEnd() is stored in the fragment's pendingRefresh exactly as returned, with no
                // inversion.
                boolean hasMore = ticketListResponse.isEnd();
                ticketListFragment.pendingRefresh = hasMore;
                items.addAll(ticketListResponse.getTickets());
                // An empty list shows emptyLayout and hides emptyText, and a non-empty list does
                // the reverse. The collapse flags follow the same choice.
                if (items.size() == 0)
                {
                    ticketListFragment.emptyLayout.setVisibility(View.VISIBLE);
                    ticketListFragment.emptyText.setVisibility(View.GONE);
                    AppUtils.setCollapseFlags(true, ticketListFragment.toolbarLayout);
                }
                else {
                    ticketListFragment.emptyLayout.setVisibility(View.GONE);
                    ticketListFragment.emptyText.setVisibility(View.VISIBLE);
                    AppUtils.setCollapseFlags(false, ticketListFragment.toolbarLayout);
                }
                ticketListFragment.adapter.notifyDataSetChanged();
                ticketListFragment.loading = false;
                ShimmerFrameLayout shimmerFrameLayout = ticketListFragment.shimmerLayout;
                if (ticketListFragment.shimmerLayout != null)
                {
                    AppUtils.hideShimmer(ticketListFragment.rootView, shimmerFrameLayout);
                }
                AppUtils.setProgressVisible(ticketListFragment.rootView, false);
                SwipeRefreshLayout swipeRefreshLayout = ticketListFragment.swipeRefresh;
                if (ticketListFragment.swipeRefresh != null)
                {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            // CustomDialogController
            case 1:
                stopLoading(false);
                CustomDialogData customDialogData;
                // A null result passes null dialog data to onDialogLoaded rather than skipping the
                // call.
                if (((ApiResponse)response.body()).getResult() != null)
                    customDialogData = ((CustomDialogsResponse)((ApiResponse)response.body()).getResult()).getCustomDialog();
                else {
                    customDialogData = null;
                }
                CustomDialogController controller = (CustomDialogController) this.target;
                boolean willRetry = this.append;
                controller.onDialogLoaded(willRetry, customDialogData);
                break;
            // AdsPlaybackController
            case 2:
                AdsPlaybackController adsPlaybackController = (AdsPlaybackController)this.target;
                stopLoading(false);
                GetAdvertisesResponse getAdvertisesResponse = (GetAdvertisesResponse)((ApiResponse)response.body()).getResult();
                // A null result leaves the player's queue as it was, but adRequested is still
                // cleared below.
                if (getAdvertisesResponse != null)
                {
                    List<PlayerLimitationData> list = (List)getAdvertisesResponse.getAdvertises();
                    PlaybackQueueManager playbackQueueManager = adsPlaybackController.player;
                    // The new ads replace the queue, and the index, pending URL and last play time
                    // are reset together, so playback started below begins at index 0.
                    playbackQueueManager.trackItems = (List) list;
                    playbackQueueManager.pendingIndex = 0;
                    playbackQueueManager.pendingUrl = null;
                    playbackQueueManager.lastPlayTime = System.currentTimeMillis();
                    // append decides whether the new queue starts playing now or waits.
                    if (this.append)
                    {
                        adsPlaybackController.startAdsPlayback();
                    }
                }
                adsPlaybackController.adRequested = false;
                break;
            // TrackLoader
            case 3:
                // Mode 3 passes the TrackList result, append and 0 to showTrackMenu.
                TrackList trackList = (TrackList) ((ApiResponse) response.body()).getResult();
                ((TrackLoader) this.target).showTrackMenu(trackList, this.append, 0);
                break;
            // BrilavioFeed
            case 4:
                BrilavioFeed brilavioFeed = (BrilavioFeed) this.target;
                stopLoading(false);
                GetMelopostsResponse getMelopostsResponse = (GetMelopostsResponse)((ApiResponse)response.body()).getResult();
                // A response is applied and saved only when StorageUtils.hasChanged reports it as
                // different for this URL. An unchanged one skips straight to updating
                // scrollOffset.
                if (StorageUtils.hasChanged(getMelopostsResponse, call.request().url().toString()))
                {
                    // When the feed holds more items than scrollOffset, for example 30 against 20,
                    // truncateList receives 20 and the list before the new page is applied.
                    if (brilavioFeed.meloposts.size() > brilavioFeed.scrollOffset)
                        StorageUtils.truncateList(brilavioFeed.scrollOffset, brilavioFeed.meloposts);
                    BrilavioFeed.applyResponse(brilavioFeed, getMelopostsResponse, this.append);
                    StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(getMelopostsResponse));
                }
                // scrollOffset ends equal to the feed size whether or not the response was
                // applied.
                brilavioFeed.scrollOffset = brilavioFeed.meloposts.size();
                BrilavioFeed.updateEmptyState(brilavioFeed);
                if (brilavioFeed.listener != null)
                {
                    brilavioFeed.listener.onFailure();
                }
                break;
            // ReelsActivity
            case 5:
                ReelsActivity reelsActivity = (ReelsActivity) this.target;
                stopLoading(false);
                GetReelAdvertisesResponse getReelAdvertisesResponse = (GetReelAdvertisesResponse)((ApiResponse)response.body()).getResult();
                // A null result keeps the old ad cache, and isFetching is cleared either way.
                if (getReelAdvertisesResponse != null)
                {
                    List<ReelAdvertiseData> list = (List)getReelAdvertisesResponse.getReelAdvertises();
                    reelsActivity.adCache.advertises = list;
                    if (this.append)
                    {
                        reelsActivity.startAdPlayback();
                    }
                }
                reelsActivity.isFetching = false;
                break;
            // UserCollectionLoader
            default:
                UserCollectionLoader userCollectionLoader = (UserCollectionLoader) this.target;
                stopLoading(false);
                GetUserCollectionsResponse getUserCollectionsResponse = (GetUserCollectionsResponse)((ApiResponse)response.body()).getResult();
                // This follows the same pattern as mode 4, with page in place of scrollOffset. A
                // changed response passes page to truncateList when the list is longer, is
                // appended, and is saved as JSON under the URL; page then becomes the list size.
                if (StorageUtils.hasChanged(getUserCollectionsResponse, call.request().url().toString()))
                {
                    if (userCollectionLoader.collections.size() > userCollectionLoader.page)
                        StorageUtils.truncateList(userCollectionLoader.page, userCollectionLoader.collections);
                    UserCollectionLoader.appendCollections(userCollectionLoader, getUserCollectionsResponse, this.append);
                    StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(getUserCollectionsResponse));
                }
                userCollectionLoader.page = userCollectionLoader.collections.size();
                // When notifyAdapter is set and collections is empty after this load, a
                // CollectionNameDialog opens with the loader's items as trackIds. It is shown only
                // if the host activity and its FragmentManager exist.
                if (userCollectionLoader.notifyAdapter && userCollectionLoader.collections.size() == 0L)
                {
                    CollectionNameDialog collectionNameDialog = new CollectionNameDialog();
                    collectionNameDialog.listener = new ForwardingCallback(userCollectionLoader, 10);
                    Bundle bundle = new Bundle();
                    bundle.putIntegerArrayList("trackIds", userCollectionLoader.items);
                    collectionNameDialog.setArguments(bundle);
                    FragmentActivity host = userCollectionLoader.host;
                    FragmentManager fragmentManager = null;
                    if (userCollectionLoader.host != null)
                    {
                        fragmentManager = host.getSupportFragmentManager();
                    }
                    if (fragmentManager != null)
                    {
                        collectionNameDialog.show(fragmentManager, collectionNameDialog.getTag());
                    }
                }
                userCollectionLoader.loading = false;
                AppUtils.hideShimmer(userCollectionLoader.rootView, userCollectionLoader.shimmerLayout);
                AppUtils.setProgressVisible(userCollectionLoader.rootView, false);
                AppUtils.hideShimmer(userCollectionLoader.rootView, userCollectionLoader.shimmerLayout);
                break;
        }
    }

}
