/*
 * LiveData observer whose type number decides both how the stored target is cast and what the new
 * value updates. FileManagerFragment registers type 0 for folder download progress. The other
 * types push playback state into a feed or adapter, toggle an animated banner, or refresh download
 * rows in the download manager, the player, the queue, the lyrics screen or whichever tab fragment
 * is open. Type and target are paired at construction and never checked, so a mismatched pair
 * fails with a ClassCastException on the first change.
 */
package app.screens;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.animation.ViewEffects;
import app.ui.BrilavioFeed;
import app.ui.SnackbarAnimator;
import app.ui.lists.ElementAdapter;
import app.ui2.FragmentNav;

import app.collection.CollectionDetailFragment;
import app.collection.CollectionFragment;
import app.search.SearchTracksFragment;
import app.search.SearchFragment;

import app.models.DownloadProgress;
import app.downloads.DownloadEntity;

import net.welretro.android.activities.DownloadManagerActivity;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.activities.QueueListActivity;
import net.welretro.android.activities.SyncLyricsActivity;
import net.welretro.android.main.MyApplication;

public final class EventDispatcher implements Observer {

    /**
     * Selects the branch in onChanged. Any value outside 0 to 7 falls to the default branch, which
     * treats target as an ElementAdapter.
     */
    public final int type;
    /**
     * Receiver of the update, typed only by the branch that type selects.
     */
    public final Object target;

    public EventDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int currentType = type;
        Object fragmentInstance = target;
        Object newValue = value;

        switch (currentType) {
            case 0: {
                Integer progress = (Integer) newValue;
                FileManagerFragment fragment = (FileManagerFragment) fragmentInstance;

                // A null progress is ignored, so neither the bar nor the downloads button changes.
                if (progress != null) {
                    fragment.progressBar.setProgress(progress);

                    // The downloads button stays visible only while the store holds downloads.
                    if (fragment.viewModel.downloads.isEmpty()) {
                        fragment.downloadsButton.setVisibility(View.GONE);
                    } else {
                        fragment.downloadsButton.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }

            case 1: {
                DownloadProgress state = (DownloadProgress) newValue;
                BrilavioFeed feed = (BrilavioFeed) fragmentInstance;

                // The state is stored on the feed first, so the feed holds it even while its
                // adapter is still null.
                feed.playingState = state;

                ElementAdapter adapter = feed.adapter;
                if (adapter != null) {
                    adapter.onPlaybackChanged(state);
                }
                return;
            }

            case 2: {
                Boolean visible = (Boolean) newValue;
                SnackbarAnimator animator = (SnackbarAnimator) fragmentInstance;

                // scratchPath holds the visibility last applied. The block runs only when the !=
                // check finds the incoming Boolean differs from it, and it stores the new value
                // before animating.
                if ((Boolean) animator.scratchPath != visible) {
                    animator.scratchPath = visible;

                    if (visible) {
                        animator.showAnimated();
                    } else {
                        // On hide, the TextView gets a string from the activity's resources and is
                        // then animated with ViewEffects.showAnimated.
                        TextView text = (TextView) animator.tempPoints;
                        Activity activity = (Activity) animator.cornerTreatments;

                        text.setText(activity.getString(2131886750));
                        ViewEffects.showAnimated((TextView) animator.tempPoints);
                    }
                }
                return;
            }

            case 3: {
                DownloadEntity active = (DownloadEntity) newValue;
                DownloadManagerActivity manager = (DownloadManagerActivity) fragmentInstance;

                // The emitted entity is not read. Any change rebuilds the manager's list, marks it
                // non-empty and refreshes its buttons.
                manager.refreshAdapter();
                manager.updateEmptyState(false);
                manager.updateActionButtons();
                return;
            }

            case 4: {
                DownloadEntity entity = (DownloadEntity) newValue;

                // Walks from the main activity's selected tab down to its last child fragment, the
                // screen currently shown.
                Fragment currentTab = FragmentNav.findActiveTab(
                        MyApplication.instance.mainActivity.getSupportFragmentManager()
                );

                Fragment active = FragmentNav.findLastChildFragment(currentTab);

                // Each check below is a separate if, not an else-if, so a fragment matching
                // several types has each matching adapter updated. Adapters that are still null
                // are skipped.
                if (active != null) {
                    // حدّث واجهة القائمة حسب نوع الفراجمنت المعروض الآن
                    if (active instanceof AttachmentAdapter && ((AttachmentAdapter) active).tracksAdapter != null) {
                        ((AttachmentAdapter) active).tracksAdapter.onDownloadUpdated(entity);
                    }

                    if (active instanceof ExclusiveTracksFragment && ((ExclusiveTracksFragment) active).tracksAdapter != null) {
                        ((ExclusiveTracksFragment) active).tracksAdapter.onDownloadUpdated(entity);
                    }

                    if (active instanceof CollectionFragment && ((CollectionFragment) active).tracksAdapter != null) {
                        ((CollectionFragment) active).tracksAdapter.onDownloadUpdated(entity);
                    }

                    if (active instanceof AlbumFragment && ((AlbumFragment) active).trackAdapter != null) {
                        ((AlbumFragment) active).trackAdapter.onDownloadUpdated(entity);
                    }

                    if (active instanceof WeeklyMonthlyFragment) {
                        // For this screen the entity goes to its child fragments through
                        // FragmentNav.setFragmentListeners, not to an adapter of its own.
                        ArrayList activeFragments = (ArrayList) ((WeeklyMonthlyFragment) active).getChildFragmentManager().getFragments();
                        FragmentNav.setFragmentListeners(activeFragments, entity);
                    }

                    if (active instanceof TabbedFragment) {
                        ArrayList activeFragments = (ArrayList) ((TabbedFragment) active).getChildFragmentManager().getFragments();
                        FragmentNav.setFragmentListeners(activeFragments, entity);
                    }

                    // The search screen's own track results are updated further down. Here only
                    // SearchTracksFragment children with an adapter are updated.
                    if (active instanceof app.search.SearchFragment) {
                        ArrayList children = (ArrayList) ((app.search.SearchFragment) active).getChildFragmentManager().getFragments();

                        for (Object child : children) {
                            if (child instanceof SearchTracksFragment) {
                                SearchTracksFragment tracksFragment = (SearchTracksFragment) child;

                                if (tracksFragment.adapter != null) {
                                    tracksFragment.adapter.onDownloadUpdated(entity);
                                }
                            }
                        }
                    }

                    if (active instanceof CollectionDetailFragment
                            && ((CollectionDetailFragment) active).tracksAdapter != null) {
                        ((CollectionDetailFragment) active).tracksAdapter.onDownloadUpdated(entity);
                    }

                    if (active instanceof ExclusiveTracksFragment2
                            && ((ExclusiveTracksFragment2) active).adapter != null) {
                        ((ExclusiveTracksFragment2) active).adapter.onDownloadUpdated(entity);
                    }

                    if (active instanceof LikedTracksFragment
                            && ((LikedTracksFragment) active).adapter != null) {
                        ((LikedTracksFragment) active).adapter.onDownloadUpdated(entity);
                    }

                    if (active instanceof PublishedTracksFragment
                            && ((PublishedTracksFragment) active).adapter != null) {
                        ((PublishedTracksFragment) active).adapter.onDownloadUpdated(entity);
                    }

                    if (active instanceof SearchFragment
                            && ((SearchFragment) active).tracksAdapter != null) {
                        ((SearchFragment) active).tracksAdapter.onDownloadUpdated(entity);
                    }

                    if (active instanceof ArtistFragment
                            && ((ArtistFragment) active).trackAdapter != null) {
                        ((ArtistFragment) active).trackAdapter.onDownloadUpdated(entity);
                    }
                }
                return;
            }

            case 5: {
                DownloadEntity active = (DownloadEntity) newValue;
                PlayerActivity player = (PlayerActivity) fragmentInstance;

                // The entity is not used; the player rebinds the track at the current index of its
                // limitation state.
                player.trackUiUpdater.bind(player.limitationState.getTrackAtCurrentIndex());
                return;
            }

            case 6: {
                DownloadEntity entity = (DownloadEntity) newValue;
                QueueListActivity queueActivity = (QueueListActivity) fragmentInstance;

                // Only in this branch and case 4 does an adapter receive the entity itself.
                queueActivity.queueAdapter.onDownloadUpdated(entity);
                return;
            }

            case 7: {
                DownloadEntity active = (DownloadEntity) newValue;
                SyncLyricsActivity lyricsActivity = (SyncLyricsActivity) fragmentInstance;

                // As in type 5, the value is ignored and the current track is rebound.
                lyricsActivity.trackBinder.bind(lyricsActivity.appState.getCurrentTrack());
                return;
            }

            default: {
                DownloadProgress state = (DownloadProgress) newValue;
                // Covers every type outside 0 to 7, so such an observer must be paired with an
                // ElementAdapter target.
                ElementAdapter adapter = (ElementAdapter) fragmentInstance;

                adapter.onPlaybackChanged(state);
                return;
            }
        }
    }
}
