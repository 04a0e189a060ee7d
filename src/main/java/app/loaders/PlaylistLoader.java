/*
 * Loads pages of artists into an adapter, cache first: a cached page is appended at once, a
 * loading indicator is chosen from the flags, and PlaylistPageCallback then applies the live page,
 * advances page and clears loading. The loading flag blocks a second request until that callback
 * resets it.
 */
package app.loaders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import com.google.gson.Gson;

import utils.AppUtils;
import retrofit2.Call;
import app.ui.adapters.ArtistListAdapter;

import net.welretro.android.struct.Artist;
import net.welretro.android.struct.ArtistPage;

public final class PlaylistLoader {
    public ArtistListAdapter adapter;
    public FragmentActivity fragment;
    public boolean loading = false;
    public LinearLayout itemsContainer;
    /**
     * Number of artists confirmed by the network; the callback trims anything past it before
     * appending a changed live page.
     */
    public int page = 0;
    public SwipeRefreshLayout refreshLayout;
    public View rootView;
    public ShimmerFrameLayout shimmerLayout;
    public final ArrayList<Artist> tracks = new ArrayList<>();
    public Boolean hasNextPage = false;
    public Boolean showEmptyState = false;
    public Boolean showingCache = false;

    /**
     * A null page is ignored; otherwise hasNextPage takes the page's isEnd value and the
     * empty-state container gets the new count.
     */
    public static void addPlaylistPage(PlaylistLoader playlistLoader, ArtistPage artistPage) {
        if (artistPage != null) {
            playlistLoader.hasNextPage = artistPage.isEnd();
            playlistLoader.tracks.addAll(artistPage.getArtists());
            playlistLoader.adapter.notifyDataSetChanged();
            AppUtils.setVisibleIfZero(playlistLoader.tracks.size(), playlistLoader.itemsContainer);
        }
    }

    /**
     * The flags are stored even when a load is already running, and a cache hit clears both.
     */
    public final void loadPlaylists(Call apiCall, boolean showingCache, boolean showEmptyState) {
        this.showEmptyState = showEmptyState;
        this.showingCache = showingCache;
        if (!loading) {
            loading = true;
            String string = FileCache.readCache(apiCall.request().url().toString());
            if (string != null) {
                Object parsed = new Gson().fromJson(string, ArtistPage.class);
                if (parsed != null) {
                    addPlaylistPage(this, (ArtistPage) parsed);
                    this.showEmptyState = this.showingCache = false;
                }
            }
            // A shimmer replaces the center spinner while no cached content is shown; otherwise
            // the spinner follows showEmptyState, which is false after a cache hit.
            if (this.showingCache) {
                AppUtils.showShimmer(rootView, this.shimmerLayout);
                AppUtils.setCenterLoading(rootView, false);
            } else {
                AppUtils.setCenterLoading(rootView, this.showEmptyState);
            }
            AppUtils.executeRequest(apiCall, new PlaylistPageCallback(this), this.fragment);
        }
    }
}
