package app.ui.content;

import app.callbacks.AppUtils;
import app.files.StorageUtils;

import android.os.Handler;
import android.view.View;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import net.welretro.android.struct.TrackList;

import retrofit2.Call;

public final class TrackListLoader {

  public ShimmerFrameLayout shimmerLayout;
  public SwipeRefreshLayout swipeRefresh;
  public TrackListener listener;
  public FragmentActivity host;
  public Handler handler;

  public final ArrayList tracks = new ArrayList<>();
  public int offset = 0;

  public Boolean isEnd = false;
  /**
   * The last page's end flag as the pages and players read it (a copy of isEnd).
   */
  public boolean hasMore = false;
  public Boolean reloading = false;
  public Boolean showProgress = false;
  public View rootView;

  public final ArrayList requests = new ArrayList<>();
  public boolean pending = false;
  /** The sort the owner's track requests use (CollectionFragment's sourceName); null for other owners. */
  public String sortOrder;

  /**
   * Appends without clearing. A caller that replaces data trims the list past offset first.
   */
  public static void appendTracks(TrackListLoader loader, TrackList response) {
    loader.isEnd = response.isEnd();
    loader.hasMore = loader.isEnd;
    loader.tracks.addAll(response.getTracks());

    if (loader.listener != null) {
      loader.listener.onTracksLoaded(loader.tracks);
    }
  }

  /**
   * Clears pending so scheduleLoad accepts the next request. ResponseCallback calls this on
   * success, on an error body and on a message.
   */
  public static void hideLoading(TrackListLoader loader) {
    loader.pending = false;

    if (loader.shimmerLayout != null) {
      AppUtils.hideShimmer(loader.rootView, loader.shimmerLayout);
    }

    AppUtils.setProgressVisible(loader.rootView, false);

    if (loader.swipeRefresh != null) {
      loader.swipeRefresh.setRefreshing(false);
    }
  }

  /**
   * Ignored while a load is pending. The flags are set before the delay, so loadTracks reads them
   * when it runs 10 ms later.
   */
  public final void scheduleLoad(Call call, boolean forceReload, boolean forceShowProgress) {
    if (pending) return;

    pending = true;
    this.reloading = forceReload;
    this.showProgress = forceShowProgress;

    if (handler != null) {
      // Drops any earlier posted load before the handler is replaced.
      handler.removeCallbacksAndMessages(null);
    }

    handler = new Handler();
    handler.postDelayed(() -> loadTracks(call), 10);
  }

  public final void loadTracks(Call call) {
    // Every started call is recorded in requests; nothing in this class removes it again.
    requests.add(call);

    // The page saved under this url stands past offset until the reply; ResponseCallback replaces
    // it only when the reply differs.
    final TrackList saved = (TrackList) J_2.k(TrackList.class, J_2.p(call));
    if (saved != null) {
      StorageUtils.truncateList(offset, tracks);
      appendTracks(this, saved);
    }

    if (shimmerLayout != null) {
      if (reloading) {
        AppUtils.showShimmer(rootView, shimmerLayout);
      } else {
        AppUtils.hideShimmer(rootView, shimmerLayout);
      }
    }

    if (reloading) {
      AppUtils.setProgressVisible(rootView, false);
    } else {
      AppUtils.setProgressVisible(rootView, showProgress);
    }

    AppUtils.enqueueIfOnline(call, new ResponseCallback(this, 0), host);
  }

  public final void bind(
      View rootView,
      FragmentActivity host,
      TrackListener listener,
      ShimmerFrameLayout shimmerLayout,
      SwipeRefreshLayout swipeRefresh) {
    this.host = host;
    this.listener = listener;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefresh = swipeRefresh;
    this.rootView = rootView;
  }

  // The loaded tracks under the name the collection screens read; the same list as tracks.
  public final ArrayList items = tracks;

  /** scheduleLoad under the name the collection screen's scroll paging calls. */
  public final void load(Call call, boolean forceReload, boolean showProgress) {
    scheduleLoad(call, forceReload, showProgress);
  }
}
