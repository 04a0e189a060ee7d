/*
 * Static helpers that each open one bottom sheet. Each creates the sheet fragment, packs the
 * caller's options into a Bundle set as its arguments, and wraps the caller's listener in the
 * callback type that sheet expects. It then shows the sheet on the activity's support fragment
 * manager with no tag. The nested interfaces are the caller-side listeners these wrappers forward
 * to. QualityHolder and QualitySheetCallback turn the quality sheet's events into
 * TypeDialogListener calls.
 */
package app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.follow.callback.AddToPlaylistClickListener;
import app.model.CollectionItem;
import models.ShareTarget;

import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Track;

import sheets.AddToPlaylistBottomSheet;
import sheets.ArtistsBottomSheet;
import sheets.CollectionSortSheet;
import sheets.CustomShareSheet;
import sheets.FileOptionSheet;
import sheets.NewFolderSheet;
import sheets.QualitySheet;
import sheets.ReportSheet2;
import sheets.TicketCategorySheet;

import ticket.BottomSheetAdapter;

import ui.FolderPicker;

public final class DialogLauncher {

    public static void showSourceDialog(FragmentActivity activity, int source, String isGenderSelected, final TypeDialogListener listener) {
        QualitySheet sheet = new QualitySheet();
        Bundle args = new Bundle();
        // The key "from" carries the isGenderSelected string and "type" carries source, so the
        // names here do not match the keys.
        args.putString("from", isGenderSelected);
        args.putInt("type", source);
        sheet.setArguments(args);
        // The same listener is wrapped twice. QualitySheetCallback maps quality changes and
        // closing onto it, and TypeDialogHolder hands it over as is.
        sheet.dismissCallback = new QualitySheetCallback(listener);
        sheet.typeCallback = new TypeDialogHolder(listener);
        // A null tag means the sheet cannot later be looked up by tag through the fragment
        // manager.
        sheet.show(activity.getSupportFragmentManager(), null);
    }

    public static void showTicketFestivalDialog(FragmentActivity activity, BottomSheetAdapter.SelectionListener listener) {
        TicketCategorySheet bottomSheetDialogFragment = new TicketCategorySheet();
        // The caller's SelectionListener goes to the sheet unwrapped, and isHaveOnBackPress is
        // always false when opened from here.
        bottomSheetDialogFragment.callback = listener;
        Bundle arguments = new Bundle();
        arguments.putBoolean("isHaveOnBackPress", false);
        bottomSheetDialogFragment.setArguments(arguments);
        bottomSheetDialogFragment.show(activity.getSupportFragmentManager(), null);
    }

    /** showTicketFestivalDialog under the name the older FAQ screen calls. */
    public static void showBackPressDialog(FragmentActivity activity, BottomSheetAdapter.SelectionListener listener) {
        showTicketFestivalDialog(activity, listener);
    }

    public static void showArtistsDialog(androidx.fragment.app.FragmentManager fragmentManager, FragmentActivity activity, boolean isFromPlayerActivity, ArrayList<Artist> artists) {
        // A null activity opens nothing and returns silently. Otherwise the sheet is shown on the
        // activity's own fragment manager, and the fragmentManager argument is only stored on the
        // sheet.
        if (activity != null) {
            ArtistsBottomSheet bottomSheetDialogFragment = new ArtistsBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromPlayerActivity", isFromPlayerActivity);
            bundle.putSerializable("artists", artists);
            bottomSheetDialogFragment.setArguments(bundle);
            bottomSheetDialogFragment.fragmentManager = fragmentManager;
            bottomSheetDialogFragment.show(activity.getSupportFragmentManager(), null);
        }
    }

    public static void showTrackInfoDialog(AppCompatActivity activity, Track track) {
        // With a null track no sheet is shown; otherwise the track is passed as a Parcelable under
        // the key "track".
        if (track != null) {
            ReportSheet2 track_info_sheet = new ReportSheet2();
            Bundle args = new Bundle();
            args.putParcelable("track", track);
            track_info_sheet.setArguments(args);
            track_info_sheet.show(activity.getSupportFragmentManager(), null);
        }
    }

    public static void showTrackDialog(FragmentActivity activity, int trackId, boolean isSingle, ArrayList trackIds, final AddToPlaylistClickListener.TrackListSelectionListener listener) {
        AddToPlaylistBottomSheet createPlaylistBottomSheet = new AddToPlaylistBottomSheet();

        createPlaylistBottomSheet.listener = new DismissCallback(isSingle, listener);
        Bundle args = new Bundle();
        // Exactly one key is set. A single add sends trackId and ignores trackIds, while a batch
        // sends the trackIds list and ignores trackId.
        if (isSingle) {
            args.putInt("trackId", trackId);
        } else {
            args.putSerializable("trackIds", trackIds);
        }
        createPlaylistBottomSheet.setArguments(args);
        createPlaylistBottomSheet.show(activity.getSupportFragmentManager(), null);

    }


    public static void showFolderDialog(FragmentActivity activity, boolean fromAddTrackClick, final FolderDialogListener listener) {
        NewFolderSheet create_folder_dialog = new NewFolderSheet();
        Bundle args = new Bundle();
        args.putBoolean("inFolderDialog", fromAddTrackClick);
        create_folder_dialog.setArguments(args);
        // The sheet reports a created folder through FolderPicker's handler, and this anonymous
        // listener forwards the name unchanged to onFolderChosen. listener is declared final so
        // the inner class can capture it.
        create_folder_dialog.callback = new FolderPicker.NewFolderHandler(new FolderPicker.FolderCreatedListener() {
            @Override
            public void onFolderCreated(String folderName) {
                listener.onFolderChosen(folderName);
            }
        });
        create_folder_dialog.show(activity.getSupportFragmentManager(), null);

    }

    public static void showOfflineTracksDialog(FragmentActivity activity, boolean inOfflineTracks, final OfflineDialogListener listener) {
        FileOptionSheet add_offline_track_option_dialog = new FileOptionSheet();
        Bundle args = new Bundle();
        args.putBoolean("inOfflineTracks", inOfflineTracks);
        add_offline_track_option_dialog.setArguments(args);
        // The mapping is onShare to onDismissed, and onDelete to onShown. onShown receives the
        // sheet itself.
        add_offline_track_option_dialog.listener = new FileOptionSheet.FileOptionListener() {
            @Override
            public void onShare() {
                listener.onDismissed();
            }

            @Override
            public void onDelete(FileOptionSheet sheet) {
                listener.onShown(sheet);
            }
        };
        add_offline_track_option_dialog.show(activity.getSupportFragmentManager(), null);

    }

    public static void showPlaylistSheet(FragmentActivity activity, final RenameDialogListener listener) {
        // No arguments are set on this sheet; the ShareTarget it reports is forwarded unchanged to
        // onRenamed.
        CustomShareSheet add_playlist_sheet = new CustomShareSheet();
        add_playlist_sheet.callback = new CustomShareSheet.CustomShareCallback() {
            @Override
            public void onShareTargetSelected(ShareTarget shareTarget) {
                listener.onRenamed(shareTarget);
            }
        };
        add_playlist_sheet.show(activity.getSupportFragmentManager(), null);

    }

    public static void showCollectionUpdateDialog(FragmentActivity fragmentActivity, boolean updateType, boolean isFromAction, int trackSelection, final OnStringChosen callback) {
        CollectionSortSheet sort_dialog = new CollectionSortSheet();
        Bundle args = new Bundle();
        // updateType is stored under isFromMyPlaylist and trackSelection under
        // collectionUpdateTracksCount. The chosen sort mode comes back through onApply and is
        // forwarded to onChosen.
        args.putBoolean("isFromAction", isFromAction);
        args.putBoolean("isFromMyPlaylist", updateType);
        args.putInt("collectionUpdateTracksCount", trackSelection);
        sort_dialog.setArguments(args);
        sort_dialog.listener = new CollectionSortSheet.SortListener() {
            @Override
            public void onApply(String sortMode) {
                callback.onChosen(sortMode);
            }
        };
        sort_dialog.show(fragmentActivity.getSupportFragmentManager(), null);

    }

    public interface ArtistsDialogListener {
    }

    /**
     * Implementers supply only onSelect, onPlay, onRemove and onAdd. The four folder-sheet
     * defaults forward to them one to one, so overriding a default changes only that event.
     */
    public interface TrackDialogListener {
        void onSelect(String value);

        void onPlay();

        void onRemove();

        void onAdd(CollectionItem item);

        /** A new folder named in the folder sheet. */
        default void createFolder(String name) {
            onSelect(name);
        }

        /** An existing folder picked in the folder sheet. */
        default void select(CollectionItem folder) {
            onAdd(folder);
        }

        /** The folder sheet closed. */
        default void reset() {
            onPlay();
        }

        /** The quality picker opened from the folder sheet closed. */
        default void clear() {
            onRemove();
        }
    }

    public interface TypeDialogListener {
        void onTypeSet(int type);

        void onNameSet(String name);

        void onDismiss();
    }

    public interface OnStringChosen {
        void onChosen(String value);
    }

    public interface OnStringResult {
        void onResult(String value);
    }

    /**
     * The artist sort sheet's choice (the sort key).
     */
    public interface SelectionListener {
        void onSelected(String value);
    }

    public interface OfflineDialogListener {
        /**
         * The parameter is the Material BottomSheetDialogFragment type, which lets
         * showOfflineTracksDialog pass on the FileOptionSheet it receives.
         */
        void onShown(com.google.android.material.bottomsheet.BottomSheetDialogFragment dialog);

        void onDismissed();
    }

    public interface BottomSheetListener {
    }

    public interface SortDialogListener {
    }

    public interface RenameDialogListener {
        void onRenamed(ShareTarget shareTarget);
    }

    public interface PlaylistDialogListener {
    }

    public interface SourceDialogListener {
        void onSourceChosen(String value);
    }

    public interface PlaylistSheetListener {
    }

    public interface FolderDialogListener {
        void onFolderChosen(String value);
    }

    /**
     * What the quality sheet reports to its opener: a download quality as a name, a streaming
     * quality as a number, and the sheet's closing.
     */
    public interface QualityChangeListener {
        void onDownloadQualityChanged(String quality);

        void onStreamingQualityChanged(int quality);

        void onDismiss();
    }

    /** The quality sheet's callback; listener is null when the opener gave none. */
    public static class QualityHolder implements QualitySheet.DismissCallback {
        public final QualityChangeListener listener;

        public QualityHolder(QualityChangeListener listener) {
            this.listener = listener;
        }
    }

    /** The opener's TypeDialogListener behind the quality sheet's callback. */
    public static final class QualitySheetCallback extends QualityHolder {
        public QualitySheetCallback(final TypeDialogListener typeListener) {
            // A null typeListener yields a null listener rather than an adapter whose every call
            // would fail on null. Otherwise a download quality name goes to onNameSet, a streaming
            // quality number to onTypeSet, and closing to onDismiss.
            super(typeListener == null ? null : new QualityChangeListener() {
                @Override
                public void onDownloadQualityChanged(String quality) {
                    typeListener.onNameSet(quality);
                }

                @Override
                public void onStreamingQualityChanged(int quality) {
                    typeListener.onTypeSet(quality);
                }

                @Override
                public void onDismiss() {
                    typeListener.onDismiss();
                }
            });
        }
    }

    /** The opener's listener, told when the quality already in use is picked again. */
    public static final class TypeDialogHolder {
        public final TypeDialogListener typeListener;

        public TypeDialogHolder(TypeDialogListener typeListener) {
            this.typeListener = typeListener;
        }
    }

    /**
     * What showTrackDialog's add-to-playlist sheet reports back to, through DismissCallback: the
     * opener's own listener.
     */
    public interface TrackListSelectionListener extends AddToPlaylistClickListener.TrackListSelectionListener {
    }
}
