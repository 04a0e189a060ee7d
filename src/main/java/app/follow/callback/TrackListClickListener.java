/*
 * Click listener that collects the ids of a list of tracks and opens DialogLauncher's track dialog
 * with them. It passes along an inner selection listener that keeps a reference back to this click
 * listener.
 */
package app.follow.callback;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.DialogLauncher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.welretro.android.struct.Track;

import sheets.AddToPlaylistBottomSheet;

public final class TrackListClickListener implements View.OnClickListener
{
    public final FragmentActivity fragment;
    /**
     * The elements are read as Track objects on click, so any other element type fails there with
     * ClassCastException.
     */
    public final List tracks;
    public final AddToPlaylistBottomSheet.PlaylistChangeListener callback;
    
    public TrackListClickListener(final FragmentActivity fragment, final ArrayList tracks, final AddToPlaylistBottomSheet.PlaylistChangeListener callback) {
        this.fragment = fragment;
        this.tracks = tracks;
        this.callback = callback;
    }
    
    @Override
    public void onClick(final View view) {
        // The ids are copied when the click happens, so later changes to the list do not reach the
        // dialog.
        final ArrayList<Integer> list = new ArrayList<Integer>();
        final Iterator<Track> iterator = this.tracks.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next().getId());
        }
        DialogLauncher.showTrackDialog(this.fragment, 0, false, list, new TrackListSelectionListener(this));
    }
    
    /**
     * Implements both DialogLauncher listener interfaces, and its only state is the enclosing
     * click listener.
     */
    public final class TrackListSelectionListener implements DialogLauncher.PlaylistSheetListener, DialogLauncher.TrackListSelectionListener
    {
        public final TrackListClickListener clickListener;
        
        public TrackListSelectionListener(final TrackListClickListener clickListener) {
            this.clickListener = clickListener;
        }
    }
}
