/*
 * Queue rows use one layout and one view type; bindItem adds a header-or-content switch, a delete
 * button that clears the queued tracks, detail binding and a drag mode on top of the base
 * bindTrack. The options offered for a row depend on the PlaybackQueueManager state when the
 * dialog asks: whether the track is queued and whether it is the current track. onQueueChanged
 * rebinds every row after the manager rebuilds its display list.
 */
package app.tracklist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.callbacks.AppUtils;

import app.listeners.SocialActionListener;

import app.playback.PlaybackQueueManager;

import recycler.ItemViewHolder;

import net.welretro.android.struct.Track;
import net.welretro.android.struct.TrackOption;

public final class QueueAdapter extends TrackAdapter {
    @Override
    public final void bindItem(TrackViewHolder trackViewHolder, int i) {
        super.bindItem(trackViewHolder, i);
        Track track = (Track) this.tracks.get(i);
        // A header row shows only the header layout; its title is still set on every row below,
        // header or not.
        if (track.isHeader()) {
            trackViewHolder.headerLayout.setVisibility(0);
            trackViewHolder.contentLayout.setVisibility(8);
        } else {
            trackViewHolder.headerLayout.setVisibility(8);
            trackViewHolder.contentLayout.setVisibility(0);
        }
        View rootLayout = trackViewHolder.rootLayout;
        ImageView dragHandle = trackViewHolder.dragHandle;
        View trackLayout = trackViewHolder.trackLayout;
        View demoLayout = trackViewHolder.demoLayout;
        View deleteButton = trackViewHolder.deleteButton;
        trackViewHolder.headerTitleView.setText(track.getHeaderTitle());
        if (track.isShowDeleteQueues()) {
            deleteButton.setVisibility(0);
        } else {
            deleteButton.setVisibility(8);
        }
        bindTrackDetails(trackViewHolder, track, 2131231936);
        CardView cardView = trackViewHolder.cardView;
        io.sentry.config.UiHelpers.sizeSquare(cardView, 6.42F);
        AppUtils.setMarginsDp(cardView, 16, 8, 8, 8);
        // A new listener is set on each bind, replacing the one from the row's previous track.
        deleteButton.setOnClickListener(new QueueRemoveClickListener(this));
        // Runs after bindTrackDetails so that the drag state decides the final visibility of the
        // demo or track layout.
        if (!track.isDrag()) {
            if (track.isDemo()) {
                demoLayout.setVisibility(0);
            } else {
                trackLayout.setVisibility(0);
            }
            dragHandle.setVisibility(8);
            rootLayout.setEnabled(true);
            return;
        }
        if (track.isDemo()) {
            demoLayout.setVisibility(8);
        } else {
            trackLayout.setVisibility(8);
        }
        dragHandle.setVisibility(0);
        rootLayout.setEnabled(false);
    }

    @Override
    public final TrackViewHolder createTrackViewHolder(ViewGroup viewGroup, int i) {
        return new TrackViewHolder(J_2.g(viewGroup, 2131558879, viewGroup, false));
    }

    @Override
    public final int getItemViewType(int i) {
        return 0;
    }

    @Override
    public final ArrayList getTrackOptions(Track track) {
        ArrayList options = new ArrayList();
        PlaybackQueueManager playbackQueueManager = this.player;
        // contains matches by equals, while the current-track test below compares references.
        if (playbackQueueManager.queuedTracks.contains(track)) {
            ArrayList removeOption = new ArrayList();
            removeOption.add(new TrackOption("حذف از لیست پخش", 2131231278));
            options.addAll(removeOption);
        }
        // Example: the current track, when queued, gets only the remove option plus the shared
        // ones, because the move option needs a track other than the current one.
        if (playbackQueueManager.getCurrentTrack() != track) {
            ArrayList moveOption = new ArrayList();
            moveOption.add(new TrackOption("جا به جایی", 2131231024));
            options.addAll(moveOption);
        }
        options.addAll(com.bumptech.glide.AppHelpers.trackOptions(track));
        return options;
    }

    public QueueAdapter(FragmentManager fragmentManager, ArrayList arrayList, FragmentActivity activity, SocialActionListener socialActionListener) {
        super(fragmentManager, arrayList, activity, socialActionListener);
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createTrackViewHolder(viewGroup, i);
    }

    /** The queue was rebuilt (PlaybackQueueManager's display list): every row is bound again. */
    public final void onQueueChanged() {
        notifyDataSetChanged();
    }
}
