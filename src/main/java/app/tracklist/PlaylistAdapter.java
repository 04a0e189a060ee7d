/*
 * Playlist rows build on the base track binding: bindItem adds the limit and detail binding, then
 * switches a row between normal and drag mode from the track's drag flag, and getTrackOptions can
 * put playlist editing options before the shared list. The drag flag is read on each bind and
 * showOptions is read when an options dialog asks for its list, so changing either takes effect on
 * the next rebind or dialog.
 */
package app.tracklist;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Iterator;

import app.callbacks.AppUtils;

import app.listeners.SocialActionListener;

import net.welretro.android.struct.Track;
import net.welretro.android.struct.TrackOption;

public final class PlaylistAdapter extends TrackAdapter {
    public int queueIndex;
    /**
     * When true, getTrackOptions offers the move and remove-from-playlist options ahead of the
     * shared ones; it starts false.
     */
    public boolean showOptions;
    /** Layout position of the row last dropped after a drag. */
    public int droppedPosition = -1;

    public PlaylistAdapter(FragmentManager fragmentManager, ArrayList arrayList, FragmentActivity activity, SocialActionListener socialActionListener) {
        super(fragmentManager, arrayList, activity, socialActionListener);
    }

    @Override
    public final void bindItem(TrackViewHolder trackViewHolder, int i) {
        super.bindItem(trackViewHolder, i);
        Track track = (Track) this.tracks.get(i);
        // bindTrackLimit runs bindTrackDetails first, so the drag step below overrides the demo or
        // track layout visibility it set.
        bindTrackLimit(trackViewHolder, track);
        if (track.isDrag()) {
            if (track.isDemo()) {
                trackViewHolder.demoLayout.setVisibility(8);
            } else {
                trackViewHolder.trackLayout.setVisibility(8);
            }
            trackViewHolder.dragHandle.setVisibility(0);
            trackViewHolder.rootLayout.setEnabled(false);
        } else {
            if (track.isDemo()) {
                trackViewHolder.demoLayout.setVisibility(0);
            } else {
                trackViewHolder.trackLayout.setVisibility(0);
            }
            trackViewHolder.dragHandle.setVisibility(8);
            trackViewHolder.rootLayout.setEnabled(true);
        }
        CardView cardView = trackViewHolder.cardView;
        io.sentry.config.UiHelpers.sizeSquare(cardView, 6.42F);
        AppUtils.setMarginsDp(cardView, 16, 8, 8, 8);
        // Once any bound row is in drag mode, every track in the list is flagged, so the other
        // rows switch to drag mode as they are bound next.
        if (track.isDrag()) {
            Iterator it = this.tracks.iterator();
            while (it.hasNext()) {
                ((Track) it.next()).setDrag(true);
            }
        }
    }

    @Override
    public final ArrayList getTrackOptions(Track track) {
        if (this.showOptions) {
            ArrayList options = new ArrayList();
            ArrayList moveOption = new ArrayList();
            moveOption.add(new TrackOption("جا به جایی", 2131231024));
            options.addAll(moveOption);
            ArrayList removeOption = new ArrayList();
            removeOption.add(new TrackOption("حذف از پلی لیست", 2131231718));
            options.addAll(removeOption);
            options.addAll(com.bumptech.glide.AppHelpers.trackOptions(track));
            return options;
        }
        return com.bumptech.glide.AppHelpers.trackOptions(track);
    }
}
