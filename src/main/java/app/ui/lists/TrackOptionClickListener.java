/*
 * Runs the track action chosen in a track options dialog by matching the option's title against
 * fixed strings. Every matched case acts on the dialog's track and then dismisses the dialog. The
 * owner's host must be a ForwardingCallback whose target is a TrackListDialog. Most cases reach
 * the track list through dialog.trackingHelper, whose target is a TrackDialogClickListener holding
 * the TrackAdapter and its PlaybackQueueManager. Cases switch the adapter to "downloadType" or
 * "addToPlaylist" selection, like or unlike the track, queue it, open the playlist picker, show
 * artists, start a drag, share, delete a download, call removeFromQueue, or remove the track from
 * the player queue. A title matching no case does nothing and leaves the dialog open.
 */
package app.ui.lists;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.dialog.ActionDialogAdapter;
import app.dialogs2.ForwardingCallback;
import app.dialogs2.TrackListDialog;
import app.database.CollectionDao;
import com.google.android.exoplayer2.SimpleExoPlayer;
import app.playback.PlaybackQueueManager;
import recycler.ItemAdapter;
import app.tracklist.TrackAdapter;
import app.tracklist.TrackDialogClickListener;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TrackOption;

import java.util.ArrayList;

public final class TrackOptionClickListener implements View.OnClickListener{
    public final MultiTypeAdapter2 owner;
    public final TrackOption option;

    public TrackOptionClickListener(MultiTypeAdapter2 owner, TrackOption option) {
        this.owner = owner;
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        TrackListDialog dialog = (TrackListDialog) ((ForwardingCallback) owner.host).target;

            // A switch on a String compares with equals, so titles must match exactly, and a null
            // title throws NullPointerException.
            switch (option.getTitle()) {
                case "\u062f\u0627\u0646\u0644\u0648\u062f \u06af\u0631\u0648\u0647\u06cc":
                    io.sentry.android.replay.util.TargetCallbackHolder helper = dialog.trackingHelper;

                    Track track = dialog.track;
                    TrackDialogClickListener osp = (TrackDialogClickListener) helper.target;
                    TrackAdapter adapter = osp.adapter;

                    // This case and the "addToPlaylist" case below differ only in the dialogType
                    // string written before selectTrack is called with the track.
                    adapter.dialogType = "downloadType";
                    adapter.selectTrack(track);
                    dialog.dismiss();
                    break;

                case "\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0647\u0627":
                    // Liking and unliking both go through ArtistTrackActions with the dialog's
                    // host activity and track.
                    FragmentActivity activity = dialog.hostActivity;

                    app.follow.callback.ArtistTrackActions.likeTrack(activity, dialog.track);
                    dialog.dismiss();
                    break;

                case "\u062d\u0630\u0641 \u0627\u0632 \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0647\u0627":

                    activity = dialog.hostActivity;
                    app.follow.callback.ArtistTrackActions.dislikeTrack(activity, dialog.track);
                    dialog.dismiss();
                    break;

                case "\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u0644\u06cc\u0633\u062a \u067e\u062e\u0634":

                    // There are four outcomes, and each dismisses the dialog. The track is queued;
                    // or track_not_added is shown when the current track is a brilavio; or
                    // empty_playlist is shown when the playlist is empty or the player is null but
                    // isPrepared is true; otherwise unable_to_add_to_queue is shown. For example,
                    // an empty playlist with isPrepared true ends in the empty_playlist toast.
                    track = dialog.track;

                    // The track is queued only when the playlist is not empty, a playback state
                    // exists, and the current track is not a brilavio.
                    if (!((TrackDialogClickListener) dialog.trackingHelper.target).adapter.player.playlist.isEmpty() && ((TrackDialogClickListener) dialog.trackingHelper.target).adapter.player.player != null) {
                        if (((TrackDialogClickListener) dialog.trackingHelper.target).adapter.player.getTrackAtCurrentIndex() != null && ((TrackDialogClickListener) dialog.trackingHelper.target).adapter.player.getTrackAtCurrentIndex().isBrilavio()) {
                            String message = AppUtils.getLocalizedString(R.string.track_not_added);
                            // These toasts go to the application's main activity rather than to
                            // the dialog's activity.
                            AppUtils.showToast(MyApplication.instance.mainActivity, message);
                            dialog.dismiss();

                        } else {
                            ((TrackDialogClickListener) dialog.trackingHelper.target).adapter.player.addTrackToQueue(track);
                            dialog.dismiss();
                        }
                    } else if (((TrackDialogClickListener) dialog.trackingHelper.target).adapter.player.isPrepared) {
                        String message = AppUtils.getLocalizedString(R.string.empty_playlist);
                        AppUtils.showToast(MyApplication.instance.mainActivity, message);
                        dialog.dismiss();

                    } else {
                        String message = AppUtils.getLocalizedString(R.string.unable_to_add_to_queue);
                        AppUtils.showToast(MyApplication.instance.mainActivity, message);
                        dialog.dismiss();
                    }
                    break;

                case "\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u067e\u0644\u06cc \u0644\u06cc\u0633\u062a":

                    helper = dialog.trackingHelper;
                    track = dialog.track;
                    activity = ((TrackDialogClickListener) helper.target).adapter.activity;
                    // A one-element id list is built from the track's id. The same id is also
                    // passed on its own to showTrackDialog, along with true and null.
                    ArrayList track_ids = new ArrayList();
                    int track_id = track.getId();

                    track_ids.add(Integer.valueOf(track_id));
                    app.ui.DialogLauncher.showTrackDialog(activity, track_id, true, track_ids, null);
                    dialog.dismiss();
                    break;

                case "\u0631\u0641\u062a\u0646 \u0628\u0647 \u062e\u0648\u0627\u0646\u0646\u062f\u0647":

                    helper = dialog.trackingHelper;
                    ArrayList artists = dialog.track.getArtists();

                    helper.showArtists(artists);
                    dialog.dismiss();
                    break;
                case "\u062c\u0627 \u0628\u0647 \u062c\u0627\u06cc\u06cc":
                    dialog.trackingHelper.startDrag(dialog.track);
                    dialog.dismiss();
                    break;

                case "\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc":


                    // Sharing builds a CollectionDao for the track, with its id as a string, type
                    // "track" and an ActionDialogAdapter over this dialog as listener. All four
                    // fields are set before execute runs, and the dialog is dismissed right after
                    // execute returns.
                    CollectionDao shareBuilder = new CollectionDao(dialog.hostActivity);

                    shareBuilder.track = dialog.track;
                    shareBuilder.id = String.valueOf(dialog.track.getId());
                    shareBuilder.type = "track";
                    shareBuilder.listener = new ActionDialogAdapter(dialog);

                    shareBuilder.execute();
                    dialog.dismiss();
                    break;

                case "\u0627\u0641\u0632\u0648\u062f\u0646 \u06af\u0631\u0648\u0647\u06cc \u0628\u0647 \u067e\u0644\u06cc \u0644\u06cc\u0633\u062a":

                    helper = dialog.trackingHelper;
                    track = dialog.track;
                    adapter = ((TrackDialogClickListener) helper.target).adapter;
                    adapter.dialogType = "addToPlaylist";
                    adapter.selectTrack(track);
                    dialog.dismiss();
                    break;

                case "\u062d\u0630\u0641 \u0622\u0647\u0646\u06af \u0627\u0632 \u062f\u0627\u0646\u0644\u0648\u062f \u0634\u062f\u0647 \u0647\u0627":

                    helper = dialog.trackingHelper;
                    track = dialog.track;

                    // Both helper removal cases pass the dialog's selectedIndex together with the
                    // track.
                    helper.deleteDownload(dialog.selectedIndex, track);

                    dialog.dismiss();
                    break;

                case "\u062d\u0630\u0641 \u0627\u0632 \u067e\u0644\u06cc \u0644\u06cc\u0633\u062a":

                    helper = dialog.trackingHelper;
                    track = dialog.track;
                    int selectedIndex = dialog.selectedIndex;

                    helper.removeFromQueue(selectedIndex, track);
                    dialog.dismiss();
                    break;

                case "\u062d\u0630\u0641 \u0627\u0632 \u0644\u06cc\u0633\u062a \u067e\u062e\u0634":

                    helper = dialog.trackingHelper;
                    track = dialog.track;
                    TrackDialogClickListener target = (TrackDialogClickListener) helper.target;
                    PlaybackQueueManager queue = target.adapter.player;

                    // The message is formatted with the track's title. It goes to the queue
                    // activity only while isActivityAlive reports it alive; otherwise showToast
                    // gets null.
                    String message = AppUtils.formatString(R.string.track_deleted_from_playlist, track.getTitle());

                    AppUtils.showToast(AppUtils.isActivityAlive(queue.queueActivity) ? queue.queueActivity : null, message);

                    // The track is removed from the player only when it is in playlist and the
                    // player exists. The playlist index is used as the media item index, and
                    // removeMediaItems(i, i + 1) drops exactly one item, so index 2 removes only
                    // item 2.
                    int trackIndex = queue.playlist.indexOf(track);
                    if (trackIndex != -1) {
                        SimpleExoPlayer queuePlayer = queue.player;
                        if (queuePlayer != null) {
                            queuePlayer = queue.player;
                            queuePlayer.removeMediaItems(trackIndex, trackIndex + 1);
                            // Both removals use the same index, which keeps playlist aligned with
                            // the player's items.
                            queue.playlist.remove(trackIndex);
                        }
                    }

                    // queuedTracks is searched separately. indexOf gives -1 when the track is
                    // absent, and that -1 is passed to removeQueuedTrack as it is.
                    trackIndex = queue.queuedTracks.indexOf(track);

                    queue.removeQueuedTrack(trackIndex, track);
                    // The display list is rebuilt after both removals. Then the queue listener, if
                    // one is set, is told the data changed.
                    queue.rebuildDisplayList();

                    ItemAdapter listener = queue.queueListener;
                    if (listener != null) {
                        listener.notifyDataChanged();
                    }

                    dialog.dismiss();
                    break;

                default:
            }
        }
}
