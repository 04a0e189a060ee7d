/*
 * Routes one CollectionFragment's list events, such as sort picks, cancels, selection changes and
 * follow taps, into changes on that page's fields and requests. It keeps only the page and reads
 * or writes the page's state directly.
 */
package app.collection;

import app.callbacks.CollectionFollowCallback;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.listeners.AdsListener;
import listeners.SearchListener;

import app.callbacks.AppUtils;
import app.dialogs2.Cancelable;
import app.dialogs2.SortSelectionListener;
import app.commands.ActionCommand;

import net.welretro.android.struct.Collection;

import net.welretro.android.webservice.ApiClient;

public final class SearchCallbacks implements SearchListener, AdsListener,
        Cancelable, SortSelectionListener, app.listeners.MessageCallback {
    public final CollectionFragment page;

    public SearchCallbacks(CollectionFragment page) {
        this.page = page;
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onSortSelected(String sort) {
        CollectionFragment p = this.page;
        // Picking the sort already in use does nothing, so no reload starts.
        if (sort.equals(p.sourceTag)) return;
        // The order matters. The pending flag is dropped and the tracks are cleared with offset 0
        // before the first page is scheduled, so page 0 of the new sort replaces the old rows
        // instead of following them.
        p.trackLoader.pending = false;
        CollectionFragment.showPlaylistDialog(p);
        p.sourceTag = sort;
        p.sourceName = sort;
        p.headerText.setText(AppUtils.getSortTitle(sort));
        p.trackLoader.tracks.clear();
        p.trackLoader.offset = 0;
        p.trackLoader.scheduleLoad(p.fetchTracksCall(String.valueOf(0)), true, false);
    }

    @Override
    public void cancel() {
        CollectionFragment.showPlaylistDialog(this.page);
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onSortChanged() {
        this.page.playQueue.setSelected(this.page.selectedTracks, false);
    }

    @Override
    public void onFollowClick(final TextView textView) {
        // Disabled before the request is enqueued, and the same view is handed to the
        // ActionCommand.
        textView.setEnabled(false);
        CollectionFragment p = this.page;
        p.showLoadingState(p.loadingIndicator, true);
        FragmentActivity activity = p.activity;
        Collection col = p.collection;
        ActionCommand cmd = new ActionCommand(4, p, textView);
        // The request sent is unFollowCollection, with the collection id as a string.
        AppUtils.enqueueIfOnline(
                ApiClient.getApiService().unFollowCollection(String.valueOf(col.getId())),
                new CollectionFollowCallback(col, activity, cmd, 2),
                activity);
    }

    /** The unfollow confirmation's button (MessageDialog): the follow button's tap. */
    @Override
    public void onActionClicked(TextView button) {
        onFollowClick(button);
    }

    /** The selection footer's download: the selected tracks go to the screen's DownloadManager. */
    @Override
    public void onAction() {
        // Passes selectedTracks to playQueue.setSelected with false, through onSortChanged.
        onSortChanged();
    }
}
