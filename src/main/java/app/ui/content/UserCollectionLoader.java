/*
 * Loads a user's collections page by page into one list, first from a page J_2 yields for the
 * request and then from the network through a LoaderCallback. Screens configure it under their own
 * field names, and applyCallerNames copies those onto the fields loadPage reads on every call.
 * appendCollections then merges a page into collections and notifies the listener, the adapter and
 * the content layout.
 */
package app.ui.content;

import app.callbacks.AppUtils;

import android.view.View;
import android.widget.LinearLayout;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.FragmentActivity;

import app.dialogs2.Cancelable;

import app.ui.lists.UserCollectionAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.GetUserCollectionsResponse;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

import ticket.LoaderCallback;

public final class UserCollectionLoader {
  public View rootView;
  public FragmentActivity host;
  public LinearLayout contentLayout;
  public CollectionsListener listener;
  public UserCollectionAdapter adapter;
  public ShimmerFrameLayout shimmerLayout;
  public Cancelable dataSource;
  public String userId;

  public boolean loading = false;
  public final ArrayList collections = new ArrayList<>();
  public ArrayList items = new ArrayList<>();
  /**
   * Adapter refreshes happen only when this is set; otherwise only the listener hears of new
   * pages.
   */
  public boolean notifyAdapter = false;
  public int page = 0;
  public boolean isEnd = false;

  public boolean reloading = false;
  public boolean showProgress = false;

  public static void appendCollections(
      UserCollectionLoader loader, GetUserCollectionsResponse response, boolean reload) {
    ArrayList collections = loader.collections;

    // A response without a collection list leaves isEnd and the list as they were.
    if (response.getUserCollections() != null) {
      loader.isEnd = response.isEnd();
      // A reload replaces the list: with 25 collections held and a reload page of 10, the list
      // ends at 10, not 35.
      if (reload) collections.clear();

      collections.addAll(response.getUserCollections());

      if (loader.listener != null) {
        loader.listener.onCollectionsLoaded(collections);
      }

      if (loader.notifyAdapter) {
        loader.adapter.notifyDataSetChanged();
      }

      if (loader.contentLayout != null) {
        AppUtils.setVisibilityByZero(collections.size(), loader.contentLayout);
      }
    }
  }

  public final void loadPage(final int page, final boolean forceReload, final boolean showProgress) {
    // Runs before the loading check, so names a screen sets take effect even when this call is
    // skipped.
    applyCallerNames();
    if (loading) return;

    reloading = forceReload;
    this.showProgress = showProgress;
    loading = true;

    // The request uses the page argument; the page field is not changed here.
    Call<ApiResponse<GetUserCollectionsResponse>> call =
        ApiClient.getApiService().getUserCollections(userId, page);

    final String url = J_2.p(call);
    if (url != null) {
      GetUserCollectionsResponse response =
          (GetUserCollectionsResponse) J_2.k(GetUserCollectionsResponse.class, url);
      // A stored page counts as shown, so both flags clear and neither progress nor shimmer
      // appears; with forceReload it still replaces the list.
      if (response != null) {
        reloading = false;
        this.showProgress = false;
        appendCollections(this, response, forceReload);
      }
    }

    if (reloading) {
      AppUtils.setProgressVisible(rootView, false);
    } else {
      AppUtils.setProgressVisible(rootView, this.showProgress);
    }

    if (reloading) {
      AppUtils.showShimmer(rootView, shimmerLayout);
    } else {
      AppUtils.hideShimmer(rootView, shimmerLayout);
    }

    // The callback gets the original forceReload, not the reloading field that a stored page may
    // have cleared.
    AppUtils.enqueueIfOnline(
        call,
        new LoaderCallback(this, forceReload, 6),
        host
    );
  }

  // The pull-to-refresh view of the list, when the screen has one; the collections screen has none.
  public android.view.View refreshLayout;


  // The names the screens set the loader up under (AddTracksDialog, SocialProfileFragment, the
  // collections tab); applyCallerNames copies them onto the fields loadPage reads.
  public FragmentActivity activity;
  public String socialToken;
  public String socialProfileToken;
  public ShimmerFrameLayout shimmerView;
  public Cancelable actionHandler;
  public CollectionsListener callback;
  public Object owner;
  public View headerView;
  public View footerView;
  public boolean isEditMode = false;
  /** The ids of the tracks AddTracksDialog is adding (its add request reads them from the dialog). */
  public ArrayList trackIds = new ArrayList<>();

  public final void applyCallerNames() {
    if (activity != null) host = activity;
    if (socialToken != null) userId = socialToken;
    // Applied after socialToken, so when both are set the profile token becomes userId.
    if (socialProfileToken != null) userId = socialProfileToken;
    if (shimmerView != null) shimmerLayout = shimmerView;
    if (actionHandler != null) dataSource = actionHandler;
    if (callback != null) listener = callback;
  }

  /** The same as loadPage, under the name the collection picker calls. */
  public final void load(int page, boolean forceReload, boolean showProgress) {
    loadPage(page, forceReload, showProgress);
  }
}
