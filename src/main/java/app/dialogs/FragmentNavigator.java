/*
 * Drives tab navigation for an activity whose FragmentManager holds one top-level fragment per
 * tab, and each tab keeps its open screens in its own child FragmentManager. switchTab hides every
 * fragment and then adds or re-shows the chosen tab. When the chosen tab is already visible,
 * switchTab first closes that tab's "child" screens through popChildFragment, which scrolls the
 * tab to its top if there is nothing to close. Other helpers find the "myWelretro" tab by tag and
 * push updates into it, or into the first added child page of a given type. Transactions go
 * through commit, so their effects land on a later pass, not inside the calling method.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.collection.FollowedCollectionsFragment;
import app.collection.UserCollectionsFragment;
import app.screens.ArtistsFragment;
import app.fragments.ChartFragment;
import app.fragments.FeaturedFragment;
import app.fragments.FeaturedTracksFragment;
import app.fragments.MyWelretroFragment;
import app.fragments.PageFragment;
import app.player2.PlayerBarController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.struct.CollectionSummary;
import net.welretro.android.struct.PlaylistInfo;

/**
 * Static helpers that find and switch the main tab fragments by tag ("search", "myWelretro",
 * "home", "downloadManager", "collections") and the nested screens tagged "child". Only switchTab
 * uses the instance list.
 */
public final class FragmentNavigator {

   /**
    * Indexed by the position argument of switchTab; the fragment at that position is added only
    * when no fragment holds the requested tag yet.
    */
   public ArrayList<Fragment> fragments;

   /**
    * Static slot for a shared navigator object; the static helpers here never read it.
    */
   public static FragmentNavigator instance;


   /**
    * The "child" tag is what findVisibleChildFragment and popChildFragment look for, so screens
    * added any other way are not closed by them. commitAllowingStateLoss lets the add go through
    * even after the activity's state is saved, at the cost that the add can be lost if that saved
    * state is later restored.
    */
   public static void addChildFragment(Fragment fragment, FragmentManager supportFragmentManager) {
       FragmentTransaction transaction = supportFragmentManager.beginTransaction();
       transaction.add(R.id.child_frame_layout, fragment, "child");
       transaction.commitAllowingStateLoss();
   }

   /**
    * Walks the manager's list in order and returns the first added, non-hidden fragment whose tag
    * is one of the five tab tags; "child" screens and untagged fragments are skipped. Returns null
    * for a null manager or when no tab matches. The check uses isHidden rather than isVisible, so
    * a shown tab whose view is not yet attached still counts.
    */
   public static Fragment findVisibleMainFragment(FragmentManager supportFragmentManager) {
       if (supportFragmentManager != null) {
           for (Fragment fragment : supportFragmentManager.getFragments()) {
               if (fragment.isAdded() && !fragment.isHidden()) {
                   String tag = fragment.getTag();
                   boolean isMainTab = false;
                   // A switch on a null String throws NullPointerException, so untagged fragments
                   // must be filtered first.
                   if (tag != null) {
                       switch (tag) {
                           case "search":
                           case "myWelretro":
                           case "home":
                           case "downloadManager":
                           case "collections":
                               isMainTab = true;
                               break;
                       }
                   }
                   if (isMainTab) {
                       return fragment;
                   }
               }
           }
       }
       return null;
   }

   /**
    * Climbs at most two levels. A top-level fragment returns itself, and a fragment with a parent
    * returns its grandparent when there is one, otherwise the parent. For example, a page inside a
    * "child" screen inside a tab resolves to the tab. Anything nested deeper stops at its
    * grandparent.
    */
   public static Fragment getOuterParentFragment(Fragment fragment) {
       if (fragment.getParentFragment() == null) {
           return fragment;
       }
       return fragment.getParentFragment().getParentFragment() != null ? fragment.getParentFragment().getParentFragment() : fragment.getParentFragment();
   }

   /**
    * Only the last entry of the tab's child list is examined. It is returned only when it is
    * added, visible and tagged "child"; otherwise the result is null, as it is for a null
    * fragment.
    */
   public static Fragment findVisibleChildFragment(Fragment fragment) {
       if (fragment != null) {
           List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
           if (childFragments != null && childFragments.size() > 0) {
               // The last entry is the most recently added fragment, which is the top of the stack
               // that addChildFragment builds.
               Fragment fragment2 = childFragments.get(childFragments.size() - 1);
               if (fragment2.isAdded() && fragment2.isVisible() && fragment2.getTag().equals("child")) {
                   return fragment2;
               }
           }
       }
       return null;
   }

   /**
    * Looks among the "myWelretro" children for an added ChartFragment that is not visible; null
    * when that tab is missing or not added.
    */
   public static ChartFragment findHiddenSearchFragment(FragmentManager supportFragmentManager) {
       List<Fragment> myWelretroChildFragments = getMyWelretroChildFragments(supportFragmentManager);
       if (myWelretroChildFragments != null && !myWelretroChildFragments.isEmpty()) {
           for (Fragment fragment : myWelretroChildFragments) {
               if (fragment instanceof ChartFragment) {
                   ChartFragment searchFragment = (ChartFragment) fragment;
                   // isVisible is false both for hidden fragments and for added ones whose view is
                   // not attached, so either kind is returned.
                   if (searchFragment.isAdded() && !searchFragment.isVisible()) {
                       return searchFragment;
                   }
               }
           }
       }
       return null;
   }

   /**
    * MainActivity supplies its own support manager. Any other non-null activity gets the
    * recentFragment field of the PlayerBarController singleton, so callers on other screens act on
    * that stored manager instead. A null activity yields null.
    */
   public static FragmentManager getActivityFragmentManager(FragmentActivity activity) {
       if (activity != null) {
           if (activity instanceof MainActivity) {
               return ((MainActivity) activity).getSupportFragmentManager();
           }
           return PlayerBarController.getInstance().recentFragment;
       }
       return null;
   }

   /**
    * First added ArtistsFragment among the "myWelretro" children, or null.
    */
   public static ArtistsFragment findHomeFragment(FragmentManager supportFragmentManager) {
       List<Fragment> myWelretroChildFragments = getMyWelretroChildFragments(supportFragmentManager);
       if (myWelretroChildFragments != null && !myWelretroChildFragments.isEmpty()) {
           for (Fragment fragment : myWelretroChildFragments) {
               if (fragment instanceof ArtistsFragment) {
                   ArtistsFragment chartFragment = (ArtistsFragment) fragment;
                   if (chartFragment.isAdded()) {
                       return chartFragment;
                   }
               }
           }
       }
       return null;
   }

   /**
    * Null when "myWelretro" is missing or not added, so every caller checks before iterating. Any
    * fragment under that tag (the My music tab) hands on its child pages.
    */
   public static List<Fragment> getMyWelretroChildFragments(FragmentManager supportFragmentManager) {
       // findFragmentByTag also finds hidden fragments, so the children are returned whether or
       // not the My music tab is on screen.
       Fragment myWelretroFragment = supportFragmentManager.findFragmentByTag("myWelretro");
       if (myWelretroFragment != null && myWelretroFragment.isAdded()) {
           return myWelretroFragment.getChildFragmentManager().getFragments();
       }
       return null;
   }

    /**
     * First added PageFragment among the "myWelretro" children, or null.
     */
    public static PageFragment findPageFragment(FragmentManager supportFragmentManager) {
        List<Fragment> myWelretroChildFragments = getMyWelretroChildFragments(supportFragmentManager);
        if (myWelretroChildFragments != null && !myWelretroChildFragments.isEmpty()) {
            for (Fragment fragment : myWelretroChildFragments) {
                if (fragment instanceof PageFragment) {
                    PageFragment pageFragment = (PageFragment) fragment;
                    if (pageFragment.isAdded()) {
                        return pageFragment;
                    }
                }
            }
        }
        return null;
    }

   /**
    * For each added top-level fragment, every visible child is hidden first and then the fragment
    * itself, each in its own transaction. Because commit runs later, the isVisible checks in this
    * loop all see the state from before this call. Children that were already hidden, and
    * fragments that are not added, are left untouched.
    */
   public static void hideAllFragments(FragmentManager supportFragmentManager) {
       for (Fragment fragment : supportFragmentManager.getFragments()) {
           if (fragment.isAdded()) {
               List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
               if (childFragments != null && childFragments.size() > 0) {
                   for (Fragment fragment2 : childFragments) {
                       if (fragment2.isVisible()) {
                           FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                           FragmentTransaction transaction = childFragmentManager.beginTransaction();
                           transaction.hide(fragment2);
                           transaction.commit();
                       }
                   }
               }
               if (fragment.isVisible()) {
                   FragmentTransaction transaction2 = supportFragmentManager.beginTransaction();
                   transaction2.hide(fragment);
                   transaction2.commit();
               }
           }
       }
   }

   /**
    * Passes the summary and the flag to the paginator of the first added
    * FollowedCollectionsFragment among the "myWelretro" children. Nothing happens when that tab or
    * that page is absent.
    */
   public static void updateSelection(FragmentManager supportFragmentManager, CollectionSummary collectionSummary, boolean isCheck) {
       List<Fragment> myWelretroChildFragments = getMyWelretroChildFragments(supportFragmentManager);
       FollowedCollectionsFragment followedCollectionsFragment = null;
       if (myWelretroChildFragments != null && !myWelretroChildFragments.isEmpty()) {
           Iterator<Fragment> it = myWelretroChildFragments.iterator();
           // This loop amounts to a for-each that stops at the first FollowedCollectionsFragment
           // that is added, skipping any that are not.
           while (true) {
               if (!it.hasNext()) {
                   break;
               }
               Fragment next = it.next();
               if (next instanceof FollowedCollectionsFragment) {
                   FollowedCollectionsFragment followedCollectionsFragment2 = (FollowedCollectionsFragment) next;
                   if (followedCollectionsFragment2.isAdded()) {
                       followedCollectionsFragment = followedCollectionsFragment2;
                       break;
                   }
               }
           }
       }
       if (followedCollectionsFragment != null) {
           followedCollectionsFragment.paginator.updateItem(collectionSummary, isCheck);
       }
   }

   /**
    * The My music tab as the older MyWelretroFragment, or null: the tab is now the newer HomeFragment, which keeps
    * none of MyWelretroFragment's counters and lists, so only a MyWelretroFragment is updated.
    */
   private static MyWelretroFragment findMyWelretroFragment(FragmentManager supportFragmentManager) {
       Fragment tab = supportFragmentManager.findFragmentByTag("myWelretro");
       return tab instanceof MyWelretroFragment ? (MyWelretroFragment) tab : null;
   }

   /**
    * Maps the type to a case: "recentlySeenArtists" is 0 and "recentlySeenCollections" is 1. For
    * the matching section it hides the empty-state image, shows the recycler and reloads its data.
    * Any other type, a missing tab or a tab that is not added returns without change.
    */
   public static void hideEmptyPlaceholder(FragmentManager supportFragmentManager, String type) {
       MyWelretroFragment myWelretroFragment = findMyWelretroFragment(supportFragmentManager);
       if (myWelretroFragment == null || !myWelretroFragment.isAdded()) {
           return;
       }
       // 65535 is the largest char value and matches no case below, so an unrecognised type falls
       // through to default.
       char index = 65535;
       switch (type) {
           case "recentlySeenArtists":
               index = 0;
               break;
           case "recentlySeenCollections":
               index = 1;
               break;
       }
       switch (index) {
           case 0:
               // The section is skipped entirely when either view field is null, so the reload
               // also runs only once both views exist.
               if (myWelretroFragment.noSeeArtistImage != null && myWelretroFragment.recentlyArtistsRecycler != null) {
                   myWelretroFragment.noSeeArtistImage.setVisibility(View.GONE);
                   myWelretroFragment.recentlyArtistsRecycler.setVisibility(View.VISIBLE);
                   myWelretroFragment.loadRecentArtists();
                   return;
               }
               return;
           case 1:
               if (myWelretroFragment.noSeeCollectionImage != null && myWelretroFragment.recentlyCollectionsRecycler != null) {
                   myWelretroFragment.noSeeCollectionImage.setVisibility(View.GONE);
                   myWelretroFragment.recentlyCollectionsRecycler.setVisibility(View.VISIBLE);
                   myWelretroFragment.loadRecentCollections();
                   return;
               }
               return;
           default:
               return;
       }
   }

   /**
    * Keys map to cases: "trackLikeEvent" to liked tracks, "artistFollowEvent" to followed artists,
    * "collectionFollowEvent" to followed collections, and "myCollectionCounts", which is delegated
    * to updateMyCollectionsCount. Unknown keys do nothing. A decrement at zero leaves the count at
    * zero, so counts never go negative. For example, followedArtistsCount 3 with isPlus false
    * becomes 2 and the label shows "2" plus its suffix.
    */
   public static void updateCounter(FragmentManager supportFragmentManager, boolean isPlus, String updateKey) {
       MyWelretroFragment myWelretroFragment = findMyWelretroFragment(supportFragmentManager);
       if (myWelretroFragment == null || !myWelretroFragment.isAdded()) {
           return;
       }
       char index = 65535;
       switch (updateKey) {
           case "artistFollowEvent":
               index = 1;
               break;
           case "collectionFollowEvent":
               index = 2;
               break;
           case "trackLikeEvent":
               index = 0;
               break;
           case "myCollectionCounts":
               index = 3;
               break;
       }
       // The nested checks route as follows. Case 0 skips every block and reaches the liked-tracks
       // code at the bottom. Case 1 reaches the artists block, case 2 the collections block, and
       // case 3 the delegate. Any other value returns.
       if (index != 0) {
           if (index != 1) {
               if (index != 2) {
                   if (index == 3) {
                       myWelretroFragment.updateMyCollectionsCount(isPlus);
                       return;
                   }
                   return;
               }
               // Any exception raised while updating, such as one from a text field that is not
               // set, is swallowed. If it happens after the count changed, the field and the shown
               // label disagree until the next update.
               try {
                   if (isPlus) {
                       myWelretroFragment.followedCollectionsCount++;
                   } else {
                       int count = myWelretroFragment.followedCollectionsCount;
                       if (count > 0) {
                           myWelretroFragment.followedCollectionsCount = count - 1;
                       }
                   }
                   // The collections label uses the string resource, while the artists and tracks
                   // labels append fixed literal suffixes.
                   myWelretroFragment.followedCollectionsCountText.setText(myWelretroFragment.followedCollectionsCount + " " + myWelretroFragment.getString(R.string.collection));
                   return;
               } catch (Exception unused) {
                   return;
               }
           }
           try {
               if (isPlus) {
                   myWelretroFragment.followedArtistsCount++;
               } else {
                   int count = myWelretroFragment.followedArtistsCount;
                   if (count > 0) {
                       myWelretroFragment.followedArtistsCount = count - 1;
                   }
               }
               myWelretroFragment.followedArtistsCountText.setText(myWelretroFragment.followedArtistsCount + " خواننده ");
               return;
           } catch (Exception unused2) {
               return;
           }
       }
       try {
           if (isPlus) {
               myWelretroFragment.likedTracksCount++;
           } else {
               int count = myWelretroFragment.likedTracksCount;
               if (count > 0) {
                   myWelretroFragment.likedTracksCount = count - 1;
               }
           }
           myWelretroFragment.likedTracksCountText.setText(myWelretroFragment.likedTracksCount + " آهنگ ");
       } catch (Exception unused3) {
       }
   }

   /**
    * Every UserCollectionsFragment child of "myWelretro" gets the playlist through its own
    * addPlaylist; a null playlistInfo inserts nothing.
    */
   public static void sendTrackToChildren(FragmentManager supportFragmentManager, PlaylistInfo playlistInfo) {
       List<Fragment> myWelretroChildFragments = getMyWelretroChildFragments(supportFragmentManager);
       if (myWelretroChildFragments != null && !myWelretroChildFragments.isEmpty()) {
           for (Fragment fragment : myWelretroChildFragments) {
               if (fragment instanceof UserCollectionsFragment) {
                   UserCollectionsFragment userCollectionsFragment = (UserCollectionsFragment) fragment;
                   if (playlistInfo != null) {
                       userCollectionsFragment.addPlaylist(playlistInfo);
                   }
               }
           }
       }
   }

   /**
    * Removes every "child"-tagged screen of the tab, not just the top one, one transaction per
    * screen. If the tab had no such screen, it scrolls the tab to its top instead. A tag with no
    * fragment does nothing.
    */
   public static void popChildFragment(FragmentManager supportFragmentManager, String tag) {
       boolean removed = false;
       Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag(tag);
       if (findFragmentByTag != null) {
           List<Fragment> childFragments = findFragmentByTag.getChildFragmentManager().getFragments();
           if (childFragments != null && childFragments.size() > 0) {
               for (Fragment fragment : childFragments) {
                   if (fragment.getTag().equals("child")) {
                       FragmentManager childFragmentManager = findFragmentByTag.getChildFragmentManager();
                       FragmentTransaction transaction = childFragmentManager.beginTransaction();
                       transaction.remove(fragment);
                       transaction.commit();
                       removed = true;
                   }
               }
           }
           if (!removed) {
               scrollToTop(findFragmentByTag);
           }
       }
   }

   /**
    * The return value reads as "nothing was closed". It is false after removing the tab's top
    * visible "child" screen, and true when there is none, including when no fragment has the tag,
    * since findVisibleChildFragment returns null for a null fragment.
    */
   public static Boolean popChildFragmentIfVisible(FragmentManager supportFragmentManager, String tag) {
       Fragment fragment = supportFragmentManager.findFragmentByTag(tag);
       Fragment findVisibleChildFragment = findVisibleChildFragment(fragment);
       if (findVisibleChildFragment != null) {
           FragmentManager childFragmentManager = fragment.getChildFragmentManager();
           FragmentTransaction transaction = childFragmentManager.beginTransaction();
           transaction.remove(findVisibleChildFragment);
           transaction.commit();
           return false;
       }
       return true;
   }

   /**
    * Chooses the scroll container by tab tag, and untagged or unknown fragments are ignored.
    * smoothScrollBy with the negated offsets animates back to the origin. For example, a scrollY
    * of 1200 gives smoothScrollBy(0, -1200). The downloads tab instead jumps its RecyclerView to
    * item 0 and expands its app bar with animation.
    */
   public static void scrollToTop(Fragment fragment) {
       char index;
       if (fragment != null && fragment.getTag() != null) {
           String tag = fragment.getTag();
           switch (tag) {
               case "search":
                   index = 0;
                   break;
               case "myWelretro":
                   index = 1;
                   break;
               case "home":
                   index = 2;
                   break;
               case "downloadManager":
                   index = 3;
                   break;
               case "collections":
                   index = 4;
                   break;
               default:
                   index = 65535;
                   break;
           }
           switch (index) {
               case 0:
                   NestedScrollView nestedScrollView = (NestedScrollView) fragment.getView().findViewById(R.id.nested_scroll_search);
                   nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), 0 - nestedScrollView.getScrollY());
                   return;
               case 1:
                   NestedScrollView nestedScrollView2 = (NestedScrollView) fragment.getView().findViewById(R.id.nested_scroll_main);
                   nestedScrollView2.smoothScrollBy(0 - nestedScrollView2.getScrollX(), 0 - nestedScrollView2.getScrollY());
                   return;
               // "home" uses the same nested_scroll_main id as "myWelretro".
               case 2:
                   NestedScrollView nestedScrollView3 = (NestedScrollView) fragment.getView().findViewById(R.id.nested_scroll_main);
                   nestedScrollView3.smoothScrollBy(0 - nestedScrollView3.getScrollX(), 0 - nestedScrollView3.getScrollY());
                   return;
               case 3:
                   RecyclerView recyclerView = (RecyclerView) fragment.getView().findViewById(R.id.rec_main);
                   AppBarLayout appBarLayout = (AppBarLayout) fragment.getView().findViewById(R.id.appbar_downloads);
                   recyclerView.scrollToPosition(0);
                   appBarLayout.setExpanded(true, true);
                   return;
               case 4:
                   NestedScrollView nestedScrollView4 = (NestedScrollView) fragment.getView().findViewById(R.id.nested_collection);
                   nestedScrollView4.smoothScrollBy(0 - nestedScrollView4.getScrollX(), 0 - nestedScrollView4.getScrollY());
                   return;
               default:
                   return;
           }
       }
   }

   /**
    * setSelectedItemId marks the item selected, and the navigation view then runs its
    * item-selected listener just as it would for a tap.
    */
   public static void selectBottomNavItem(Activity parentActivity, int selected) {
       if (parentActivity != null) {
           ((BottomNavigationView) parentActivity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(selected);
       }
   }

   /**
    * The position picks the fragment to add and fragId is its tag. On the first switch to a tag,
    * every fragment is hidden and the new one is added to frm_parentContainer. Later switches hide
    * everything, show each of the tab's children again and then show the tab itself. The children
    * are re-shown because hideAllFragments also hides them.
    */
   public final void switchTab(int position, FragmentManager supportFragmentManager, String fragId) {
       Fragment fragment = this.fragments.get(position);
       Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag(fragId);
       if (findFragmentByTag == null) {
           hideAllFragments(supportFragmentManager);
           FragmentTransaction transaction = supportFragmentManager.beginTransaction();
           transaction.add(R.id.frm_parentContainer, fragment, fragId);
           transaction.commit();
       } else {
           // A tab that is already visible means the user picked the current tab again, so its
           // open screens are closed or it is scrolled up.
           if (findFragmentByTag.isVisible()) {
               popChildFragment(supportFragmentManager, fragId);
           }
           hideAllFragments(supportFragmentManager);

           // Every child is shown, including any that were already hidden before this switch,
           // since the loop does not check their earlier state.
           List<Fragment> childFragments = findFragmentByTag.getChildFragmentManager().getFragments();
           if (childFragments != null && childFragments.size() > 0) {
               for (Fragment fragment2 : childFragments) {
                   FragmentManager childFragmentManager = findFragmentByTag.getChildFragmentManager();
                   FragmentTransaction transaction2 = childFragmentManager.beginTransaction();
                   transaction2.show(fragment2);
                   transaction2.commit();
               }
           }

           FragmentTransaction transaction3 = supportFragmentManager.beginTransaction();
           transaction3.show(findFragmentByTag);
           transaction3.commit();
       }
   }

   /**
    * Only top-level fragments are checked. For a FeaturedFragment or FeaturedTracksFragment found
    * there, the adapter's notifyDataSetChanged makes the list rebind all rows. Fragments nested
    * inside tabs are not reached.
    */
   public static void refreshFragments(FragmentManager supportFragmentManager) {
       for (Fragment fragment : supportFragmentManager.getFragments()) {
           if ((fragment instanceof FeaturedFragment)) {
                ((FeaturedFragment) fragment).tracksAdapter.notifyDataSetChanged();
           } else if ((fragment instanceof FeaturedTracksFragment)) {
               ((FeaturedTracksFragment) fragment).adapter.notifyDataSetChanged();
           }
       }
   }

   /**
    * First added followed/recent artists page among the "myWelretro" children, or null.
    */
   public static app.fragments.ArtistsFragment findArtistFragment(FragmentManager supportFragmentManager) {
       // This is app.fragments.ArtistsFragment, a different class from the
       // app.screens.ArtistsFragment that findHomeFragment returns. The fully qualified name is
       // needed because the import already claims the simple name.
       List<Fragment> children = getMyWelretroChildFragments(supportFragmentManager);
       if (children != null) {
           for (Fragment fragment : children) {
               if (fragment instanceof app.fragments.ArtistsFragment && fragment.isAdded()) {
                   return (app.fragments.ArtistsFragment) fragment;
               }
           }
       }
       return null;
   }
}
