package app.search;

import app.callbacks.AppUtils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import accessibility.NodeInfoWrapper;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderLegacy;
import app.ui.FragmentNavigator;
import app.ui.SearchHelper;
import app.dialog2.DialogActionListener;
import app.brilavio.fragments.BaseBrilavioFragment;
import app.brilavio.fragments.HashtagResultHolder;
import app.playback.PlaybackQueueManager;
import app.query.AppQueries;
import app.ui.ActivityResultHolder;
import app.ui.BrilavioFeed;
import app.ui.BrilavioSelectionListener;
import app.ui.TrackDeleter;
import app.ui.lists.AlbumCallback;
import app.ui.lists.ArtistSelectListener;
import app.ui.lists.CategorySelectListener;
import app.ui.lists.CollectionClickCallback;
import app.ui2.SearchGroupListener;
import concurrent.ExecutorUtils;
import contentinfo.ContentInfoSource;
import controls.ControlsBinding;
import faq.FaqCategoryListener;
import fontprovider.ProviderQuery;
import lyrics.LyricsControls;
import net.welretro.android.webservice.ApiCallback;
import social.FollowController;
import social.FollowResultCallback;
import textappearance.TypefaceCallback;
import texthelper.TitleTextHelper;
import ticket.FaqFragment;
import ticket.TicketHomeFragment;
import ticket.TicketListFragment;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Album;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.CollectionCategory;
import net.welretro.android.struct.FaqCategory;
import net.welretro.android.struct.Brilavio;
import net.welretro.android.struct.SearchGroupResponse;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.Ticket;
import net.welretro.android.webservice.ApiClient;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One class serves many listener interfaces. kind picks the branch, and target is cast to the type
 * that branch expects, so a mismatched pair fails with ClassCastException. Methods without a
 * switch ignore kind.
 */
public class CallbackHolder implements AlbumCallback, ArtistSelectListener, CategorySelectListener,
        CollectionClickCallback, SearchGroupListener, FaqCategoryListener, ActivityResultCallback,
        ProviderQuery, DialogActionListener, Callback, ContentInfoSource, TypefaceCallback,
        LyricsControls, BrilavioSelectionListener {
    /**
     * Values set in the shown code: 0 albums, 1 tracks, 2 artists, 8 ticket home, 10 ticket list,
     * 12 provider client, 16 ContentInfo, 17 node provider.
     */
    public final int kind;
    public final Object target;

    public CallbackHolder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void idle() {}

    private final void idleAt(int index) {}

    private final void idleBefore() {}

    private final void idleAfter() {}

    /**
     * Only kind 13 acts; its target must be a FragmentActivity.
     */
    @Override
    public void onLimitReached() {
        switch (kind) {
            case 13:
                com.bumptech.glide.d.O0((FragmentActivity) target, null,
                        "LIMIT_ADD_TRACK_TO_PLAYLIST", null);
                break;
        }
    }

    @Override
    public void onPendingAction() {
        switch (kind) {
            case 13:
                break;
            case 20:
                PlaybackQueueManager qm = (PlaybackQueueManager) target;
                com.bumptech.glide.d.O0(
                        AppUtils.isActivityAlive(qm.queueActivity) ? qm.queueActivity
                                : MyApplication.instance.mainActivity,
                        null, "ADD_TRACK_TO_QUEUE", null);
                break;
            default:
                TrackDeleter deleter = (TrackDeleter) target;
                // Paths that no longer exist are skipped. The result of delete is ignored, so
                // onDeleteResult runs even when a file stayed.
                for (String path : (ArrayList<String>) deleter.pendingPaths) {
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                deleter.onDeleteResult();
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Failed HTTP responses change nothing. If reading the body throws, the session is not
        // reset. target must be an Activity.
        if (response.isSuccessful()) {
            try {
                MyApplication.resetSession((Activity) target, ((ResponseBody) response.body()).string());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFaqCategorySelected(FaqCategory category) {
        switch (kind) {
            case 8:
                final TicketHomeFragment tfrag = (TicketHomeFragment) target;
                // The category id is stored before either branch, so both the ticket path and the
                // FAQ path see it.
                tfrag.viewModel.selectedCategoryId = category.getId();
                if (category.isDirectTicket()) {
                    com.bumptech.glide.d.J0(tfrag.activity);
                } else {
                    AppUtils.replaceFragment(R.id.mainFrame, null, new FaqFragment(), false,
                            tfrag.activity.getSupportFragmentManager(), true);
                }
                break;
            default:
                final FaqFragment ffrag = (FaqFragment) target;
                ffrag.viewModel.selectedCategoryId = category.getId();
                ffrag.loadFaqs();
                break;
        }
    }

    /**
     * INVISIBLE keeps the label's space, so the controls do not shift when it toggles.
     */
    @Override
    public void setPreviousEnabled(Boolean enabled) {
        ((TextView) ((ControlsBinding) target).previousLabel)
                .setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setNextEnabled(Boolean enabled) {
        ((TextView) ((ControlsBinding) target).nextLabel)
                .setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 10: {
                TicketListFragment fragment = (TicketListFragment) target;
                ActivityResult res = (ActivityResult) result;
                // Cancelled or failed results are ignored entirely.
                if (res.getResultCode() != Activity.RESULT_OK) {
                    return;
                }

                Intent data = res.getData();
                // A missing ticketId defaults to 0. The loop stops at the first ticket with that
                // id.
                int ticketId = data.getIntExtra("ticketId", 0);
                boolean isUpdated = data.getBooleanExtra("isRequestSent", false);
                boolean isReply = data.getBooleanExtra("isReplyAdded", false);

                for (int i = 0; i < fragment.items.size(); i++) {
                    if (ticketId != ((Ticket) fragment.items.get(i)).getId()) {
                        continue;
                    }
                    if (isUpdated) {
                        ((Ticket) fragment.items.get(i)).setUnreadCount(0);
                        fragment.adapter.notifyDataSetChanged();
                    }
                    break;
                }

                // When a reply was added, the whole list is cleared and reloaded from the first
                // page, whether or not a ticket matched.
                if (isReply) {
                    fragment.items.clear();
                    fragment.loadTickets(0, true, false, false);
                }
                break;
            }
            default: {
                ActivityResultHolder holder = (ActivityResultHolder) target;
                ActivityResult res_ = (ActivityResult) result;
                Intent data = res_.getData();
                // A result with no data returns before its result code is checked.
                if (data == null) {
                    return;
                }
                // Hashtags apply only for an OK result carrying requestCode 1. A null or empty
                // selection leaves the current hashtags untouched.
                if (res_.getResultCode() == Activity.RESULT_OK && data.getIntExtra("requestCode", 0) == 1) {
                    HashtagResultHolder brilavioHolder = (HashtagResultHolder) holder;
                    ArrayList<String> selected = (ArrayList<String>) data.getSerializableExtra("selectedHashtags");
                    if (AppUtils.isNotEmpty(selected)) {
                        BaseBrilavioFragment fragment = brilavioHolder.fragment;
                        fragment.pendingAction = 0;
                        fragment.selectedHashtags.clear();
                        fragment.selectedHashtags.addAll(selected);
                        fragment.hashtagAdapter.notifyDataSetChanged();
                    }
                }
                res_.getResultCode();
                break;
            }
        }
    }

    /**
     * Order for every search-result tap: open the item, hide the keyboard, save history, then log
     * it with the query that found it.
     */
    @Override
    public void onCollectionClick(Collection collection) {
        final SearchGridFragment gridFragment = (SearchGridFragment) target;
        FragmentNavigator.openCollection(gridFragment.childFragmentManager, collection);
        AppUtils.hideKeyboard(gridFragment.activity);
        AppQueries.saveSearchHistory(collection, gridFragment.getActivity().getSupportFragmentManager());
        SearchHelper.runSearch(gridFragment.activity, gridFragment.query, "collection", collection.getId());
    }

    @Override
    public void onArtistSelected(Artist artist) {
        final ArtistsFragment artistsFragment = (ArtistsFragment) target;
        FragmentNavigator.openArtist(artistsFragment.childFragmentManager, artist);
        AppQueries.saveSearchHistory(artist, artistsFragment.getActivity().getSupportFragmentManager());
        SearchHelper.runSearch(artistsFragment.activity, artistsFragment.query, "artist", artist.getId());
        AppUtils.hideKeyboard(artistsFragment.activity);
    }

    public boolean handleCommand(int command, int arg, Bundle extras) {
        return false;
    }

    public NodeInfoWrapper createLoader(int category) {
        return null;
    }

    @Override
    public void onAlbumSelected(Album album) {
        final AlbumsFragment albumsFragment = (AlbumsFragment) target;
        FragmentNavigator.openAlbum(albumsFragment.childFragmentManager, album);
        AppQueries.saveSearchHistory(album, albumsFragment.getActivity().getSupportFragmentManager());
        SearchHelper.runSearch(albumsFragment.activity, albumsFragment.query, "album", album.getAlbumId());
        AppUtils.hideKeyboard(albumsFragment.activity);
    }

    @Override
    public void onSearchGroupLoaded(SearchGroupResponse response) {
        final SearchGridFragment2 groupFragment = (SearchGridFragment2) target;
        groupFragment.items.addAll(response.getUserCollections());
        groupFragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadStarted() {
        final SearchGridFragment2 groupFragment = (SearchGridFragment2) target;
        AppUtils.hideShimmer(groupFragment.rootView, groupFragment.shimmerLayout);
    }

    public NodeInfoWrapper createLoaderCompat(int category) {
        return null;
    }

    /**
     * Kind 1 comes from search results, so it also saves history and logs with item id 0. Every
     * other kind opens from the history screen and saves nothing.
     */
    public void openSocialProfile(SocialProfile profile) {
        switch (kind) {
            default:
                SearchHistoryFragment fragment = (SearchHistoryFragment) target;
                FragmentNavigator.openProfile(fragment.childFragmentManager, profile.getToken());
                break;
            case 1:
                final TracksFragment tracksFragment = (TracksFragment) target;
                FragmentNavigator.openProfile(tracksFragment.childFragmentManager, profile.getToken());
                AppQueries.saveSearchHistory(profile, tracksFragment.getActivity().getSupportFragmentManager());
                SearchHelper.runSearch(tracksFragment.activity, tracksFragment.query, "social_profile", profile.getToken(), 0);
                break;
        }
    }

    @Override
    public void applyTypeface(Typeface typeface) {
        final TitleTextHelper textHelper = (TitleTextHelper) target;
        // Recalculation happens only when the typeface actually changed.
        if (textHelper.applyTypefaceIfChanged(typeface)) {
            textHelper.recalculate(false);
        }
    }

    @Override
    public void onBrilavioSelected(Brilavio brilavio, int position, boolean isUpdated) {
        BrilavioFeed feed = (BrilavioFeed) target;
        // remove(Object) drops the first equal element. The adapter is given the position and the
        // size after removal.
        feed.meloposts.remove(brilavio);
        feed.adapter.notifyItemRemoved(position);
        feed.adapter.notifyItemRangeChanged(position, feed.meloposts.size());
        if (isUpdated) {
            feed.session.markChanged(true);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 16:
                return "ContentInfoCompat{" + ((ContentInfo) target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * These ContentInfo accessors assume kind 16; any other target fails the cast.
     */
    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) target;
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public void onLoadFailed() {
        final SearchGridFragment2 groupFragment = (SearchGridFragment2) target;
        AppUtils.showShimmer(groupFragment.rootView, groupFragment.shimmerLayout);
    }

    @Override
    public void onFailure(Call call, Throwable th) {
    }

    @Override
    public void onCategorySelected(CollectionCategory category) {
        final SearchResultsFragment fragment = (SearchResultsFragment) target;
        FragmentNavigator.openCategory(fragment.childFragmentManager, category,category.isHasChild());
        AppUtils.hideKeyboard(fragment.activity);
        AppQueries.saveSearchHistory(category, fragment.getActivity().getSupportFragmentManager());
        SearchHelper.runSearch(fragment.activity, fragment.query, "collection_category", category.getId());
    }

    public void toggleFollow(SocialProfile profile, boolean follow, int position) {
        final FollowController controller = (FollowController) target;
        // The loader shows before either request. Follow uses result mode 0 and unfollow uses mode
        // 1, and position travels with each request. The early return means exactly one request is
        // sent.
        AppUtils.toggleLottieLoader(controller.host, true);
        if (follow) {
            BaseActivity activity = controller.activity;
            String token = profile.getToken();
            FollowResultCallback callback = new FollowResultCallback(controller, position, 0);
            AppUtils.enqueueIfOnline(ApiClient.getApiService().followUser(token),
                    new ApiCallback(activity, callback, 2, false), activity);
            return;
        }
        BaseActivity activity = controller.activity;
        String token = profile.getToken();
        FollowResultCallback callback = new FollowResultCallback(controller, position, 1);
        AppUtils.enqueueIfOnline(ApiClient.getApiService().unfollowUser(token),
                new ApiCallback(activity, callback, 2, false), activity);
    }

    @Override
    public Cursor query(Uri uri, String[] columns, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) target;
        if (client == null) return null;
        try {
            return client.query(uri, columns, "query = ?", selectionArgs, null, null);
        } catch (RemoteException error) {
            android.util.Log.w("FontsProvider", "Unable to query the content provider", error);
            return null;
        }
    }

    public void showSocialProfile(SocialProfile profile) {
        final SearchListFragment fragment = (SearchListFragment) target;
        FragmentNavigator.openProfile(fragment.childFragmentManager, profile.getToken());
        AppUtils.hideKeyboard(fragment.activity);
        AppQueries.saveSearchHistory(profile, fragment.getActivity().getSupportFragmentManager());
        SearchHelper.runSearch(fragment.activity, fragment.query, "social_profile", profile.getToken(), 0);
    }

    /**
     * this is passed to the provider before target is assigned, so that constructor must not read
     * target.
     */
    public CallbackHolder() {
        this.kind = 17;
        if (Build.VERSION.SDK_INT >= 26) {
            this.target = new NodeProviderApi26(this);
        } else {
            this.target = new NodeProviderLegacy(this);
        }
    }

    public CallbackHolder(ContentInfo contentInfo) {
        this.kind = 16;
        // getClass throws on null, so a null ContentInfo fails here rather than at a later call.
        contentInfo.getClass(); // null check
        this.target = (ContentInfo) contentInfo;
    }

    public CallbackHolder(Context context, Uri uri) {
        this.kind = 12;
        // acquireUnstableContentProviderClient returns null when no provider matches the uri;
        // query and close both allow for that.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    @Override
    public void close() {
        try {
            ContentProviderClient client = (ContentProviderClient) target;
            if (client != null) {
                if (client instanceof AutoCloseable) {
                    ((AutoCloseable) client).close();
                } else if (client instanceof ExecutorService) {
                    ExecutorUtils.shutdown((ExecutorService) client);
                } else {
                    client.release();
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
