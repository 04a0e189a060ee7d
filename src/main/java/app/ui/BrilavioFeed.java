/*
 * Drives a paged, vertically scrolling list of Brilavio items. setupAdapter binds an
 * ElementAdapter over the meloposts list and adds a paging scroll listener. loadPage fetches a
 * page for the current type, hashtag and social token: it first shows any stored copy of that
 * request, then enqueues the network call with a callback built with removeBefore. applyResponse
 * merges a response into the list and reapplies playback state, and updateEmptyState ends a load
 * and picks the empty or error view. Item clicks from the adapter go to ActionCommand, the
 * fragment navigator or a share activity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.commands.ActionCommand;
import app.callbacks.AppUtils;
import app.files.StorageUtils;
import app.player.AboutUsLoader;
import app.playback.PlaybackQueueManager;
import app.screens.EventDispatcher;
import app.search.CallbackHolder;
import app.search.PagingScrollListener;
import app.models.DownloadProgress;
import app.ui.adapter.BrilavioActionListener;
import app.ui.adapter.BrilavioViewHolder;
import app.ui.lists.ElementAdapter;
import app.ui2.FragmentNav;
import net.welretro.android.R;
import net.welretro.android.activities.brilavioActivities.ShareBrilavioActivity;
import net.welretro.android.struct.GetMelopostsResponse;
import net.welretro.android.struct.Hashtag;
import net.welretro.android.struct.Brilavio;
import net.welretro.android.webservice.ApiClient;
import okhttp3.HttpUrl;
import ticket.ResponseCallback;

public final class BrilavioFeed implements BrilavioActionListener {
    public final androidx.fragment.app.FragmentActivity activity;
    public final View rootView;
    public final androidx.fragment.app.FragmentManager fragmentManager;
    public final DownloadListener listener;
    public ElementAdapter adapter;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final LinearLayout errorView;
    public final AppBarLayout appBar;
    public int page = 0;
    public String type;
    /**
     * Taken from each applied response and passed along with the track list when playback starts,
     * so the player knows whether more pages exist.
     */
    public Boolean isEnd = false;
    /**
     * Set by loadPage and cleared in updateEmptyState; while it is true, loadPage returns at once,
     * so pages cannot load on top of each other.
     */
    public boolean loading = false;
    public int scrollOffset = 0;
    public final ActionCommand actionHandler;
    /**
     * Both default to empty strings and go into every page request and into the play parameters.
     */
    public String hashtag = "", socialToken = "";
    /**
     * These two flags choose which loader loadPage shows while the network call runs.
     */
    public boolean fromCache = false;
    public Boolean fromCacheFlag = false;
    /**
     * The adapter holds this same list instance, so applyResponse changes it in place instead of
     * replacing it.
     */
    public final ArrayList meloposts = new ArrayList();
    /**
     * Item id to scroll to once it appears in the list; 0 means no selection, and applyResponse
     * resets it to 0 after scrolling.
     */
    public int selectedId = 0;
    /**
     * Latest playback state, copied into the matching item each time a response is applied.
     */
    public DownloadProgress playingState;
    public final PlaybackQueueManager session = PlaybackQueueManager.getInstance();
    /**
     * One map reused for every play request; onPlayClick clears it first, so no keys carry over
     * from an earlier call.
     */
    public final HashMap params = new HashMap();

    public BrilavioFeed(androidx.fragment.app.FragmentActivity activity, Fragment fragment, View rootView, DownloadListener listener) {
        this.activity = activity;
        this.rootView = rootView;
        this.listener = listener;
        // The host fragment's child manager is used both for the item menu and for opening profile
        // and hashtag screens.
        this.fragmentManager = FragmentNav.getHostFragment(fragment).getChildFragmentManager();
        this.recyclerView = rootView.findViewById(R.id.rvActivityBrilavioFeed);
        this.emptyView = rootView.findViewById(R.id.llActivityBrilavioFeedEmpty);
        this.errorView = rootView.findViewById(R.id.llActivityBrilavioFeedError);
        this.appBar = rootView.findViewById(R.id.appBarActivityBrilavioFeed);
        this.actionHandler = new ActionCommand(activity, new CallbackHolder(this,25) , 15, false);
        // The observer is registered against the fragment's view lifecycle owner, not against the
        // fragment itself.
        PlaybackQueueManager.getInstance().playbackProgress.observe(fragment.getViewLifecycleOwner(), new EventDispatcher(this,1));
    }

    public final void setupAdapter() {
        // The adapter is given meloposts directly, so nothing it shows is copied; it must be set
        // before applyResponse runs, since applyResponse uses it.
        this.adapter = new ElementAdapter(this.activity, "vertical_with_background", this.meloposts, this);
        androidx.datastore.preferences.protobuf.J_2.r(this.recyclerView, 1);
        this.recyclerView.setAdapter(this.adapter);
        PagingScrollListener paging = new PagingScrollListener(this,6);
        this.recyclerView.addOnScrollListener(paging);
    }

    /** Same as loadPage, under the name the refresh listener calls. */
    public final void load(int newPage, boolean fromCacheFlag, boolean fromCache, boolean removeBefore) {
        loadPage(newPage, fromCacheFlag, fromCache, removeBefore);
    }

    public final void loadPage(int newPage, boolean fromCacheFlag, boolean fromCache, boolean removeBefore) {
        // A second call during a load is dropped, not queued, so a caller that needs the newer
        // page must retry after the load ends.
        if (loading) {
            return;
        }
        this.fromCache = fromCache;
        this.fromCacheFlag = fromCacheFlag;
        this.loading = true;
        // This Call is built only to get its request URL, which is the key for the stored
        // response; a fresh Call is built for the network request below.
        HttpUrl url = ApiClient.
                getApiService().
                getMeloposts(newPage, this.type, this.hashtag, this.socialToken).
                request().
                url();
        String json = StorageUtils.readRequest(url.toString());
        if (json != null) {
            GetMelopostsResponse cachedResponse = (GetMelopostsResponse) androidx.datastore.preferences.protobuf.J_2.k(GetMelopostsResponse.class, json);
            if (cachedResponse != null) {
                // Once a stored page is shown, both flags are cleared, so the branch below hides
                // the progress view rather than showing it, while the network call still refreshes
                // the list.
                this.fromCache = false;
                this.fromCacheFlag = false;
                applyResponse(this, cachedResponse, removeBefore);
            }
        }
        // With fromCacheFlag set, the second loader is shown and the main progress view hidden;
        // otherwise the progress view is shown only when fromCache is true.
        if (this.fromCacheFlag) {
            AppUtils.toggleSecondLottieLoader(this.rootView, true);
            AppUtils.setProgressVisible(this.rootView, false);
        } else {
            AppUtils.setProgressVisible(this.rootView, this.fromCache);
        }
        ResponseCallback callback = new ResponseCallback(this, removeBefore, 4);
        AppUtils.enqueueIfOnline(ApiClient.getApiService().getMeloposts(newPage, this.type, this.hashtag, this.socialToken), callback, this.activity);
    }

    /**
     * With removeBefore the list is replaced, as on a refresh; without it the page is appended.
     * For example, 20 items plus a 10-item response give 30, or 10 when removeBefore is true.
     */
    public static void applyResponse(BrilavioFeed feed, GetMelopostsResponse response, boolean removeBefore) {
        if (removeBefore) {
            feed.meloposts.clear();
        }
        feed.isEnd = response.isEnd();
        feed.meloposts.addAll(response.getMeloposts());
        Brilavio currentBrilavio;
        int totalSize = feed.meloposts.size();
        // Scans the whole list, old pages included, so the playing item keeps its play flag,
        // progress and position however many pages were added. Nothing is copied until the adapter
        // and playingState are both set.
        for (int i=0; i<totalSize; i++) {
            currentBrilavio = (Brilavio) feed.meloposts.get(i);
            if (feed.adapter != null && feed.playingState != null && currentBrilavio.getId() == feed.playingState.id) {
                currentBrilavio.setPlaying(feed.playingState.playing);
                currentBrilavio.setProgress(feed.playingState.progress);
                currentBrilavio.setCurrentDuration(feed.playingState.positionMs);
            }
        }
        feed.adapter.d();
        // The index stays -1 when nothing is selected or the selected item is not loaded yet;
        // selectedId is then kept, so a later page can still find it.
        int index = -1;
        Brilavio selectedBrilavio = feed.findSelectedBrilavio();
        if (selectedBrilavio != null) {
            index = feed.meloposts.indexOf(selectedBrilavio);
        }
        if (index == -1) {
            //do nothing
        } else {
            // Any item below the top collapses the app bar before scrolling, so the item is not
            // hidden under it; index 0 leaves the app bar as it is.
            if (index != 0) {
                feed.appBar.setExpanded(false);
            }
            feed.recyclerView.scrollToPosition(index);
            // Cleared only after a successful scroll, so later pages do not jump back to this
            // item.
            feed.selectedId = 0;
        }
    }

    /**
     * Linear search by id that returns the first match, or null when selectedId is 0 or no item
     * matches.
     */
    public final Brilavio findSelectedBrilavio() {
        if (this.selectedId == 0) {
            return null;
        }
        Iterator<Brilavio> feedIterator = this.meloposts.iterator();
        Brilavio brilavio;
        do {
            if (!feedIterator.hasNext()) {
                return null;
            }
            brilavio = feedIterator.next();
        } while (brilavio.getId() != this.selectedId);
        return brilavio;
    }

    /**
     * Called when a load ends: it clears loading and hides both loaders. With an empty list it
     * shows the empty view when isSocialTokenMatch accepts socialToken and the error view
     * otherwise; with items, both are hidden.
     */
    public static void updateEmptyState(BrilavioFeed feed) {
        feed.loading = false;
        AppUtils.toggleSecondLottieLoader(feed.rootView, false);
        AppUtils.setProgressVisible(feed.rootView, false);
        if (feed.meloposts.size() == 0) {
            if (AppUtils.isSocialTokenMatch(feed.socialToken)) {
                feed.emptyView.setVisibility(View.VISIBLE);
                feed.errorView.setVisibility(View.GONE);
            } else {
                feed.errorView.setVisibility(View.VISIBLE);
                feed.emptyView.setVisibility(View.GONE);
            }
        } else {
            feed.emptyView.setVisibility(View.GONE);
            feed.errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onMenuClick(Brilavio feed, int index, boolean removeBefore) {
        this.actionHandler.showMenu(this.fragmentManager, feed, index, removeBefore);
    }

    @Override
    public final void onProfileClick(Brilavio feed) {
        androidx.fragment.app.FragmentManager fragmentManager = this.fragmentManager;
        if (fragmentManager != null) {
            // Nothing happens when there is no fragment manager; otherwise the profile screen
            // opens with the token of the item's social profile.
            FragmentNavigator.openProfile(fragmentManager, feed.getSocialProfile().getToken());
        }
    }

    @Override
    public final void onShareClick(Brilavio feed) {
        // The intent is started from the ActionCommand's activity, and the tapped item travels as
        // the extra under the key brilavio.
        Context activity = (androidx.fragment.app.FragmentActivity) this.actionHandler.activity;
        Intent intent = new Intent(activity, ShareBrilavioActivity.class);
        intent.putExtra("brilavio", feed);
        activity.startActivity(intent);
    }

    @Override
    public final void onPlayClick(int index, ArrayList feeds) {
        HashMap requestParams = this.params;
        requestParams.clear();
        // The offset is the number of items already loaded, so the player can continue from there;
        // with 30 items it is "30".
        requestParams.put("offset", String.valueOf(this.meloposts.size()));
        requestParams.put("type", this.type);
        requestParams.put("hashtag", this.hashtag);
        requestParams.put("social_token", this.socialToken);
        ArrayList feedList = AboutUsLoader.toTrackList(feeds);
        boolean isEnd = this.isEnd;
        com.bumptech.glide.d.Q0(this.activity, feedList, index, requestParams, "getMeloposts", isEnd);
    }

    @Override
    public final void onBrilavioClick(Brilavio feed) {
    }

    @Override
    public final void onPrimaryAction(BrilavioViewHolder feed, Brilavio index) {
        this.actionHandler.handlePrimaryAction(feed, index);
    }

    public static void deselectHashtags(ArrayList hashtags) {
        Iterator hashtagIterator = hashtags.iterator();
        while (hashtagIterator.hasNext()) {
            ((Hashtag) hashtagIterator.next()).setSelected(false);
        }
    }

    @Override
    public final void onSecondaryAction(BrilavioViewHolder feed, Brilavio index) {
        this.actionHandler.handleSecondaryAction(feed, index);
    }

    @Override
    public final void onHashtagClick(int position, ArrayList hashtags) {
        // All tags are cleared before the tapped one is set, so exactly one tag is selected when
        // the list is handed to the hashtags screen.
        deselectHashtags(hashtags);
        ((Hashtag) hashtags.get(position)).setSelected(true);

        FragmentNavigator.openHashtags(fragmentManager, hashtags);
    }

    // The adapter's click listeners report under BrilavioActionListener's names: each goes to the
    // feed's own handler above.

    @Override
    public final void setSelectedState(Brilavio feed, int index, boolean removeBefore) {
        onMenuClick(feed, index, removeBefore);
    }

    @Override
    public final void onPlay(Brilavio feed) {
        onProfileClick(feed);
    }

    @Override
    public final void onShare(Brilavio feed) {
        onShareClick(feed);
    }

    @Override
    public final void onFavorite(int index, ArrayList feeds) {
        onPlayClick(index, feeds);
    }

    @Override
    public final void onReport(Brilavio feed) {
        onBrilavioClick(feed);
    }

    @Override
    public final void onUpvote(BrilavioViewHolder holder, Brilavio feed) {
        onPrimaryAction(holder, feed);
    }

    @Override
    public final void onDownvote(BrilavioViewHolder holder, Brilavio feed) {
        onSecondaryAction(holder, feed);
    }

    @Override
    public final void onItemsChanged(int position, ArrayList hashtags) {
        onHashtagClick(position, hashtags);
    }
}
