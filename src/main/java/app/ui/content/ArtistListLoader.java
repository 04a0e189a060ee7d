/*
 * Loads pages of artists into one growing list behind a MultiViewAdapter and drives the shimmer
 * and progress views on rootView. loadArtists first appends any page J_2 yields for the call, then
 * sends the call through AppUtils.enqueueIfOnline with a SplashDialogTask holding this loader;
 * appendArtists is where artists grows and isEnd is set.
 */
package app.ui.content;

import app.callbacks.AppUtils;

import app.ui.SplashDialogTask;

import android.view.View;
import android.widget.LinearLayout;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.ui.lists.MultiViewAdapter;

import net.welretro.android.struct.ArtistListResponse;

import retrofit2.Call;

public final class ArtistListLoader {
  public ShimmerFrameLayout shimmerLayout;
  public MultiViewAdapter adapter;
  public LinearLayout contentLayout;
  public boolean loading = false;
  public final ArrayList artists = new ArrayList<>();
  public FragmentActivity host;
  public int page = 0;

  public Boolean isEnd = false;
  public View rootView;

  public Boolean showProgress = false;
  public Boolean reloading = false;

  /**
   * A null response changes nothing; otherwise artists are added after the existing ones, and the
   * list is never cleared here.
   */
  public static void appendArtists(ArtistListLoader loader, ArtistListResponse response) {
    ArrayList artists = loader.artists;

    if (response != null) {
      loader.isEnd = response.isEnd();
      artists.addAll(response.getArtists());
      loader.adapter.notifyDataSetChanged();

      AppUtils.setVisibilityByZero(artists.size(), loader.contentLayout);
    }
  }

  public final void loadArtists(Call call, boolean forceReload, boolean showProgress) {
    // Both flags are stored before the loading check, so a call that returns early still
    // overwrites them.
    this.showProgress = showProgress;
    this.reloading = forceReload;

    if (loading) return;
    loading = true;

    final String url = J_2.p(call);
    if (url != null) {
      final ArtistListResponse response = (ArtistListResponse) J_2.k(ArtistListResponse.class, url);
      // A stored page clears both flags, so the code below hides progress and shows no shimmer
      // even when forceReload was true.
      if (response != null) {
        appendArtists(this, response);

        this.reloading = false;
        this.showProgress = false;
      }
    }

    if (reloading) {
      AppUtils.showShimmer(rootView, shimmerLayout);
      AppUtils.setProgressVisible(rootView, false);
    } else {
      AppUtils.setProgressVisible(rootView, this.showProgress);
    }

    AppUtils.enqueueIfOnline(call, new SplashDialogTask(this, 29), host);
  }
}
