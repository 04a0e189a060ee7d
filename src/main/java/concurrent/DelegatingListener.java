/*
 * Serves as a single adapter for many UI callback interfaces: each instance holds a target object
 * and a kind number, and every callback casts the target to the screen type it expects and
 * forwards the event there. Methods that switch on kind pick both the target type and the action
 * from it, so a listener must be built with a target whose type matches the kind it will receive
 * events for; a mismatch throws ClassCastException. A shared instance of kind 0 is created lazily
 * by getInstance, and the int-only constructor gives such instances a TaskExecutor as target.
 */
package concurrent;

import app.screens.ArtistAlbumsFragment;
import app.screens.NotificationsFragment;
import app.screens.LikedTracksFragment;
import app.screens.ProfileListFragment;
import app.screens.PublishedTracksFragment;
import app.screens.UserCollectionsFragment2;
import app.collection.UserCollectionsFragment;

import app.actions.DialogCallback;

import app.collection.CategoryChildrenFragment;
import app.collection.CollectionOptionsCallback;
import app.collection.CollectionActionListener;
import app.collection.CollectionListFragment2;
import app.collection.MemberCallbacks;
import app.collection.HomeFragment;

import app.callbacks.AppUtils;
import app.callbacks.ProfileCallback;
import app.callbacks.RequestCallback;
import app.ui.TextResultListener;

import app.callbacks2.CallbackDispatcher;

import app.callbacks.ActionCallback;
import app.ui.PermissionListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.SignUpFragment;
import app.callback.LoginFragment;

import app.brilavio.fragments.HashtagFeedFragment;
import app.brilavio.fragments.BaseBrilavioFragment;
import app.brilavio.fragments.SocialProfileFragment;
import app.brilavio.fragments.VoiceRecorderFragment;

import app.ui2.FragmentNav;

import recycler.ItemAdapter;

import app.ui.FragmentNavigator;

import android.media.MediaPlayer;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.masoudss.lib.SeekBarOnProgressChanged;
import com.masoudss.lib.WaveformSeekBar;

import java.util.ArrayList;

import app.ui.lists.AlbumCallback;
import app.ui.lists.BannerListener;
import app.listeners.CategoryListener;
import app.ui.lists.CollectionClickCallback;
import app.ui.lists.UserCollectionCallback;

import net.welretro.android.R;
import net.welretro.android.struct.Album;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.CollectionCategory;
import net.welretro.android.struct.GetProfileResponse;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.struct.entities.Banner;
import net.welretro.android.webservice.ApiClient;

import app.ui.DownloadListener;

public final class DelegatingListener implements CollectionClickCallback, DownloadListener, ProfileCallback,
  CategoryListener, RequestCallback, PermissionListener, BannerListener, CollectionActionListener, AlbumCallback,
  UserCollectionCallback, TextResultListener, SwipeRefreshLayout.OnRefreshListener, ActionCallback, SeekBarOnProgressChanged {
  /**
   * Volatile so the double-checked lazy creation in getInstance publishes a fully built object.
   */
  public static volatile DelegatingListener instance;

  /**
   * Its runtime type must match the cast in whichever callback fires.
   */
  public Object target;

  private void doNothing() {

  }

  private void ignoreEvent() {

  }

  private void skipEvent() {

  }

  /**
   * Checks once without the lock and again inside it, so only one instance is built even when
   * threads race.
   */
  public static DelegatingListener getInstance() {
    if (instance == null) {
      synchronized (DelegatingListener.class) {
        if (instance == null) {
          instance = new DelegatingListener(0);
        }
      }
    }
    return instance;
  }

  @Override
  public void onShowRationale() {
    ((NotificationsFragment) target).activity.hideLoader();
  }

  @Override
  public void onCategorySelected(final CollectionCategory collectionCategory) {
    if (collectionCategory.isHasChild()) {
      // Both branches open the category; the flag passed is whether it has children.
      FragmentNavigator.openCategory(((CategoryChildrenFragment) target).childFragments,
        collectionCategory, true);
    } else {
      FragmentNavigator.openCategory(((CategoryChildrenFragment) target).childFragments,
        collectionCategory, false);
    }
  }

  @Override
  public void onBannerClick(final Banner banner) {
    PublishedTracksFragment fragment = (PublishedTracksFragment) target;
    // The banner request is sent before the banner's action is opened with a fixed source tag and
    // no extra data.
    AppUtils.sendBannerRequest(fragment.activity, banner);
    AppUtils.openAction(fragment.activity,
      banner.getAction(),
      "USER_PUBLISHED_TRACKS_BANNER",
      null);
  }

  @Override
  public void onCollectionClick(Collection collection) {
    CollectionListFragment2 listFragment;
    app.screens.HomeFragment collectionsFragment;

    // Kind 5 expects app.screens.HomeFragment as target; every other kind expects
    // CollectionListFragment2.
    switch (kind) {
      case 5:
        collectionsFragment = (app.screens.HomeFragment) target;
        // A premium collection for a logged-in user without a subscription goes to d.O0 instead of
        // being opened.
        if (collection.isPremium() && !collectionsFragment.session.isSubscribed()
          && collectionsFragment.session.isLoggedIn()) {
          com.bumptech.glide.d.O0(collectionsFragment.activity, null, "COLLECTION_OPENING", null);
        } else {
          FragmentNavigator.openCollection(collectionsFragment.fragmentManager, collection);
        }
        break;

      default:
        listFragment = (CollectionListFragment2) target;
        if (collection.isPremium() && !listFragment.subscription.isSubscribed()
          && listFragment.subscription.isLoggedIn()) {
          com.bumptech.glide.d.O0(listFragment.activity, null, "COLLECTION_OPENING", null);
        } else {
          FragmentNavigator.openCollection(listFragment.fragmentManager, collection);
        }
        break;
    }
  }

  /**
   * Chooses the branch in each switch-based callback and never changes after construction.
   */
  public final int kind;

  public DelegatingListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onStart() {
    // Only kind 6 ends the profile list's loading; other kinds ignore the event.
    switch (kind) {
      case 6:
        ((ProfileListFragment) target).finishLoading();
        break;
      default:
        break;
    }
  }

  @Override
  public void showProgress() {
    ((SocialProfileFragment) target).rootView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
  }

  @Override
  public void onAlbumSelected(Album album) {
    FragmentNavigator.openAlbum(((ArtistAlbumsFragment) target).fragmentManager, album);
  }

  @Override
  public void showSocialProfile(SocialProfile profile) {
    FragmentNavigator.openProfile(((UserCollectionsFragment2) target).childFragmentManager, profile.getToken());
  }

  @Override
  public void followCollection(UserCollection collection, int position) {
    // Opens the collection by id with its owner's token, the list position and no extra argument.
    FragmentNavigator.openUserCollection(((UserCollectionsFragment2) target).childFragmentManager, collection.getId(),
      collection.getSocialProfile().getToken(), position, null);
  }

  @Override
  public void onUserCollectionClick(UserCollection collection) {
    // do nothing.
  }

  @Override
  public void showCollectionMenu(UserCollection collection, int position) {
    // do nothing.
  }

  @Override
  public void onGranted() {
    ((NotificationsFragment) target).activity.hideLoader();
  }

  @Override
  public void onDenied() {
    ((NotificationsFragment) target).activity.hideLoader();
  }

  @Override
  public void onAction() {
    // Shows the deny-notification label through the parent fragment manager.
    FragmentNavigator.showSnackbar(((NotificationsFragment) target).getParentFragmentManager(),
      ((NotificationsFragment) target).getString(R.string.label_deny_notification), 2);
  }

  @Override
  public void onProgressChanged(WaveformSeekBar waveformSeekBar, float percentage, boolean fromUser) {
    VoiceRecorderFragment fragment = (VoiceRecorderFragment) target;
    // Only user drags seek, and only when a player exists with a positive duration, so a
    // zero-length or missing player is left alone.
    if (fromUser) {
      MediaPlayer player = fragment.player;
      if (player != null && player.getDuration() > 0) {
        fragment.seekToPercent(percentage);
      }
    }
  }

  @Override
  public void onFailure() {
    switch (kind) {
      case 18:
        // Kind 18 wraps the real handler in a CallbackDispatcher, so the handler is two targets
        // deep.
        CollectionOptionsCallback handler = (CollectionOptionsCallback) ((app.callbacks2.CallbackDispatcher) target).target;
        handler.fragment.activity.hideLoader();

        final Fragment fragment = FragmentNav.getHostFragment(handler.fragment);

        if (fragment != null) {
          // openSocialUrl is static, so it runs once for each UserCollectionsFragment child found.
          for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof UserCollectionsFragment) {
              UserCollectionsFragment.openSocialUrl();
            }
          }
        }

        // The fragment's arguments must be present; a missing position key reads as 0.
        handler.fragment.collectionListener.onCollectionAction(
          handler.fragment.collection,
          handler.fragment.getArguments()
            .getInt("position"));

        break;

      case 19:
        DialogCallback dialogCallback = (DialogCallback) ((CallbackDispatcher) target).target;

        // Kind 19 removes the deleted collection from its owner before the empty check below, so
        // deleting the last one shows the content layout.
        UserCollectionsFragment.removeCollection(
          ((MemberCallbacks) dialogCallback.target).owner,
          (UserCollection) dialogCallback.item);
        UserCollectionsFragment.openSocialUrl();

        if (((MemberCallbacks) dialogCallback.target).owner.collections.size() == 0) {
          ((MemberCallbacks) dialogCallback.target).owner
            .contentLayout.setVisibility(View.VISIBLE);
        }

        break;

      default:
        // do nothing...
        break;
    }
  }

  @Override
  public void onRefresh() {
    switch (kind) {
      case 3:
        LikedTracksFragment likedTracks = (LikedTracksFragment) target;

        // The list is cleared and the page reset to 0 before reloading, so new results do not
        // append to old ones.
        likedTracks.loader.tracks.clear();
        likedTracks.page = 0;
        likedTracks.loader.showProgress = false;
        likedTracks.loader.reloading = false;

        likedTracks.loader.loadTracks(ApiClient.getApiService()
          .getUserLikedTracks(String.valueOf(0), 0L, 0));

        break;
      case 16:
        ((HomeFragment) target).loading = false;
        ((HomeFragment) target).loadCollections();
        break;
      default:
        ((HashtagFeedFragment) target).loader.load(0, true, false, true);
        break;
    }
  }

  @Override
  public void onEmpty() {
    // do nothing.
  }

  @Override
  public void onProfileLoaded(GetProfileResponse getProfileResponse) {
    ProfileListFragment profileFragment = (ProfileListFragment) target;

    // Loading is finished before data is loaded again with false.
    profileFragment.finishLoading();
    profileFragment.loadData(false);
  }

  @Override
  public void onTextSubmitted(String phone) {
    switch (kind) {
      // Kinds 20 and 21 reset the error text and phone input of the login or sign-up form; the
      // submitted text itself is not used.
      case 20:
        LoginFragment loginFragment = (LoginFragment) target;
        AppUtils.resetInputState(loginFragment.messageView, loginFragment.phoneInput);
        break;
      case 21:
        SignUpFragment changeFragment = (SignUpFragment) target;
        AppUtils.resetInputState(changeFragment.errorLabel, changeFragment.phoneInput);
        break;
      default:
        ((BaseBrilavioFragment) target).pendingAction = 0;
        break;
    }
  }

  @Override
  public void onCollectionAction(UserCollection collection, int position) {
    final UserCollectionsFragment org =
      (UserCollectionsFragment) ((CallbackDispatcher) target).target;

    // The list and the adapter drop the same index so they stay aligned; removing position 2 from
    // 5 items leaves size 4, so the range notified starts at 2 with count 4.
    org.collections.remove(position);
    org.adapter.removeAt(position);
    ItemAdapter adapter = org.adapter;
    int size = org.collections.size();
    adapter.notifyItemRangeChanged(position, size);
  }

  /**
   * Kind 22 leaves target null; every other kind gets a new TaskExecutor, with its own thread
   * pools.
   */
  public DelegatingListener(int kind) {
    this.kind = kind;
    switch (kind) {
      case 22:
        return;
      default:
        target = new TaskExecutor();
        return;
    }
  }

  /**
   * The request, profile load or download ended well. A done collection delete (kinds 18 and 19,
   * from CollectionDeleteCallback) goes to its handling, written in onFailure.
   */
  @Override
  public void onSuccess() {
    onFailure();
  }

  /** A feed download that failed ends as a failure does. */
  @Override
  public void onError() {
    onFailure();
  }

  @Override
  public void unfollowCollection(UserCollection collection) {
    // do nothing.
  }
}
