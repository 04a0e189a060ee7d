/*
 * Holds player and list-row UI logic in which each untyped Object field means something different
 * depending on how the instance was set up. The activity-and-view constructor feeds bindProfile
 * and setTitle. The activity, fragment-manager and refreshable constructor feeds onDownloadClick,
 * toggleLike, showTrackOptions and shareLyrics. The no-argument constructor followed by
 * bindDownloadViews feeds bindDownloadState and showQuality. As a Provider, get() treats the
 * fields as providers instead and builds a datatransport Uploader from them. Each method casts
 * fields to the types it expects, so calling a method on an instance set up another way throws
 * ClassCastException.
 */
package app.ui3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import app.database.ContextRepositoryFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import app.dialogs.InfoDialog;
import app.dialogs2.TrackOptionsDialog;
import app.downloads.DownloadEntity;
import app.ui.TaggedDispatcher;
import app.files.StorageUtils;
import app.ui.GlideImageLoader;
import javax.inject.Provider;
import app.models.DialogContent;
import app.playback.BottomPlayer;
import app.playback.PlaybackQueueManager;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.time.WallTimeClock;
import A2.StringUtils;
import app.ui.DownloadClickListener;
import app.search.GenericCallback;
import app.ui.Refreshable;
import app.ui.SocialProfileViewHolder;
import app.ui2.DownloadManager;
import app.callbacks.AppUtils;

import net.welretro.android.activities.BaseActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Lyrics;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.SyncItem;
import net.welretro.android.struct.Track;

/**
 * ViewHolder responsible for managing player UI components and actions.
 * Also builds the playback service from its injected providers.
 */
public final class PlayerViewHolder implements Provider {
    // Depending on the constructor, these fields hold views, the host activity and helpers,
    // or the providers used by get().
    public Object subject;
    /**
     * In the player setup, host is the activity, target the FragmentManager, source the
     * PlaybackQueueManager, indicator the BottomPlayer and worker the DownloadManager. subject is
     * left unset there and must hold the current Track.
     */
    public Object root;
    public Object source;
    public Object host;
    public Object target;
    public Object indicator;
    public Object worker;
    // The row's click callback, set by the list adapters that bind a profile row.
    public Object downloadButton;

    /**
     * Profile-row setup: subject is the activity and root the row, whose two images, title text
     * and card become source, host, target and indicator.
     */
    public PlayerViewHolder(FragmentActivity activity, View view) {
        this.subject = activity;
        this.root = view;
        source = (ImageView) view.findViewById(2131362438);
        host = (ImageView) view.findViewById(2131362437);
        target = (TextView) view.findViewById(2131363641);
        indicator = (CardView) view.findViewById(2131361967);
    }

    /**
     * Acts only for an online track. A demo or non-downloadable track gets an info dialog.
     * Otherwise the queue's current track, not subject, is sent to the DownloadManager as a
     * one-item list, and nothing happens while the queue has no current track.
     */
    public void onDownloadClick() {
        PlaybackQueueManager queueManager = (PlaybackQueueManager) source;
        Track track = (Track) subject;
        if (track != null && track.isOnline()) {
            if (!track.isDemo() && track.isDownloadable()) {
                if (queueManager.getTrackAtCurrentIndex() != null) {
                    ArrayList list = new ArrayList();
                    list.add(queueManager.getTrackAtCurrentIndex());
                    ((DownloadManager) worker).addTracks(list, true);
                    return;
                }
            } else {
                // Track can't be downloaded: explain why in a dialog
                FragmentActivity activity = (FragmentActivity) host;
                DialogContent content = new DialogContent();
                content.iconRes = 2131231290;
                content.title = AppUtils.getLocalizedString(2131886325);
                content.message = AppUtils.getLocalizedString(2131886326);
                content.buttonText = AppUtils.getLocalizedString(2131886199);
                InfoDialog dialog = new InfoDialog(activity);
                dialog.content = content;
                dialog.activity = activity;
                dialog.source = "PLAYER_DOWNLOAD_BUTTON";
                dialog.show();
            }
        }
    }

    /**
     * Download-area setup used after the no-argument constructor: subject, root, target and worker
     * become frames, indicator the quality icon, host the progress bar for an active download and
     * source the bar shown while queued.
     */
    public void bindDownloadViews(View view) {
        subject = (FrameLayout) view.findViewById(2131362178);
        root = (FrameLayout) view.findViewById(2131362179);
        indicator = (ImageView) view.findViewById(2131362449);
        host = (ProgressBar) view.findViewById(2131362959);
        source = (ProgressBar) view.findViewById(2131362964);
        target = (FrameLayout) view.findViewById(2131362204);
        worker = (FrameLayout) view.findViewById(2131362230);
    }

    /**
     * Decides by isLiked, then flips the visual like state, swaps the icon and sends the matching
     * like or dislike through the BottomPlayer's activity; a null subject does nothing.
     */
    public void toggleLike(ImageView view) {
        BottomPlayer player = (BottomPlayer) indicator;
        Context context = (FragmentActivity) host;
        Track track = (Track) subject;
        if (track != null) {
            if (track.isLiked()) {
                track.setVisuallyLiked(false);
                view.setImageDrawable(context.getResources().getDrawable(2131231366));
                app.follow.callback.ArtistTrackActions.dislikeTrack(player.activity, track);
                return;
            }
            track.setVisuallyLiked(true);
            view.setImageDrawable(context.getResources().getDrawable(2131231356));
            app.follow.callback.ArtistTrackActions.likeTrack(player.activity, track);
        }
    }

    public void showTrackOptions() {
        Track track = (Track) subject;
        if (track != null) {
            FragmentManager fragment = (FragmentManager) target;
            FragmentActivity activity = (FragmentActivity) host;
            // The options dialog receives this callback wrapped in a second GenericCallback, and
            // the track goes in as the "track" parcelable argument.
            GenericCallback callback = new GenericCallback(this, 3);
            TrackOptionsDialog dialog = new TrackOptionsDialog();
            dialog.callback = new GenericCallback(callback, 0);
            Bundle bundle = new Bundle();
            bundle.putParcelable("track", track);
            dialog.setArguments(bundle);
            // target is the FragmentManager from the player constructor, stored as the dialog's
            // parent; the dialog itself is shown through the activity's manager with no tag.
            dialog.parentFragment = fragment;
            dialog.show(activity.getSupportFragmentManager(), null);
        }
    }

    /**
     * Swaps the download controls for the quality icon. quality must not be null, because a switch
     * on a null String throws NullPointerException.
     */
    public void showQuality(String quality) {
        ((FrameLayout) target).setVisibility(View.GONE);
        ((FrameLayout) root).setVisibility(View.VISIBLE);
        ((FrameLayout) subject).setVisibility(View.GONE);
        ((FrameLayout) subject).setVisibility(View.GONE);
        ((ProgressBar) source).setVisibility(View.GONE);
        ((ImageView) indicator).setVisibility(View.VISIBLE);
        ImageView qualityView = (ImageView) indicator;
        Drawable drawable;
        // Qualities map in pairs: "64" and "96" share the first icon, which also covers any
        // unknown value; "128" and "160" share the second; "256" and "320" share the third. For
        // example, "160" picks the middle one.
        switch (quality) {
            case "64":
            case "96":
                drawable = MyApplication.appContext.getDrawable(2131231300);
                break;
            case "128":
            case "160":
                drawable = MyApplication.appContext.getDrawable(2131231299);
                break;
            case "256":
            case "320":
                drawable = MyApplication.appContext.getDrawable(2131231293);
                break;
            default:
                drawable = MyApplication.appContext.getDrawable(2131231300);
                break;
        }
        qualityView.setImageDrawable(drawable);
    }

    /**
     * Starts from the idle look (target shown, root hidden), then checks the entity's flags in
     * order: queued, downloading, completed, saved. The first match wins, so a track flagged both
     * queued and downloading shows the queued bar.
     */
    public void bindDownloadState(Track track) {
        ((FrameLayout) target).setVisibility(View.VISIBLE);
        ((FrameLayout) root).setVisibility(View.GONE);
        ((FrameLayout) subject).setOnClickListener(new DownloadClickListener(track));
        if (track.getDownloadEntity() != null) {
            if (track.getDownloadEntity().queued) {
                ((FrameLayout) target).setVisibility(View.GONE);
                ((FrameLayout) root).setVisibility(View.VISIBLE);
                ((FrameLayout) subject).setVisibility(View.VISIBLE);
                ((ImageView) indicator).setVisibility(View.GONE);
                ((FrameLayout) worker).setVisibility(View.INVISIBLE);
                ((ProgressBar) source).setVisibility(View.VISIBLE);
                return;
            }
            if (track.getDownloadEntity().downloading) {
                ((FrameLayout) target).setVisibility(View.GONE);
                ((FrameLayout) root).setVisibility(View.VISIBLE);
                ((FrameLayout) subject).setVisibility(View.VISIBLE);
                ((ImageView) indicator).setVisibility(View.GONE);
                ((FrameLayout) worker).setVisibility(View.VISIBLE);
                ((ProgressBar) source).setVisibility(View.INVISIBLE);
                // host is the determinate bar; the entity's progress is animated onto it while
                // worker is shown and the queued bar in source is hidden.
                DownloadEntity downloadEntity = track.getDownloadEntity();
                AppUtils.setProgressAnimated((ProgressBar) host, downloadEntity.progress, true);
                return;
            }
            if (track.getDownloadEntity().completed) {
                showQuality(track.getDownloadEntity().quality);
                return;
            }
            // A saved entity with none of the flags above takes its quality from storage; if
            // storage has none, the idle look stays.
            if (track.getDownloadEntity().isSaved) {
                String quality = StorageUtils.getTopDownloadQuality(track.getId());
                if (quality != null) {
                    showQuality(quality);
                    return;
                }
            }
        } else {
            // Without an entity, storage alone decides whether the quality icon replaces the idle
            // look.
            String quality = StorageUtils.getTopDownloadQuality(track.getId());
            if (quality != null) {
                showQuality(quality);
            }
        }
    }

    /**
     * Builds and binds a new SocialProfileViewHolder on the row each call. The card in indicator
     * is hidden when a profile exists; otherwise it is shown and imageUrl is loaded into the host
     * image.
     */
    public void bindProfile(SocialProfile profile, String imageUrl) {
        View rootView = (View) root;
        new SocialProfileViewHolder((FragmentActivity) subject, rootView, profile, false, new TaggedDispatcher(this, 26)).bind(10.5F);
        if (profile != null) {
            ((CardView) indicator).setVisibility(View.GONE);
            return;
        }
        ((CardView) indicator).setVisibility(View.VISIBLE);
        GlideImageLoader.loadImage((FragmentActivity) subject, imageUrl, (ImageView) host, null);
    }

    @Override
    public Object get() {
        // Every call asks each provider for its value and builds a new Uploader. host is read as a
        // ContextRepositoryFactory rather than a plain Provider, and both clocks are created fresh
        // here rather than taken from a field.
        Context context = (Context) ((Provider) subject).get();
        BackendRegistry backendRegistry = (BackendRegistry) ((Provider) root).get();
        EventStore eventStore = (EventStore) ((Provider) target).get();
        WorkScheduler workScheduler = (WorkScheduler) ((ContextRepositoryFactory) host).get();
        Executor executor = (Executor) ((Provider) source).get();
        SynchronizationGuard guard = (SynchronizationGuard) ((Provider) indicator).get();
        WallTimeClock wallClock = new WallTimeClock();
        com.google.android.datatransport.runtime.time.UptimeClock uptimeClock = new com.google.android.datatransport.runtime.time.UptimeClock();
        ClientHealthMetricsStore healthStore = (ClientHealthMetricsStore) ((Provider) worker).get();
        return new Uploader(context, backendRegistry, eventStore, workScheduler, executor, guard, wallClock, uptimeClock, healthStore);
    }

    public void setHighlightedText(String text, String boldPart, String suffix) {
        setTitle(text, boldPart, suffix);
    }

    /**
     * A non-empty suffix is added to text first. Bold goes on the first occurrence of boldPart,
     * and the colored, 0.8-size style goes on the first occurrence of suffix. For example,
     * boldPart "So" in a text starting "Song" gives start 0 and end 2, and a suffix "Live" found
     * at index 6 gets spans from 6 to 10.
     */
    public void setTitle(String text, String boldPart, String suffix) {
        if (AppUtils.isNotEmpty(suffix)) {
            text = StringUtils.concat(text, "  ", suffix);
        }
        TextView titleView = (TextView) target;
        SpannableString string = new SpannableString(text);
        if (boldPart != null && text.contains(boldPart)) {
            int start = text.indexOf(boldPart);
            int end = boldPart.length() + start;
            string.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (suffix != null && text.contains(suffix)) {
            int start = text.indexOf(suffix);
            int end = suffix.length() + start;
            string.setSpan(new ForegroundColorSpan(AppUtils.getColorRes(2131099710)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new RelativeSizeSpan(0.8F), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        titleView.setText(string);
    }

    /**
     * Synced lyrics with at least one item are built item by item, each added after a "\n"
     * separator; otherwise the plain text is used. Nothing is shared when the result is null;
     * otherwise a plain-text ACTION_SEND goes through a chooser started from host.
     */
    public void shareLyrics(Lyrics lyrics) {
        String text;
        if (lyrics.isSyncLyric() && lyrics.getSync() != null && !lyrics.getSync().isEmpty()) {
            text = "";
            for (SyncItem item : lyrics.getSync()) {
                text = StringUtils.concat(text, "\n", item.getText());
            }
        } else {
            text = lyrics.getText();
        }
        if (text != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", text);
            intent.setType("text/plain");
            Context context = (FragmentActivity) host;
            context.startActivity(Intent.createChooser(intent, context.getString(2131886906)));
        }
    }

    /**
     * Player setup: the queue manager and bottom player are the shared instances from getInstance,
     * and a new DownloadManager is made for this holder.
     */
    public PlayerViewHolder(BaseActivity activity, FragmentManager fragment, Refreshable refreshable) {
        this.host = activity;
        this.target = fragment;
        this.root = refreshable;
        source = PlaybackQueueManager.getInstance();
        indicator = BottomPlayer.getInstance();
        worker = new DownloadManager(activity, null, null);
    }

    /**
     * Leaves every field null, so bindDownloadViews or direct field assignment must follow before
     * any other method is called.
     */
    public PlayerViewHolder() {}

    /** TrackAdapter's name for bindDownloadViews: takes the row's download-area views. */
    public void attach(View view) {
        bindDownloadViews(view);
    }

    /** TrackAdapter's name for bindDownloadState: shows the track's download state on them. */
    public void bind(Track track) {
        bindDownloadState(track);
    }
}
