/*
 * Routes each RecyclerView scroll callback to one behaviour chosen by the integer type fixed at
 * construction, casting the untyped target to the class that behaviour expects. Several list
 * screens use it for endless paging: after each scroll they read the last completely visible
 * position and, when five or fewer items remain past it and their end or busy flag allows, ask for
 * the next page starting at the current item count, then update the scroll-to-top control. Type 4
 * handles video playback and preloading in a reel list, type 5 keeps lyric navigation and line
 * offsets in step, and type 11 recomputes fast-scroll thumb geometry. A type paired with the wrong
 * target fails with a ClassCastException on the first event.
 */
package app.search;

import app.callbacks.AppUtils;

import app.ui.BrilavioFeed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

import net.welretro.android.activities.DownloadManagerActivity;
import net.welretro.android.activities.ManageGiftSubscriptionsActivity;
import net.welretro.android.activities.QueueListActivity;
import net.welretro.android.activities.ReelsActivity;
import net.welretro.android.player.ExoPlayerRecyclerView;
import net.welretro.android.struct.Reel;

import app.dialogs2.AddTracksDialog;

import app.screens.SocialListFragment;

import lyrics.LyricsSyncController;

import app.playback.PlaybackQueueManager;

import app.ui.content.UserCollectionLoader;

import ticket.TicketListFragment;

/**
 * Scroll listener shared by several screens. The {@code type} value selects which target's
 * paging or scroll-tracking behaviour runs for each scroll event.
 */
public final class PagingScrollListener extends RecyclerView.OnScrollListener {

	/** Identifies which scroll behaviour this instance delegates to. */
	public final int type;

	/** Parent instance whose fields and methods this listener coordinates. */
	public final Object target;

	/** Builds a scroll listener that delegates to the given target. */
	public PagingScrollListener(Object target, int type) {
		super();
		// Both fields are final, so one listener keeps one behaviour and one target for its
		// lifetime; switching behaviour means adding a new listener.
		this.type = type;
		this.target = target;
	}

	/** Updates the target when the scroll state changes. */
	@Override
	public void onScrollStateChanged(RecyclerView view, int scrollState) {
		// Only types 4 and 5 react to scroll state changes; every other type ignores them.
		switch (type) {
			case 4:
				ExoPlayerRecyclerView exoRecyclerView = (ExoPlayerRecyclerView) target;
				// State 0 is RecyclerView.SCROLL_STATE_IDLE, so the player is reattached only once
				// scrolling settles; the first flag is true only when the list can no longer
				// scroll down, that is, when it rests at the bottom.
				if (scrollState == 0) {
					if (!view.canScrollVertically(1)) {
						exoRecyclerView.attachPlayerToCurrent(true, false);
					} else {
						exoRecyclerView.attachPlayerToCurrent(false, false);
					}
				}
				break;
			case 5:
				LyricsSyncController lyricsSyncController = (LyricsSyncController) target;
				// Direction 1 checks downward and -1 upward scrolling, so the next control is
				// disabled at the last lyric line and the previous control at the first.
				if (!view.canScrollVertically(1)) {
					lyricsSyncController.controls.setNextEnabled(false);
				} else {
					lyricsSyncController.controls.setNextEnabled(true);
				}
				if (!view.canScrollVertically(-1)) {
					lyricsSyncController.controls.setPreviousEnabled(false);
				} else {
					lyricsSyncController.controls.setPreviousEnabled(true);
				}
		}
	}

	/** Dispatches scroll events to the appropriate handler based on type. */
	@Override
	public final void onScrolled(RecyclerView view, int dx, int dy) {
		switch (type) {
			case 0:
				LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
				SearchTracksFragment searchTracksFmg = (SearchTracksFragment) target;
				searchTracksFmg.lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
				// Example: with 40 items and last fully visible position 36, 40 - 36 = 4 <= 5, so
				// the next page is requested from offset 40 unless the loader has set isEnd.
				if (searchTracksFmg.items.size() - searchTracksFmg.lastVisiblePosition <= 5 && !searchTracksFmg.loader.isEnd) {
					// The offset is the current item count, so the loader continues after the rows
					// already shown; this call passes true as the third argument, while the first
					// search passes false.
					searchTracksFmg.loader.search(searchTracksFmg.items.size(), searchTracksFmg.query, true);
				}
				// Runs on every scroll event whether or not a page was requested, with no app bar.
				AppUtils.setupScrollToTop(searchTracksFmg.rootView, view, null, 12);
				break;
			case 1:
				LinearLayoutManager layoutManager2 = (LinearLayoutManager) view.getLayoutManager();
				SearchGridFragment2 searchGridFmg = (SearchGridFragment2) target;
				searchGridFmg.lastVisiblePosition = layoutManager2.findLastCompletelyVisibleItemPosition();
				// findLastCompletelyVisibleItemPosition returns -1 when no row is fully visible,
				// so with 3 items the check is 3 - (-1) = 4 <= 5 and a page is still requested.
				if (searchGridFmg.items.size() - searchGridFmg.lastVisiblePosition <= 5 && !searchGridFmg.loader.isEnd) {
					searchGridFmg.loader.search(searchGridFmg.items.size(), searchGridFmg.query, true);
				}
				AppUtils.setupScrollToTop(searchGridFmg.rootView, view, null, 12);
				break;
			case 2:
				// Unlike types 0 and 1, the position stays local and is not written back to the
				// fragment.
				int lastVisibleItem = ((LinearLayoutManager) ((TicketListFragment) target).recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
				TicketListFragment ticketFragment = (TicketListFragment) target;
				// pendingRefresh is the busy guard here; no further page is requested while it is
				// set.
				if (ticketFragment.items.size() - lastVisibleItem <= 5 && !ticketFragment.pendingRefresh) {
					ticketFragment.loadTickets(ticketFragment.items.size(), false, true, false);
				}
				// Passes the fragment's app bar to the scroll-to-top setup, unlike types 0, 1 and
				// 3.
				AppUtils.setupScrollToTop(ticketFragment.rootView, view, ticketFragment.appBar, 12);
				break;
			case 3:
				int lastVisibleItem2 = ((LinearLayoutManager) ((SocialListFragment) target).recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
				SocialListFragment contentFragment = (SocialListFragment) target;
				// loading blocks a new page request while it is set, so repeated scroll events do
				// not stack requests.
				if (contentFragment.items.size() - lastVisibleItem2 <= 5 && !contentFragment.loading) {
					contentFragment.loadPage(contentFragment.items.size(), false, true);
				}
				AppUtils.setupScrollToTop(contentFragment.rootView, view, null, 12);
				break;
			case 4:
				ExoPlayerRecyclerView exoRecyclerView = (ExoPlayerRecyclerView) target;
				// A scroll event with dy 0, such as the one RecyclerView sends after a layout
				// pass, reattaches the player without the at-bottom flag.
				if (dy == 0) {
					exoRecyclerView.attachPlayerToCurrent(false, false);
				}
				int invalidPosition = ExoPlayerRecyclerView.INVALID_POSITION;
				int firstVisibleItemPosition = ((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();
				int lastVisibleItemPosition = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
				// findFirstVisibleItemPosition and findLastVisibleItemPosition count partly
				// visible rows, so a reel that is only half on screen keeps playing; it pauses
				// only once fully outside the range.
				if (exoRecyclerView.playPosition < firstVisibleItemPosition || exoRecyclerView.playPosition > lastVisibleItemPosition) {
					exoRecyclerView.pausePlayer();
				}
				if ((LinearLayoutManager) view.getLayoutManager() != null) {
					int targetPosition = ExoPlayerRecyclerView.findTargetPosition(exoRecyclerView);
					int nextPosition = -1;
					// Scroll direction picks the neighbour to preload. With target 3 and 10 reels,
					// dy > 0 gives 4 and dy < 0 gives 2. Near the ends the index is clamped, so
					// target 9 scrolling down stays at 9. A negative target or dy 0 leaves
					// nextPosition at -1, which skips preloading.
					if (targetPosition >= 0) {
						if (dy > 0) {
							nextPosition = Math.min(targetPosition + 1, exoRecyclerView.reels.size() - 1);
						} else if (dy < 0) {
							nextPosition = Math.max(targetPosition - 1, 0);
						}
					}
					// Also rejects an empty reel list, where the clamp to size - 1 yields -1.
					if (nextPosition >= 0 && nextPosition < exoRecyclerView.reels.size()) {
						exoRecyclerView.scheduleDelayedPreload(nextPosition);
						// Collects cache keys for a window of up to five reels starting at
						// nextPosition; with nextPosition 8 and 10 reels the window holds only 8
						// and 9. Null reels add no key.
						HashSet hashSet = new HashSet();
						int min = Math.min(exoRecyclerView.reels.size(), nextPosition + 5);
						for (int index = nextPosition; index < min; index++) {
							Reel reel = (Reel) exoRecyclerView.reels.get(index);
							if (reel != null) {
								hashSet.add(ExoPlayerRecyclerView.buildReelCacheKey(reel));
							}
						}
						// Cancel pending preloads for reels outside the upcoming window.
						Iterator it = ((ConcurrentHashMap) exoRecyclerView.preloader.futures).entrySet().iterator();
						while (it.hasNext()) {
							Map.Entry<String, Future<?>> future = (Map.Entry) it.next();
							// Futures whose key falls inside the window keep running; cancel(true)
							// may also interrupt a preload that has already started.
							if (!hashSet.contains((String) future.getKey())) {
								Future<?> future2 = (Future) future.getValue();
								if (future2 != null) {
									future2.cancel(true);
								}
							}
						}
						// Called after the cancellation pass, so nothing it schedules is swept by
						// that pass.
						exoRecyclerView.preloadReels(nextPosition);
					}
				}
				break;
			case 5:
				LyricsSyncController lyricsSyncController = (LyricsSyncController) target;
				LinearLayoutManager layoutManager3 = (LinearLayoutManager) lyricsSyncController.lyricsList.getLayoutManager();
				lyricsSyncController.visibleLineCount = layoutManager3.findFirstVisibleItemPosition();
				int abs = Math.abs(layoutManager3.findLastVisibleItemPosition() - lyricsSyncController.visibleLineCount) / 2;
				// lineOffset is set once, on the first event with a non-zero half-span, and this
				// listener never changes it afterwards.
				if (lyricsSyncController.lineOffset == 0 && abs != 0) {
					lyricsSyncController.lineOffset = abs;
				}
				break;
			case 6:
				LinearLayoutManager layoutManager4 = (LinearLayoutManager) view.getLayoutManager();
				BrilavioFeed brilavioFeed = (BrilavioFeed) target;
				// The last fully visible position is stored in page and compared against meloposts
				// for the five-item threshold. This type passes 4 to the scroll-to-top setup,
				// where other types pass 12 or 5.
				brilavioFeed.page = layoutManager4.findLastCompletelyVisibleItemPosition();
				if (brilavioFeed.meloposts.size() - brilavioFeed.page <= 5 && !brilavioFeed.isEnd) {
					brilavioFeed.loadPage(brilavioFeed.meloposts.size(), false, true, false);
				}
				AppUtils.setupScrollToTop(brilavioFeed.rootView, view, brilavioFeed.appBar, 4);
				break;
			case 7:
				int defaultMode = DownloadManagerActivity.DEFAULT_MODE;
				// This type only updates the scroll-to-top control, taking the root view from the
				// activity; no paging happens.
				AppUtils.setupScrollToTop(AppUtils.getRootView2(((DownloadManagerActivity) target).activity), view, null, 12);
				break;
			case 8:
				int lastVisibleItem5 = ((LinearLayoutManager) view.getLayoutManager()).findLastCompletelyVisibleItemPosition();
				ManageGiftSubscriptionsActivity subscriptionsActivity = (ManageGiftSubscriptionsActivity) target;
				// firstLoad is the guard, so no page is requested while it is set; the next page
				// starts at the current subscription count.
				if (subscriptionsActivity.subscriptions.size() - lastVisibleItem5 <= 5 && !subscriptionsActivity.firstLoad) {
					subscriptionsActivity.loadSubscriptions(subscriptionsActivity.subscriptions.size(), false, false, true);
				}
				AppUtils.setupScrollToTop(AppUtils.getRootView2(subscriptionsActivity.activity), view, subscriptionsActivity.appBar, 5);
				break;
			case 9:
				QueueListActivity queueListActivity = (QueueListActivity) target;
				queueListActivity.selectedPosition = ((LinearLayoutManager) queueListActivity.queueRecycler.getLayoutManager()).findLastCompletelyVisibleItemPosition();
				// Near the end of the displayed queue, with the track list not at its end, this
				// type calls requestAd on the playback manager instead of loading a page.
				if (queueListActivity.playbackManager.displayItems.size() - queueListActivity.selectedPosition <= 5 && !queueListActivity.playbackManager.trackList.isEnd()) {
					PlaybackQueueManager playbackQueueManager = queueListActivity.playbackManager;
					if (playbackQueueManager != null) {
						playbackQueueManager.requestAd(AppUtils.getRootView2(queueListActivity.activity), false);
					}
				}
				// The root view comes from the window's decor view rather than from
				// AppUtils.getRootView2.
				AppUtils.setupScrollToTop(queueListActivity.getWindow().getDecorView().getRootView(), view, null, 12);
				break;
			case 10:
				ReelsActivity reelsActivity = (ReelsActivity) target;
				reelsActivity.reelIndex = ((LinearLayoutManager) reelsActivity.reelsRecyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
				// isPlaybackEnabled is the guard for loading more reels; reelIndex keeps the last
				// fully visible position.
				if (reelsActivity.reels.size() - reelsActivity.reelIndex <= 5 && !reelsActivity.isPlaybackEnabled) {
					reelsActivity.loadReels(reelsActivity.reels.size(), true, false);
				}
				break;
			case 11:
				FastScroller fastScroller = (FastScroller) target;
				int scrollOffsetHorizontal = view.computeHorizontalScrollOffset();
				int computeVerticalOffset = view.computeVerticalScrollOffset();
				int minimumRange = fastScroller.mScrollbarMinimumRange;
				int computeVerticalScrollRange = fastScroller.mRecyclerView.computeVerticalScrollRange();
				int viewHeight = fastScroller.mRecyclerViewHeight;
				// A vertical bar is needed only when content is taller than the view and the view
				// is at least mScrollbarMinimumRange tall; for example, range 3000 with height
				// 1000 needs one if the minimum is at most 1000. The horizontal check below
				// follows the same rule.
				fastScroller.mNeedVerticalScrollbar = computeVerticalScrollRange - viewHeight > 0 && viewHeight >= minimumRange;
				int computeHorizontalScrollRange = fastScroller.mRecyclerView.computeHorizontalScrollRange();
				int viewWidth = fastScroller.mRecyclerViewWidth;
				fastScroller.mNeedHorizontalScrollbar = computeHorizontalScrollRange - viewWidth > 0 && viewWidth >= minimumRange;
				boolean needVertical = fastScroller.mNeedVerticalScrollbar;
				if (!needVertical && !fastScroller.mNeedHorizontalScrollbar) {
					// When neither bar is needed the state drops to 0, and setState is called only
					// if the state actually changes.
					if (fastScroller.mState != 0) {
						fastScroller.setState(0);
					}
				} else {
					if (needVertical) {
						// The thumb centre maps the middle of the viewport onto the track. With
						// offset 500, height 1000 and range 4000, centre = (500 + 500) * 1000 /
						// 4000 = 250 and thumb height = min(1000, 1000 * 1000 / 4000) = 250.
						fastScroller.mVerticalThumbCenterY = (int) (((computeVerticalOffset + (viewHeight / 2.0f)) * viewHeight) / computeVerticalScrollRange);
						fastScroller.mVerticalThumbHeight = Math.min(viewHeight, (viewHeight * viewHeight) / computeVerticalScrollRange);
					}
					if (fastScroller.mNeedHorizontalScrollbar) {
						fastScroller.mHorizontalThumbCenterX = (int) (((scrollOffsetHorizontal + (viewWidth / 2.0f)) * viewWidth) / computeHorizontalScrollRange);
						fastScroller.mHorizontalThumbWidth = Math.min(viewWidth, (viewWidth * viewWidth) / computeHorizontalScrollRange);
					}
					int state = fastScroller.mState;
					// States 0 and 1 move to 1; any other state is left as it is.
					if (state == 0 || state == 1) {
						fastScroller.setState(1);
					}
				}
				break;
			default:
				// Every type not listed above, negative values included, is treated as an
				// AddTracksDialog; paging here checks only the loader's isEnd flag.
				AddTracksDialog addTracksDialog = (AddTracksDialog) target;
				int lastVisibleItem10 = ((LinearLayoutManager) addTracksDialog.tracksList.getLayoutManager()).findLastCompletelyVisibleItemPosition();
				if (addTracksDialog.items.size() - lastVisibleItem10 <= 5) {
					UserCollectionLoader userCollectionLoader = addTracksDialog.loader;
					if (!userCollectionLoader.isEnd) {
						userCollectionLoader.loadPage(addTracksDialog.items.size(), false, true);
					}
				}
				AppUtils.setupScrollToTop(addTracksDialog.rootView, view, null, 12);
		}
	}
}
