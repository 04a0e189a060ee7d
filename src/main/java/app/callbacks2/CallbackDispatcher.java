/*
 * Routes callbacks from many listener interfaces to one owner screen, view holder or pending
 * action, chosen by the two final fields set in the constructor. Each callback casts target to the
 * owner class its branch expects and, where it switches on type, picks the branch for that kind; a
 * callback without a switch treats every instance as serving one owner class. The dispatcher keeps
 * no other state, so every effect lands on the owner's fields, on AppUtils and FragmentNavigator
 * helpers, or on API calls queued through AppUtils.enqueueIfOnline. Some callbacks build
 * DelegatingListener or other callback objects that wrap this instance with a new kind number, and
 * a few callbacks simply forward to another.
 */
package app.callbacks2;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.ui.lists.CategoryViewHolder;
import app.ui.FragmentNavigator;
import app.listeners.DismissListener;
import app.callback.SignUpFragment;
import app.callback.VerificationFragment;
import app.callbacks.AppUtils;
import app.callbacks.CollectionDeleteCallback;
import app.collection.CollectionDetailFragment;
import app.collection.CollectionListFragment;
import app.collection.CollectionListFragment3;
import app.collection.CollectionOptionsCallback;
import app.collection.CollectionOptionsCallback;
import app.common.PendingAction;
import app.config.AppConfig;
import concurrent.DelegatingListener;
import app.dialog2.BaseDialog;
import app.dialog2.ConfirmDialog;
import app.dialog2.ConfirmListener;
import app.dialog2.DialogActionListener;
import app.dialog2.LimitDialog;
import app.files.StorageUtils;
import app.ui.lists.CategoryViewHolder;
import app.player.AboutUsLoader;
import app.brilavio.fragments.ConfirmResultListener;
import app.brilavio.fragments.EditBrilavioFragment;
import app.brilavio.fragments.BaseBrilavioFragment;
import app.brilavio.fragments.MediaPickerFragment;
import app.brilavio.fragments.ProgressUpdater;
import app.brilavio.fragments.TaskRunnable;
import app.brilavio.fragments.VoiceRecorderFragment;
import net.welretro.android.struct.CategoryItem;
import app.model.ConfirmDialogConfig;
import app.filter.FilterOption;
import app.profile.ProfileFragment;
import app.screens.ArtistGroupFragment;
import app.screens.ArtistListFragment;
import app.screens.ArtistsFragment;
import app.screens.PlaylistFragment;
import app.screens.FileManagerFragment;
import app.screens.LikedTracksFragment;
import app.fragments.GeneralCollectionFragment;
import app.screens.PlaylistFragment;
import app.screens.ProfileListFragment;
import app.screens.PublishedTracksFragment;
import app.screens.SilentCallback;
import app.screens.SocialProfileFragment;
import app.listeners.AdsListener;
import app.listeners.SocialActionListener;
import app.ui.DeleteListener;
import app.ui.ItemSelectionListener;
import app.ui.MediaListener;
import app.ui.PermissionListener;
import app.ui.TextResultListener;
import app.ui.lists.ArtistSelectListener;
import app.ui.lists.CollectionClickCallback;
import app.ui.lists.MediaActionListener;
import app.ui.lists.UserCollectionCallback;
import app.ui2.FragmentNav;
import models.ShareTarget;

import net.welretro.android.activities.BaseActivity;
import net.welretro.android.activities.brilavioActivities.ChooseAddBrilavioMethodActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.Media;
import net.welretro.android.struct.Notification;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.utils.LiveWaveformView;
import net.welretro.android.webservice.ApiClient;

/**
 * The interfaces share method names with different parameters, such as the two onAction overloads,
 * and each is resolved by its signature, so one instance can serve as any of these listeners for
 * its owner.
 */
public final class CallbackDispatcher implements ArtistSelectListener, MediaActionListener, SocialActionListener, AdsListener,
        DeleteListener, ItemSelectionListener, UserCollectionCallback, CollectionClickCallback,
        DialogActionListener, TextResultListener, MediaListener, ConfirmListener, PermissionListener {
    // Selects which owner-specific behaviour a callback runs; target is the owner it acts on.
    public final int type;
    public final Object target;

    /**
     * Both values stay fixed for the instance's life; the target must be of the class that the
     * branches for this kind cast to, or the first callback that casts it throws
     * ClassCastException.
     */
    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    private final void ignoreTrack(Track track) {}

    private final void ignoreEvent() {}

    private final void ignoreUpdate() {}

    private final void ignoreTrackAt(int position, Track track) {}

    private final void ignoreTrackMoved(int position, Track track) {}

    private final void ignoreTrackRemoved(int position, Track track) {}

    private final void ignoreTrackPlayed(Track track) {}

    private final void ignoreTrackLiked(Track track) {}

    private final void ignoreRefresh() {}

    private final void ignoreCancel() {}

    private final void ignoreTracks(ArrayList list) {}

    private final void ignoreMediaList(ArrayList list) {}

    private final void ignoreTrackShared(Track track) {}

    private final void ignoreTrackDownloaded(Track track) {}

    private final void ignoreTrackAdded(Track track) {}

    @Override
    public void fileOnMessage(String name) {
        // The offline-tracks dialog is shown only below API level 30; on 30 and above the call
        // does nothing. The dialog's callback object receives kind 1, this dispatcher and the file
        // name.
        if (Build.VERSION.SDK_INT < 30) {
            io.sentry.config.UiHelpers.showOfflineTracksDialog(((FileManagerFragment) target).activity, false,
                    new io.sentry.internal.debugmeta.TextStylerCallbacks(1, this, name));
        }
    }

    @Override
    public void followCollection(UserCollection collection, int position) {
        // Opens the collection by its id and the token of its owning social profile, so
        // getSocialProfile() must return non-null. The position and a DelegatingListener of kind
        // 10 wrapping this dispatcher go along to the navigator.
        FragmentNavigator.openUserCollection(((SocialProfileFragment) target).activity, collection.getId(),
                collection.getSocialProfile().getToken(), position, new DelegatingListener(this, 10));
    }

    @Override
    public void onTrackClicked(Track track) {
        int type = this.type;
    }

    @Override
    public void onLoadMore(int page, ArrayList list) {
        // Kind 4 pages a general collection and every other kind pages a user's published tracks;
        // both ask the loader for the next page with an offset equal to the number of tracks
        // already held.
        switch (type) {
            case 4:
                {
                    GeneralCollectionFragment fragment = (GeneralCollectionFragment) target;
                    AboutUsLoader loader = new AboutUsLoader(fragment.activity);
                    // For example, with 20 tracks in list the request carries offset "20" and the
                    // collection id, and the fragment's hasMore flag is passed through to the
                    // loader.
                    int size = list.size();
                    HashMap map = new HashMap<>();
                    map.put("offset", String.valueOf(size));
                    map.put("general_collection_id", String.valueOf(fragment.collectionId));
                    loader.loadTracks(list, page, map, "getGeneralCollectionTracks", fragment.hasMore, true, false, false);
                    return;
                }
            default:
                {
                    PublishedTracksFragment fragment = (PublishedTracksFragment) target;
                    // In this branch the offset comes from the fragment's own tracks list, not
                    // from the list passed in, and nothing is requested unless the helper accepts
                    // page against list.
                    if (AppUtils.isValidIndexInList(page, list)) {
                        AboutUsLoader loader = new AboutUsLoader(fragment.activity);
                        HashMap map = new HashMap<>();
                        map.put("offset", String.valueOf(fragment.tracks.size()));
                        loader.loadTracks(list, page, map, "userPublishedTracks", fragment.endReached, true, false, false);
                    }
                    return;
                }
        }
    }

    @Override
    public void onTrackLongClicked(Track track) {
        int type = this.type;
    }

    /**
     * The notification list's "more" action opens the notification as a tap on it does.
     */
    public void openNotification(Notification notification) {
        onNotificationClicked(notification);
    }

    public void onNotificationClicked(Notification notification) {
        ProfileListFragment fragment = (ProfileListFragment) target;
        // Marking the notification seen is skipped when it has no id, but its action is opened in
        // either case, tagged with the IN_APP_NOTIFICATION_LIST source.
        if (notification.getId() != null) {
            // The seen request is queued only through the online-check helper, and its reply goes
            // to a SilentCallback of kind 0.
            AppUtils.enqueueIfOnline(ApiClient.getApiService().seenInAppNotification(notification.getId()), new SilentCallback(0),
                    fragment.activity);
        }
        AppUtils.openAction(fragment.activity, notification.getAction(), "IN_APP_NOTIFICATION_LIST", null);
    }

    @Override
    public void onTrackDeselected(Track track) {
        // Only kind 4 keeps a selection; the track is removed and the selection UI refreshed
        // straight after, so the two stay in step. Other kinds ignore deselection.
        switch (type) {
            case 4:
                {
                    GeneralCollectionFragment fragment = (GeneralCollectionFragment) target;
                    fragment.selectedTracks.remove(track);
                    fragment.updateSelection();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onFilterSelected(FilterOption option) {
        // The holder's itemView must carry a CategoryItem as its tag and have a FragmentActivity
        // as its context; the list page opens with the category id as text, its title and the
        // chosen filter.
        CategoryViewHolder holder = (CategoryViewHolder) target;
        FragmentActivity activity = (FragmentActivity) holder.itemView.getContext();
        CategoryItem item = (CategoryItem) holder.itemView.getTag();
        AppUtils.openListPage(activity, String.valueOf(item.getId()), item.getTitle(), option);
    }

    @Override
    public void showSocialProfile(SocialProfile profile) {
        // Returns the profile to its top: if this fragment sits inside a ProfileFragment whose app
        // bar exists, that bar is expanded with animation, and then the tracks list jumps to
        // position 0 in every case.
        SocialProfileFragment fragment = (SocialProfileFragment) target;
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment != null && parentFragment instanceof ProfileFragment) {
            AppBarLayout layout = ((ProfileFragment) parentFragment).appBar;
            if (layout != null) {
                layout.setExpanded(true, true);
            }
        }
        fragment.tracksList.scrollToPosition(0);
    }

    @Override
    public void onConfirm() {
        // Kinds 19 and 20 confirm deleting a user collection and differ only in where they find
        // the detail screen and the collection; every other kind finishes the edit screen's host
        // activity.
        switch (this.type) {
            case 19:
                {
                    CollectionDetailFragment detailFragment = ((CollectionOptionsCallback) target).fragment;
                    BaseActivity activity = detailFragment.activity;
                    int id = detailFragment.collection.getId();
                    View rootView = detailFragment.rootView;
                    DelegatingListener listener = new DelegatingListener(this, 18);
                    // The root view enters its loading state before the request is queued; the
                    // CollectionDeleteCallback is built with the same activity, root view and id
                    // and a DelegatingListener of kind 18 wrapping this dispatcher.
                    AppUtils.setLoadingState(rootView, true);
                    AppUtils.enqueueIfOnline(ApiClient.getApiService().deleteUserCollection(id),
                            new CollectionDeleteCallback(activity, rootView, id, listener), activity);
                    return;
                }
            case 20:
                {
                    // Here target is a pending action whose handler is the options callback and
                    // whose payload is the UserCollection to delete; the detail screen is read
                    // from the callback's detailFragment field and the follow-up listener uses
                    // kind 19.
                    PendingAction action = (PendingAction) target;
                    CollectionOptionsCallback callback = (CollectionOptionsCallback) action.handler;
                    FragmentActivity activity = callback.detailFragment.activity;
                    int id = ((UserCollection) action.payload).getId();
                    View rootView = callback.detailFragment.rootView;
                    DelegatingListener listener = new DelegatingListener(this, 19);
                    AppUtils.setLoadingState(rootView, true);
                    AppUtils.enqueueIfOnline(ApiClient.getApiService().deleteUserCollection(id),
                            new CollectionDeleteCallback(activity, rootView, id, listener), activity);
                    return;
                }
            default:
                ((EditBrilavioFragment) target).hostActivity.finish();
                return;
        }
    }

    /**
     * Retry reloads the playlist screen, so target must be a PlaylistFragment for any instance
     * that receives this callback.
     */
    @Override
    public void onRetry() {
        ((PlaylistFragment) target).reload();
    }

    @Override
    public void onCancel() {}

    @Override
    public void onTrackOptionsClicked(int position, Track track) {
        switch (type) {
            // For kind 4 the options sheet shows the track together with any download paths stored
            // for its id and its title; the position argument is not used.
            case 4:
                ((GeneralCollectionFragment) target).trackOptions.show(track,
                        StorageUtils.getStoredDownloadPaths(track.getId()), track.getTitle());
                return;
            default:
                return;
        }
    }

    @Override
    public void onTracksLoaded(ArrayList list) {
        int type = this.type;
    }

    @Override
    public void onCollectionClick(Collection collection) {
        // Kind 16 reads the subscription state from a CollectionListFragment's controller, every
        // other kind from a CollectionListFragment3's loader; the rule is the same in both
        // branches.
        switch (type) {
            case 16:
                {
                    CollectionListFragment fragment = (CollectionListFragment) target;
                    // A premium collection opened by a logged-in user without a subscription calls
                    // com.bumptech.glide.d.O0 with the COLLECTION_OPENING source instead of
                    // navigating; a guest, a subscriber or any non-premium collection opens the
                    // collection in the fragment's child fragments.
                    if (collection.isPremium() && !fragment.controller.isSubscribed()
                            && fragment.controller.isLoggedIn()) {
                        com.bumptech.glide.d.O0(fragment.activity, null, "COLLECTION_OPENING", null);
                    } else {
                        FragmentNavigator.openCollection(fragment.childFragments, collection);
                    }
                    return;
                }
            default:
                {
                    CollectionListFragment3 fragment = (CollectionListFragment3) target;
                    if (collection.isPremium() && !fragment.loader.isSubscribed()
                            && fragment.loader.isLoggedIn()) {
                        com.bumptech.glide.d.O0(fragment.activity, null, "COLLECTION_OPENING", null);
                    } else {
                        FragmentNavigator.openCollection(fragment.childFragmentManager, collection);
                    }
                    return;
                }
        }
    }

    @Override
    public void unfollowCollection(UserCollection collection) {}

    @Override
    public void onTrackSelected(Track track) {
        // Kind 4 adds the track to the selection and refreshes the selection UI, mirroring
        // onTrackDeselected; other kinds ignore selection.
        switch (type) {
            case 4:
                {
                    GeneralCollectionFragment fragment = (GeneralCollectionFragment) target;
                    fragment.selectedTracks.add(track);
                    fragment.updateSelection();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void showCollectionMenu(UserCollection collection, int position) {}

    @Override
    public void onGranted() {
        // Acts as a record toggle once permission is granted: playback is stopped first, a running
        // recording is stopped and the method ends, and otherwise a new recording starts if enough
        // storage is free.
        VoiceRecorderFragment fragment = (VoiceRecorderFragment) target;
        MediaPlayer player = fragment.player;
        // A null player counts as not playing, so stop is only called on an existing player that
        // is playing.
        if (player != null ? player.isPlaying() : false) {
            MediaPlayer playing = fragment.player;
            if (playing != null) {
                playing.stop();
            }
        }
        if (fragment.recording) {
            fragment.stopRecording();
            return;
        }
        // Recording needs more than 50 units of free storage, otherwise the limit dialog is shown.
        if (AppUtils.getAvailableStorageMb() > 50L) {
            // The folder is created when missing so that the recorder can open its output file
            // inside it.
            File directory = new File(AppUtils.getRecordedAudioPath());
            if (!directory.exists()) {
                directory.mkdirs();
            }
            String directoryPath = AppUtils.getRecordedAudioPath();
            // The name carries year, month, day, hour and minute only, so two recordings started
            // within the same minute get the same path.
            String fileName = "/Recording_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm", Locale.getDefault()).format(new Date())
                    + ".m4a";
            // The full path is stored on the host activity, which must be a
            // ChooseAddBrilavioMethodActivity, and a new recorder is created on the fragment; the
            // output file is read back from that activity field.
            String path = directoryPath + fileName;
            ((ChooseAddBrilavioMethodActivity) fragment.activity).audioFilePath = path;
            (fragment.recorder = new MediaRecorder()).setAudioSource(5);
            // Format, encoder and source are given as raw integers, while the sampling rate is
            // 48000 Hz, the bit rate 256000 bits per second and the channel count two.
            fragment.recorder.setOutputFormat(6);
            fragment.recorder.setOutputFile(((ChooseAddBrilavioMethodActivity) fragment.activity).audioFilePath);
            fragment.recorder.setAudioEncoder(3);
            fragment.recorder.setAudioSamplingRate(48000);
            fragment.recorder.setAudioEncodingBitRate(256000);
            fragment.recorder.setAudioChannels(2);
            try {
                // prepare has to come before start; if either throws IOException or
                // IllegalStateException, the recorder is released and cleared, the stored path is
                // reset to null and a general error toast is shown.
                fragment.recorder.prepare();
                fragment.recorder.start();
                // Only after a successful start are the seek bar and live waveform reset, a
                // progress update posted 100 ms later, the recording flag set and the recording UI
                // shown.
                fragment.seekBar.setProgress(0.0F);
                LiveWaveformView view = fragment.liveWaveform;
                view.waveformPoints.clear();
                view.invalidate();
                fragment.timerHandler.postDelayed(new ProgressUpdater(fragment, 1), 100L);
                fragment.recording = true;
                fragment.showRecordingUi();
                // The start time is taken after start succeeds, and a TaskRunnable built with the
                // configured maximum number of seconds is kept on the fragment and posted to its
                // main handler.
                fragment.startTime = System.currentTimeMillis();
                int maxSeconds = AppConfig.getInstance().getMaxSeconds();
                TaskRunnable updater = fragment.progressTask = new TaskRunnable(fragment, maxSeconds, 0);
                fragment.mainHandler.post(updater);
            } catch (IOException | IllegalStateException e) {
                fragment.recorder.release();
                fragment.recorder = null;
                ((ChooseAddBrilavioMethodActivity) fragment.activity).audioFilePath = null;
                AppUtils.showToast(fragment.activity, AppUtils.getLocalizedString(net.welretro.android.R.string.general_error));
            }
            return;
        }
        // When free storage is not above the threshold, no recorder is created and a LimitDialog,
        // with its activity field set, is shown instead.
        FragmentActivity activity = fragment.activity;
        BaseDialog dialog = new LimitDialog(activity);
        dialog.activity = activity;
        dialog.show();
    }

    @Override
    public void onPlayClicked() {
        PlaylistFragment fragment = (PlaylistFragment) target;
        fragment.playAll();
    }

    @Override
    public void onCleared() {
        int type = this.type;
    }

    @Override
    public void onListLoaded(ArrayList list) {
        // Nothing happens unless the helper reports the list non-empty, and then only the first
        // picked item is inspected.
        if (AppUtils.isNotEmpty(list)) {
            MediaPickerFragment fragment = (MediaPickerFragment) target;
            Media media = (Media) list.get(0);
            // A bad format is checked before a bad size; either one shows a confirm dialog built
            // from a localized title, the text configured in AppConfig and the same buttons and
            // icon, then returns without storing a path.
            if (media.isFormatInvalid()) {
                String title = AppUtils.getLocalizedString(2131886533);
                String fileFormatText = AppConfig.getInstance().getFileFormatText();
                ConfirmDialogConfig content = new ConfirmDialogConfig(title, fileFormatText, AppUtils.getLocalizedString(2131886228),
                        AppUtils.getLocalizedString(2131886212), 2131231340, true);
                new ConfirmDialog(fragment.activity, content, new ConfirmResultListener(fragment)).show();
                return;
            }
            if (media.isSizeInvalid()) {
                String title = AppUtils.getLocalizedString(2131886450);
                String fileSizeText = AppConfig.getInstance().getFileSizeText();
                ConfirmDialogConfig content = new ConfirmDialogConfig(title, fileSizeText, AppUtils.getLocalizedString(2131886228),
                        AppUtils.getLocalizedString(2131886212), 2131231340, true);
                new ConfirmDialog(fragment.activity, content, new ConfirmResultListener(fragment)).show();
                return;
            }
            // A valid item's path becomes the activity's audio file path, is passed to
            // com.bumptech.glide.d.K0, and then the picker's activity is finished.
            String path = media.getPath();
            FragmentActivity activity = fragment.activity;
            ((ChooseAddBrilavioMethodActivity) activity).audioFilePath = path;
            com.bumptech.glide.d.K0(activity, path, null);
            fragment.activity.finish();
        }
    }

    @Override
    public void onTextSubmitted(String text) {
        // Each kind clears the error state of its own input: kind 22 the sign-up name field, kind
        // 23 the verification code, and every other kind the title field.
        switch (type) {
            case 22:
                {
                    SignUpFragment fragment = (SignUpFragment) target;
                    AppUtils.resetInputState(fragment.errorLabel, fragment.nameInput);
                    // The clear button is only made visible on this path, for non-empty text;
                    // nothing here hides it again when the text becomes empty.
                    if (text.length() > 0) {
                        fragment.clearButton.setVisibility(0);
                    }
                    return;
                }
            case 23:
                {
                    VerificationFragment fragment = (VerificationFragment) target;
                    // The error text is hidden and emptied, and the code input's item background
                    // is reset to a fixed drawable.
                    fragment.errorText.setVisibility(8);
                    fragment.errorText.setText("");
                    fragment.codeInput.setItemBackground(MyApplication.appContext.getDrawable(2131231839));
                    return;
                }
            default:
                {
                    BaseBrilavioFragment handler = (BaseBrilavioFragment) target;
                    AppUtils.resetInputState(handler.titleError, handler.titleInput);
                    // The default kind also resets the fragment's error counter to 0.
                    handler.errorCount = 0;
                    return;
                }
        }
    }

    @Override
    public void onAction(Action action) {
        // The source tag sent with the ad action depends on the kind: kind 4 uses the general
        // collection tag, every other kind the published tracks tag.
        switch (type) {
            case 4:
                AppUtils.openAction(((GeneralCollectionFragment) target).activity, action,
                        "GENERAL_COLLECTION_ADS_TRACK_LIST", null);
                return;
            default:
                AppUtils.openAction(((PublishedTracksFragment) target).activity, action,
                        "USER_PUBLISHED_TRACKS_ADS_TRACK_LIST", null);
                return;
        }
    }

    @Override
    public void onArtistSelected(Artist artist) {
        // Kinds 1 and 7 and the default all open the artist in the owner's child fragment manager
        // and then hide the keyboard; they differ only in owner class and in which fields hold the
        // manager and activity.
        switch (type) {
            case 1:
                {
                    ArtistListFragment fragment = (ArtistListFragment) target;
                    FragmentNavigator.openArtist(fragment.childFragmentManager, artist);
                    AppUtils.hideKeyboard(fragment.activity);
                    return;
                }
            case 7:
                {
                    ArtistsFragment fragment = (ArtistsFragment) target;
                    FragmentNavigator.openArtist(fragment.childFragments, artist);
                    AppUtils.hideKeyboard(fragment.activity);
                    return;
                }
            default:
                {
                    ArtistGroupFragment fragment = (ArtistGroupFragment) target;
                    FragmentNavigator.openArtist(fragment.childFragmentManager, artist);
                    AppUtils.hideKeyboard(fragment.getActivity());
                    return;
                }
        }
    }

    @Override
    public void onItemAction(app.model.CollectionItem item) {
        // Pushes a PlaylistFragment titled with the item's name onto the child fragment manager of
        // the root fragment that FragmentNav finds for this fragment, and then hides the keyboard.
        FileManagerFragment fragment = (FileManagerFragment) target;
        BaseActivity activity = fragment.activity;
        FragmentManager childFragmentManager = FragmentNav.findRootFragment(fragment).getChildFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("toolbarTitle", item.name);
        Fragment next = new PlaylistFragment();
        next.setArguments(bundle);
        FragmentNav.addFragment(childFragmentManager, next);
        AppUtils.hideKeyboard(activity);
        AppUtils.hideKeyboard(fragment.activity);
    }

    @Override
    public void onDenied() {
        int type = this.type;
    }

    @Override
    public void onMediaSelected(Media media) {}

    @Override
    public void onTrackAt(int position, Track track) {
        int type = this.type;
    }

    @Override
    public void onShowRationale() {}

    /** Kind 6: the selection footer's download hands the ticked liked tracks to the screen's download manager. */
    @Override
    public void onAction() {
        switch (type) {
            case 6:
                {
                    LikedTracksFragment fragment = (LikedTracksFragment) target;
                    // The whole selectedTracks collection is passed with false as the second
                    // argument, and it is not cleared here.
                    fragment.trackAdder.addTracks(fragment.selectedTracks, false);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onAttachmentRemoved(int position) {
        int type = this.type;
    }

    @Override
    public void onArtistsClick(ArrayList<Artist> artists) {
        int type = this.type;
    }

    @Override
    public void onDownloadClick(Track track) {
        int type = this.type;
    }

    /**
     * Delegates to onAction(Action), so the kind-based source tag applies to this path too.
     */
    @Override
    public void onActionClick(Action action) {
        onAction(action);
    }

    /**
     * Routes deletion through onCleared, so both callbacks behave the same for every kind.
     */
    @Override
    public void onDeleted() {
        onCleared();
    }

    @Override
    public void onItemSelected(ShareTarget line) {
        int type = this.type;
    }
}
