package app.commands;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.Player;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import app.actions.AppConfig;
import app.callbacks.AppUtils;
import app.callbacks.NotificationPermissionCallback;
import app.callbacks.RequestCallback;
import app.callback.ResponseHandler;
import app.collection.CollectionFragment;
import app.dialogs.UserPreferences;
import app.dialogs2.BrilavioOptionsDialog;
import app.player.AboutUsLoader;
import app.player.ResumeOrReloadTask;
import app.playback.PlaybackQueueManager;
import app.search.AlbumsFragment;
import app.search.SearchResultsFragment;
import app.search.SearchTracksFragment;
import app.task.TaskDispatcher;
import app.ui.SearchActionListener;
import app.ui.SplashDialogTask;
import app.ui.adapter.BrilavioViewHolder;
import app.ui2.SearchGroupLoader;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.struct.Brilavio;
import net.welretro.android.struct.Track;
import net.welretro.android.webservice.ApiCallback;
import net.welretro.android.webservice.ApiClient;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Small commands handed to views, dialogs and requests. Three kinds of object share this class:
 * <ul>
 * <li>the main screen's dialog presenter, {@code new ActionCommand(mainActivity)}: it asks the server
 * which dialogs to show (SplashDialogTask kind 6) and checks the renewal reminder (TaskDispatcher
 * kind 17);</li>
 * <li>the brilavio presenter, {@code new ActionCommand(activity, listener, mask, marker)}: up and down
 * votes, playback of a post and its options sheet; listener hears of a deleted post
 * (BrilavioSelectionListener);</li>
 * <li>a command of one kind over two objects, {@code new ActionCommand(kind, target, extra)}:
 * 2 = a playlist screen and its list's layout manager (the data of its ElementAdapter),
 * 4 = the unfollow answer of a collection page (target) and its follow button text (extra),
 * 5, 6, 7 = search bar queries for the albums, results and tracks tabs (target) of a SearchFragment
 * (extra), 12 = the notification permission answer before a player (target) runs its task (extra),
 * 24 = the full player (target) asking lyrics for a track (extra) once the user scrolls down,
 * 25 = the messaging token, sent to the server when the splash (target) has signed in.</li>
 * </ul>
 */
public final class ActionCommand implements NotificationPermissionCallback, RequestCallback,
        SearchActionListener, View.OnScrollChangeListener, OnCompleteListener<String> {
    public final int kind;
    public final Object target;
    public final Object extra;
    /** The activity of the brilavio presenter or of the main dialog presenter. */
    public final Object activity;
    public final Object context;
    public final Object listener;
    public final Object fragment;
    public final Object layoutManager;
    public final Object host;
    public final Object preferenceStore;
    public final Object preferences;

    public ActionCommand(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.fragment = target;
        this.layoutManager = extra;
        this.activity = null;
        this.context = null;
        this.listener = null;
        this.host = null;
        this.preferenceStore = null;
        this.preferences = null;
    }

    /**
     * The brilavio presenter. mask and marker come from the callers' default-argument form and
     * carry nothing.
     */
    public ActionCommand(FragmentActivity activity, Object listener, int mask, boolean marker) {
        this.kind = -1;
        this.target = activity;
        this.extra = null;
        this.activity = activity;
        this.context = activity;
        this.listener = listener;
        this.fragment = null;
        this.layoutManager = null;
        this.host = null;
        this.preferenceStore = null;
        this.preferences = null;
    }

    /**
     * The main screen's dialog presenter: it starts the dialogs request and the renewal check at
     * once; both show their dialogs only while the screen is still alive.
     */
    public ActionCommand(MainActivity activity) {
        this.kind = -2;
        this.target = activity;
        this.extra = null;
        this.activity = activity;
        this.context = activity;
        this.host = activity;
        this.listener = null;
        this.fragment = null;
        this.layoutManager = null;
        UserPreferences userPreferences = new UserPreferences();
        this.preferenceStore = userPreferences;
        this.preferences = userPreferences;
        AppUtils.enqueueIfOnline(ApiClient.getApiService().getDialogs(), new SplashDialogTask(this, 6), activity);
        new TaskDispatcher(this, 17).run();
    }

    /** The host screen is still there to show a dialog. */
    public final boolean isActive() {
        Activity host = (Activity) this.host;
        return host != null && !host.isFinishing() && !host.isDestroyed();
    }

    public final boolean canShow() {
        return isActive();
    }

    // ---- brilavio presenter

    /** The first action button of a post: the up vote. */
    public final void handlePrimaryAction(BrilavioViewHolder holder, Brilavio brilavio) {
        upvote(holder, brilavio);
    }

    /** The second action button of a post: the down vote. */
    public final void handleSecondaryAction(BrilavioViewHolder holder, Brilavio brilavio) {
        downvote(holder, brilavio);
    }

    /**
     * Toggles the user's up vote. An up vote replaces a down vote (the server keeps one vote a
     * user), and the shown count follows the change.
     */
    public final void upvote(BrilavioViewHolder holder, Brilavio brilavio) {
        boolean voted = !brilavio.isUpVoted();
        brilavio.setUpvoteCount(String.valueOf(Math.max(0, parseCount(brilavio.getUpvoteCount()) + (voted ? 1 : -1))));
        brilavio.setVisuallyUpVoted(voted);
        if (voted && brilavio.isDownVoted()) {
            brilavio.setVisuallyDownVoted(false);
            sendVote(brilavio, "remove_downvote");
        }
        bindVotes(holder, brilavio);
        sendVote(brilavio, voted ? "upvote" : "remove_upvote");
    }

    /** Toggles the user's down vote; a down vote takes back an up vote and its count. */
    public final void downvote(BrilavioViewHolder holder, Brilavio brilavio) {
        boolean voted = !brilavio.isDownVoted();
        brilavio.setVisuallyDownVoted(voted);
        if (voted && brilavio.isUpVoted()) {
            brilavio.setUpvoteCount(String.valueOf(Math.max(0, parseCount(brilavio.getUpvoteCount()) - 1)));
            brilavio.setVisuallyUpVoted(false);
            sendVote(brilavio, "remove_upvote");
        }
        bindVotes(holder, brilavio);
        sendVote(brilavio, voted ? "downvote" : "remove_downvote");
    }

    /**
     * A tap on a post's play button: the post playing now pauses or goes on, any other starts
     * playing (with the posts of list, or alone).
     */
    public final void setSelectedState(ArrayList list, Brilavio brilavio, int position, boolean isCurrent) {
        FragmentActivity activity = (FragmentActivity) this.activity;
        if (isCurrent) {
            PlaybackQueueManager playback = PlaybackQueueManager.getInstance();
            Player player = playback.getActivePlayer();
            if (player != null) {
                playback.setPlayWhenReady(!player.isPlaying());
            }
            return;
        }
        ArrayList posts = list;
        int index = position;
        if (posts == null || !posts.contains(brilavio)) {
            posts = new ArrayList();
            posts.add(brilavio);
            index = 0;
        }
        com.bumptech.glide.d.Q0(activity, AboutUsLoader.toTrackList(posts), index, null, null, true);
    }

    /**
     * Opens the options sheet of a post. The sheet reads everything from its AppConfig: this
     * command, the post, its position, the fragment manager profiles open in, and whether a removed
     * post is taken out of the list (removeBefore).
     */
    public final void showMenu(FragmentManager fragmentManager, Brilavio brilavio, int position, boolean removeBefore) {
        BrilavioOptionsDialog dialog = new BrilavioOptionsDialog();
        Bundle args = new Bundle();
        args.putParcelable("social_profile", brilavio.getSocialProfile());
        dialog.setArguments(args);
        AppConfig config = new AppConfig();
        config.command = this;
        config.brilavio = brilavio;
        config.position = position;
        config.host = fragmentManager;
        config.enabled = removeBefore;
        dialog.actionState = config;
        FragmentManager manager = fragmentManager != null ? fragmentManager
                : ((FragmentActivity) this.activity).getSupportFragmentManager();
        dialog.show(manager, "brilavio_options");
    }

    private static int parseCount(String count) {
        try {
            return count == null ? 0 : Integer.parseInt(count.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void bindVotes(BrilavioViewHolder holder, Brilavio brilavio) {
        if (holder == null) {
            return;
        }
        holder.bindUpVote(brilavio);
        holder.bindDownVote(brilavio);
        holder.commentCountView.setText(brilavio.getUpvoteCount());
    }

    /** type is the task ResponseHandler kind 1 keeps the vote under once the server took it. */
    private void sendVote(Brilavio brilavio, String type) {
        FragmentActivity activity = (FragmentActivity) this.activity;
        AppUtils.enqueueIfOnline(ApiClient.getApiService().toggleBrilavioVote(brilavio.getId(), type),
                new ResponseHandler(1, brilavio, type), activity);
    }

    /** A request whose answer changes nothing on screen. */
    static final class QuietCallback extends ApiCallback {
        @Override
        public void onApiSuccess(Call call, Response response) {
        }
    }

    // ---- kind 4: unfollowing a collection page

    @Override
    public void onSuccess() {
        CollectionFragment page = (CollectionFragment) this.target;
        page.isFollowed = false;
        page.showLoadingState(page.loadingIndicator, false);
        page.updateFollowButton(false);
        ((TextView) this.extra).setEnabled(true);
    }

    @Override
    public void onFailure() {
        CollectionFragment page = (CollectionFragment) this.target;
        page.showLoadingState(page.loadingIndicator, false);
        ((TextView) this.extra).setEnabled(true);
    }

    // ---- kinds 5, 6, 7: the search bar of a search tab

    /** Typing alone doesn't search; the tab searches when the query is sent. */
    @Override
    public void searchLive(String query) {
    }

    @Override
    public void searchSubmit(String query) {
        search(query);
    }

    /** The tab starts over from its first page with the new query. */
    @Override
    public void search(String query) {
        SearchGroupLoader loader;
        ArrayList items;
        switch (this.kind) {
            case 5: {
                AlbumsFragment tab = (AlbumsFragment) this.target;
                tab.query = query;
                tab.page = 0;
                loader = tab.pager;
                items = tab.albums;
                items.clear();
                tab.albumAdapter.notifyDataSetChanged();
                break;
            }
            case 6: {
                SearchResultsFragment tab = (SearchResultsFragment) this.target;
                tab.query = query;
                loader = tab.loader;
                items = tab.items;
                items.clear();
                tab.adapter.notifyDataSetChanged();
                break;
            }
            default: {
                SearchTracksFragment tab = (SearchTracksFragment) this.target;
                tab.query = query;
                loader = tab.loader;
                items = tab.items;
                items.clear();
                tab.adapter.notifyDataSetChanged();
                break;
            }
        }
        if (loader != null) {
            loader.offset = 0;
            loader.search(0, query, false);
        }
    }

    // ---- kind 12: the notification permission before playback

    @Override
    public void onGranted() {
        ((ResumeOrReloadTask) this.extra).perform();
    }

    /** Playback goes on either way; the player notification shows once it is allowed. */
    @Override
    public void requestPermissions(String[] permissions) {
        Activity activity = (Activity) ((AboutUsLoader) this.target).activity;
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, permissions, 0);
        }
        ((ResumeOrReloadTask) this.extra).perform();
    }

    // ---- kind 24: lyrics of the player's track once the user scrolls down

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > 0) {
            ((PlayerActivity) this.target).requestLyrics((Track) this.extra);
        }
    }

    // ---- kind 25: the messaging token

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful() || task.getResult() == null) {
            return;
        }
        SplashScreenActivity splash = (SplashScreenActivity) this.target;
        if (splash.preferences.isInitialized()) {
            AppUtils.enqueueIfOnline(ApiClient.getApiService().updateFirebaseToken(task.getResult()),
                    new QuietCallback(), splash);
        }
    }
}
