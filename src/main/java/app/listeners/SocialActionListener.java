package app.listeners;

import java.util.ArrayList;

import net.welretro.android.struct.Action;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Track;

/**
 * What a track list's rows report to the screen that shows them: a tap on a track (its artists),
 * selecting and deselecting tracks, a download tap, and a tap on a track's add-on action.
 */
public interface SocialActionListener {
    void onArtistsClick(ArrayList<Artist> artists);

    void onTrackSelected(Track track);

    void onTrackDeselected(Track track);

    void onDownloadClick(Track track);

    void onActionClick(Action action);

    // The list screens' other reports, under the names each screen gives them (play from a position,
    // queue, row menu, swipe, drag, retry, list changes). The track rows above send none of them; a
    // screen answers those it names and the rest do nothing.

    default void addTrackToQueue(Track track) {
    }

    default void loadMoreTracks(int position, ArrayList<Track> tracks) {
    }

    default void onAction(Action action) {
    }

    default void onActionClicked(Action action) {
    }

    default void onActionSelected(Action action) {
    }

    default void onAdAction(Action action) {
    }

    default void onAdClick(Action action) {
    }

    default void onAddToQueue(Track track) {
    }

    default void onAddTrack(Track track) {
    }

    default void onAdsLoaded() {
    }

    default void onDeleteDownload(int position, Track track) {
    }

    default void onDownloadTrack(int position, Track track) {
    }

    default void onDownloadTracks(ArrayList<Track> tracks) {
    }

    default void onDragEnd() {
    }

    default void onEmpty() {
    }

    default void onListChanged(ArrayList<Track> tracks) {
    }

    default void onListUpdated(ArrayList<Track> tracks) {
    }

    default void onPlayAll() {
    }

    default void onPlayTracks(int position, ArrayList<Track> tracks) {
    }

    default void onQueueItemSelected(int position, ArrayList<Track> tracks) {
    }

    default void onQueueTrack(Track track) {
    }

    default void onRefresh() {
    }

    default void onRemoveTrack(Track track) {
    }

    default void onRetry() {
    }

    default void onShareTracks(ArrayList<Track> tracks) {
    }

    default void onStartDrag(Track track) {
    }

    default void onTrackAdd(Track track) {
    }

    default void onTrackAdded(Track track) {
    }

    default void onTrackCleared(Track track) {
    }

    default void onTrackClick(Track track) {
    }

    default void onTrackClick(int position, ArrayList<Track> tracks) {
    }

    default void onTrackClicked(Track track) {
    }

    default void onTrackDetails(Track track) {
    }

    default void onTrackDownloadClicked(Track track) {
    }

    default void onTrackDownloaded(Track track) {
    }

    default void onTrackEvent(int position, Track track) {
    }

    default void onTrackItemClicked(int position, Track track) {
    }

    default void onTrackItemLongClicked(int position, Track track) {
    }

    default void onTrackListPlay(int position, ArrayList<Track> tracks) {
    }

    default void onTrackListUpdated(ArrayList<Track> tracks) {
    }

    default void onTrackLongClick(int position, Track track) {
    }

    default void onTrackLongClicked(Track track) {
    }

    default void onTrackMenu(int position, Track track) {
    }

    default void onTrackMenuClick(int position, Track track) {
    }

    default void onTrackMore(int position, Track track) {
    }

    default void onTrackMoved(int position, Track track) {
    }

    default void onTrackOpen(Track track) {
    }

    default void onTrackOptionsClicked(Track track) {
    }

    default void onTrackPlay(Track track) {
    }

    default void onTrackPlayed(int position, Track track) {
    }

    default void onTrackQueued(Track track) {
    }

    default void onTrackRemove(Track track) {
    }

    default void onTrackRemoved(Track track) {
    }

    default void onTrackShare(int position, Track track) {
    }

    default void onTrackStarted(Track track) {
    }

    default void onTrackSwipe(int position, Track track) {
    }

    default void onTrackSwiped(int position, Track track) {
    }

    default void onTrackTap(int position, Track track) {
    }

    default void onTrackUpdated(int position, Track track) {
    }

    default void onTracksChanged(ArrayList<Track> tracks) {
    }

    default void onTracksClicked(int position, ArrayList<Track> tracks) {
    }

    default void onTracksLoaded(ArrayList<Track> tracks) {
    }

    default void onTracksRefreshed() {
    }

    // A row's countdown (a timed offer) has run out.
    default void onTimerFinished() {
    }

    default void playTracks(int position, ArrayList<Track> tracks) {
    }

    default void showTrackOptions(int position, Track track) {
    }
    // CallbackDispatcher's further reports: a list's next page, a row's options or position, the play
    // button, a cleared list.
    default void onLoadMore(int page, ArrayList list) {
    }
    default void onTrackOptionsClicked(int position, Track track) {
    }
    default void onTrackAt(int position, Track track) {
    }
    default void onPlayClicked() {
    }
    default void onCleared() {
    }
}
