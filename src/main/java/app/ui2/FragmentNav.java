/*
 * Manages the main screen's fragments in two layers: top-level tabs added to master_content under
 * tags such as "search", "myWelretro", "home" and "collections", and pages opened over a tab,
 * added to a child manager under the tag "child". The static helpers find the visible tab, hide or
 * remove its pages, scroll it to the top, and look up pages under the myWelretro tab to refresh
 * them or pass them data. A lazily created singleton keeps history, the tags navigate has added;
 * navigate uses it to add each tag's tab once, and later calls re-show the existing tab and its
 * pages. Selecting a tab that is already visible drops its "child" pages, and scrolls to the top
 * only when none were open.
 */
package app.ui2;

import app.cursor.AppUtils;
import app.collection.CollectionFragment2;
import app.collection.CollectionListFragment;
import app.collection.UserCollectionsFragment;
import app.downloads.DownloadEntity;
import app.profile.ProfileFragment;
import app.query.AppQueries;
import app.screens.AlbumFragment;
import app.screens.ArtistsFragment;
import app.screens.ExclusiveTracksFragment;
import app.screens.HomeFragment;
import app.screens.LikedTracksFragment;
import app.screens.NewestTracksFragment;
import app.screens.PopularTracksFragment;
import app.screens.PublishedTracksFragment;
import app.fragments.PageFragment;
import app.tracklist.TrackAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Collection;

public final class FragmentNav {

    // Removes an already added page of the same type from every tab before adding the new one as "child"
    public static void addChildFragment(FragmentManager fragmentManager, Fragment fragment) {
        // Scans every tab of the main activity's support manager, not just fragmentManager, so a
        // page of the same type is removed wherever it is open before the new one appears.
        for (Fragment tab : MyApplication.instance.mainActivity.getSupportFragmentManager().getFragments()) {
            List children = tab.getChildFragmentManager().getFragments();
            if (!children.isEmpty()) {
                for (Fragment child : (List<Fragment>) children) {
                    // Only the nine listed page types are deduplicated, matched by simple class
                    // name; for example, opening an AlbumFragment removes any added AlbumFragment
                    // in any tab, while unlisted types can stack.
                    if (child.isAdded() && (child instanceof ProfileFragment || child instanceof LikedTracksFragment
                            || child instanceof PageFragment || child instanceof AlbumFragment
                            || child instanceof UserCollectionsFragment || child instanceof PublishedTracksFragment
                            || child instanceof ExclusiveTracksFragment || child instanceof ArtistsFragment
                            || child instanceof CollectionFragment2)
                            && child.getClass().getSimpleName().equals(fragment.getClass().getSimpleName())) {
                        // Each removal gets its own transaction on the tab's child manager, which
                        // is the manager that holds the child.
                        FragmentTransaction transaction = tab.getChildFragmentManager().beginTransaction();
                        transaction.remove(child);
                        transaction.commit();
                    }
                }
            }
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag "child" is what removeChildFragment and findLastChildFragment look for; the
        // container is a fixed numeric id.
        transaction.add(2131361926, fragment, "child");
        // commitAllowingStateLoss lets the add run even after the activity has saved its state, in
        // which case the add can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    // Shows the fragment with this tag if it is already added, hiding the others; otherwise adds it
    public static void showFragment(FragmentManager fragmentManager, int containerId, Bundle arguments,
                                    Fragment fragment, String tag, boolean addToBackStack) {
        // On this path the passed fragment, arguments and back-stack flag go unused, and the
        // showing and hiding share one commit.
        for (Fragment added : fragmentManager.getFragments()) {
            if (added.getTag().equals(tag) && added.isAdded()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Fragment existing = fragmentManager.findFragmentByTag(tag);
                if (existing != null) {
                    transaction.show(existing);
                }
                for (Fragment other : fragmentManager.getFragments()) {
                    if (other != existing) {
                        transaction.hide(other);
                    }
                }
                transaction.commit();
                return;
            }
        }
        // The passed fragment is added under the tag; addToBackStack(null) lets Back undo the add.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // setArguments runs before commit, and commit executes the transaction later, so the
        // fragment has its arguments when it is created.
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        transaction.commit();
    }

    /**
     * Hides every visible child page of each added fragment and then the fragment itself, each in
     * its own transaction; navigate calls this before showing or adding a tab, and re-shows the
     * tab's children itself.
     */
    public static void hideVisibleFragments(FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.isAdded()) {
                List children = fragment.getChildFragmentManager().getFragments();
                if (children != null && children.size() > 0) {
                    for (Fragment child : (List<Fragment>) children) {
                        if (child.isVisible()) {
                            FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
                            transaction.hide(child);
                            transaction.commit();
                        }
                    }
                }
                if (fragment.isVisible()) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.hide(fragment);
                    transaction.commit();
                }
            }
        }
    }

    /**
     * Only NewestTracksFragment and PopularTracksFragment adapters are refreshed; other fragments
     * in the manager are skipped.
     */
    public static void refreshAll(FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof NewestTracksFragment)
                ((NewestTracksFragment) fragment).tracksAdapter.refresh();
            else if (fragment instanceof PopularTracksFragment)
                ((PopularTracksFragment) fragment).adapter.refresh();
        }
    }

    /**
     * Passes the download update to the track adapter of each PopularTracksFragment and
     * NewestTracksFragment in the list; other fragments, and those whose adapter is still null,
     * are skipped. The list must hold only Fragments, or the loop's cast fails.
     */
    public static void setFragmentListeners(ArrayList fragments, DownloadEntity entity) {
        for (Fragment fragment : (ArrayList<Fragment>) fragments) {
            TrackAdapter adapter;

            if (fragment instanceof PopularTracksFragment) {
                adapter = ((PopularTracksFragment) fragment).adapter;
                if (adapter != null)
                    adapter.onDownloadUpdated(entity);
            }

            if (fragment instanceof NewestTracksFragment) {
                adapter = ((NewestTracksFragment) fragment).tracksAdapter;
                if (adapter != null) {
                    adapter.onDownloadUpdated(entity);
                }
            }
        }
    }

    /**
     * Reloads one recent row of the myWelretro page with up to 15 items. Any other key, or a
     * missing or unadded page, does nothing. The list is cleared first, so a failed query leaves
     * the row empty.
     */
    public static void refreshRecent(FragmentManager fragmentManager, String key) {
        // The cast requires the fragment tagged myWelretro to be a HomeFragment.
        HomeFragment page = (HomeFragment) fragmentManager.findFragmentByTag("myWelretro");

        if (page != null && page.isAdded()) {
            // key must be non-null.
            if (key.equals("recentlySeenArtists")) {
                ImageView icon = page.artistsEmptyIcon;
                // When either view is null, nothing is reloaded.
                if (icon != null && page.artistsRecycler != null) {
                    // The empty icon is hidden and the list shown before the query, so a failed
                    // query shows an empty list rather than the icon.
                    icon.setVisibility(View.GONE);
                    page.artistsRecycler.setVisibility(View.VISIBLE);
                    ArrayList artists = page.artists;
                    artists.clear();
                    try {
                        artists.addAll(AppQueries.getRecentlyArtists(15));
                        // The adapter is refreshed only when the query succeeded.
                        page.artistsAdapter.refresh();
                    } catch (Exception ignored) {
                    }
                }
            } else if (key.equals("recentlySeenCollections")) {
                ImageView icon = page.tracksEmptyIcon;
                if (icon != null && page.tracksRecycler != null) {
                    icon.setVisibility(View.GONE);
                    page.tracksRecycler.setVisibility(View.VISIBLE);
                    ArrayList tracks = page.tracks;
                    tracks.clear();
                    try {
                        // Recent collections fill the page's tracks list and tracksAdapter, while
                        // artists use their own list and adapter.
                        tracks.addAll(AppUtils.getRecentCollections(15));
                        page.tracksAdapter.refresh();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * Removes every fragment tagged "child" from the tab's child manager, so all pages open over
     * the tab close at once; when there were none, the tab scrolls to its top instead. A missing
     * tab does nothing.
     */
    public static void removeChildFragment(FragmentManager fragmentManager, String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            List children = fragment.getChildFragmentManager().getFragments();
            boolean removed = false;
            if (children != null && children.size() > 0) {
                for (Fragment child : (List<Fragment>) children) {
                    if (child.getTag().equals("child")) {
                        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
                        transaction.remove(child);
                        transaction.commit();
                        removed = true;
                    }
                }
            }

            if (!removed) {
                scrollToTop(fragment);
            }
        }
    }

    /**
     * Needs an added, unhidden tab in fragmentManager, since findActiveTab's result is used
     * directly.
     */
    public static FragmentManager getActiveChildManager(FragmentManager fragmentManager) {
        return getHostFragment(findActiveTab(fragmentManager)).getChildFragmentManager();
    }

    /**
     * Walks up at most two parents: returns the grandparent when there is one, else the parent,
     * else the fragment itself. A page inside a tab gives the tab, a tab gives itself, and
     * anything nested deeper gives its grandparent, not the top.
     */
    public static Fragment getHostFragment(Fragment fragment) {
        if (fragment.getParentFragment() != null) {
            if (fragment.getParentFragment().getParentFragment() != null) {
                return fragment.getParentFragment().getParentFragment();
            }
            fragment = fragment.getParentFragment();
        }
        return fragment;
    }

    /**
     * Only the last fragment in the child list is checked; it counts when it is added, visible and
     * tagged "child", and a null fragment or any other case gives null.
     */
    public static Fragment findLastChildFragment(Fragment fragment) {
        if (fragment != null) {
            List children = fragment.getChildFragmentManager().getFragments();
            if (children != null && children.size() > 0) {
                Fragment last = (Fragment) children.get(children.size() - 1);
                if (last.isAdded() && last.isVisible() && last.getTag().equals("child")) {
                    return last;
                }
            }
        }
        return null;
    }

    /**
     * Null when myWelretro is missing or not added. The finders below treat that like an empty
     * list.
     */
    public static List getMyWelretroChildren(FragmentManager fragmentManager) {
        // The cast requires myWelretro to be a HomeFragment.
        Fragment myWelretro = (HomeFragment) fragmentManager.findFragmentByTag("myWelretro");
        if (myWelretro != null && myWelretro.isAdded()) {
            return myWelretro.getChildFragmentManager().getFragments();
        }
        return null;
    }

    /**
     * Returns the first added PageFragment under myWelretro, in child-list order.
     */
    public static PageFragment findRecentlyPlayedFragment(FragmentManager fragmentManager) {
        List children = getMyWelretroChildren(fragmentManager);
        if (children != null && !children.isEmpty()) {
            for (Fragment child : (List<Fragment>) children) {
                if (child instanceof PageFragment) {
                    PageFragment found = (PageFragment) child;
                    if (found.isAdded()) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first LikedTracksFragment that is added but not visible; a visible one is
     * skipped.
     */
    public static LikedTracksFragment findHiddenPage(FragmentManager fragmentManager) {
        List children = getMyWelretroChildren(fragmentManager);
        if (children != null && !children.isEmpty()) {
            for (Fragment child : (List<Fragment>) children) {
                if (child instanceof LikedTracksFragment) {
                    LikedTracksFragment found = (LikedTracksFragment) child;
                    if (found.isAdded() && !found.isVisible()) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Unlike the other finders, this returns the first UserCollectionsFragment without checking
     * that it is added.
     */
    public static UserCollectionsFragment findUserCollectionsFragment(FragmentManager fragmentManager) {
        List children = getMyWelretroChildren(fragmentManager);

        if (children != null && !children.isEmpty()) {
            for (Fragment child : (List<Fragment>) children) {
                if (child instanceof UserCollectionsFragment)
                    return (UserCollectionsFragment) child;
            }
        }
        return null;
    }

    /**
     * Brings the tab added under tag back to the front, as the navbar does for an added tab. A tag
     * with no fragment does nothing.
     */
    public static void showByTag(FragmentManager fragmentManager, String tag) {
        Fragment tab = fragmentManager.findFragmentByTag(tag);
        if (tab != null) {
            getInstance().navigate(tag, tab, fragmentManager);
        }
    }

    /**
     * Opens a page over the current tab, as addChildFragment does.
     */
    public static void replaceChildFragment(FragmentManager fragmentManager, Fragment fragment) {
        addChildFragment(fragmentManager, fragment);
    }

    /**
     * The followed/recent artists page under myWelretro, when it is added.
     */
    public static ArtistsFragment findArtistsFragment(FragmentManager fragmentManager) {
        return findAddedPage(fragmentManager);
    }

    /**
     * Returns the first added ArtistsFragment under myWelretro.
     */
    public static ArtistsFragment findAddedPage(FragmentManager fragmentManager) {
        List children = getMyWelretroChildren(fragmentManager);
        if (children != null && !children.isEmpty()) {
            for (Fragment child : (List<Fragment>) children) {
                if (child instanceof ArtistsFragment) {
                    ArtistsFragment found = (ArtistsFragment) child;
                    if (found.isAdded()) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Only the first added CollectionListFragment under myWelretro receives the collection.
     * Without one, the call does nothing.
     */
    public static void sendCollectionToPlayer(FragmentManager fragmentManager, Collection collection, boolean autoPlay) {
        List children = getMyWelretroChildren(fragmentManager);
        CollectionListFragment collectionList = null;
        if (children != null && !children.isEmpty()) {
            for (Fragment child : (List<Fragment>) children) {
                if (child instanceof CollectionListFragment && child.isAdded()) {
                    collectionList = (CollectionListFragment) child;
                    break;
                }
            }
        }

        if (collectionList != null)
            collectionList.pagingHelper.playCollection(collection, autoPlay);
    }

    /**
     * Tags without a case do nothing. For listed tags, getView must be non-null. Each call passes
     * the negated current scroll position, e.g. scrollY 480 gives -480. myWelretro and home use
     * the same scroll view id.
     */
    public static void scrollToTop(Fragment fragment) {
        // A fragment without a tag is ignored.
        if (fragment != null && fragment.getTag() != null) {
            String tag = fragment.getTag();
            switch (tag) {
                case "search": {
                    // The search tab's scroll view is looked up by a fixed numeric id.
                    NestedScrollView scrollView = (NestedScrollView) fragment.getView().findViewById(2131362913);
                    scrollView.smoothScrollBy(0 - scrollView.getScrollX(), 0 - scrollView.getScrollY());
                    break;
                }
                case "myWelretro": {
                    NestedScrollView scrollView = (NestedScrollView) fragment.getView().findViewById(R.id.my_welretro_scrollview);
                    scrollView.smoothScrollBy(0 - scrollView.getScrollX(), 0 - scrollView.getScrollY());
                    return;
                }
                case "home": {
                    NestedScrollView scrollView = (NestedScrollView) fragment.getView().findViewById(R.id.my_welretro_scrollview);
                    scrollView.smoothScrollBy(0 - scrollView.getScrollX(), 0 - scrollView.getScrollY());
                    return;
                }
                case "collections": {
                    NestedScrollView scrollView = (NestedScrollView) fragment.getView().findViewById(R.id.collections_scrollview);
                    scrollView.smoothScrollBy(0 - scrollView.getScrollX(), 0 - scrollView.getScrollY());
                    return;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Returns the first added, unhidden fragment, in the manager's list order, whose tag is one of
     * the five tabs; pages and untagged fragments are skipped, and a null manager or no match
     * gives null. isHidden is used rather than isVisible, so a tab whose view is not yet attached
     * still counts.
     */
    public static Fragment findActiveTab(FragmentManager fragmentManager) {
        if (fragmentManager != null) {
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment.isAdded() && !fragment.isHidden()) {
                    String tag = fragment.getTag();
                    if (tag != null) {
                        switch (tag) {
                            case "fileManager":
                            case "search":
                            case "myWelretro":
                            case "home":
                            case "collections":
                                return fragment;
                            default:
                                continue;
                        }
                    }
                }
            }
        }
        return null;
    }

    /** Shows a top-level page under its tag, as a tab is shown. */
    public final void showFragment(String tag, Fragment fragment, FragmentManager fragmentManager) {
        navigate(tag, fragment, fragmentManager);
    }

    public final void navigate(String tag, Fragment fragment, FragmentManager fragmentManager) {
        // The lookup is by tag only; the passed fragment is used only when nothing has that tag
        // yet.
        Fragment existing = fragmentManager.findFragmentByTag(tag);
        // With no fragment under the tag, the tab is added only the first time the tag is seen:
        // the tag is recorded in history, everything visible is hidden and the fragment is added
        // to master_content. If the tag is already in history, the call does nothing.
        if (existing == null) {
            if (!this.history.contains(tag)) {
                this.history.add(tag);
                hideVisibleFragments(fragmentManager);

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.master_content, fragment, tag);
                transaction.commit();
            }
            return;
        }

        // Selecting the tab that is already visible closes its "child" pages, or scrolls it to the
        // top when it has none.
        if (existing.isVisible()) {
            removeChildFragment(fragmentManager, tag);
        }

        hideVisibleFragments(fragmentManager);

        // hideVisibleFragments hid the tab's visible pages when it was left, so every child is
        // shown again, one transaction each; this also shows children that were hidden for other
        // reasons.
        List children = existing.getChildFragmentManager().getFragments();
        if (children != null && children.size() > 0) {
            for (Fragment child : (List<Fragment>) children) {
                FragmentTransaction transaction = existing.getChildFragmentManager().beginTransaction();
                transaction.show(child);
                transaction.commit();
            }
        }

        // The tab is shown in its own transaction after everything visible was hidden, so it ends
        // up as the only visible tab.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(existing);
        transaction.commit();
    }

    /**
     * Removes the last child page of the tagged tab when findLastChildFragment finds one and
     * returns FALSE; with no such page it removes nothing and returns TRUE. The tab is non-null
     * whenever a page is found, since findLastChildFragment returns null for a null fragment.
     */
    public static Boolean removeFirstChild(FragmentManager fragmentManager, String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        Fragment lastChild = findLastChildFragment(fragment);
        if (lastChild != null) {
            FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
            transaction.remove(lastChild);
            transaction.commit();
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * Set lazily by getInstance.
     */
    public static FragmentNav instance;
    /**
     * Tags navigate has added a tab for; only navigate appends to it here, and a recorded tag
     * stops navigate from adding that tag again.
     */
    public final ArrayList history;

    /**
     * Both branches create an empty history, so mode has no effect.
     */
    public FragmentNav(int mode) {
        switch (mode) {
            case 1:
                history = new ArrayList<>();
                return;
            default:
                history = new ArrayList<>();
                return;
        }
    }

    /**
     * Creates the shared instance with mode 0 on the first call and returns that same instance
     * after.
     */
    public static FragmentNav getInstance() {
        if (instance == null) {
            instance = new FragmentNav(0);
        }

        return instance;
    }

    /** The tab fragment that hosts this page (see getHostFragment). */
    public static Fragment findRootFragment(Fragment fragment) {
        return getHostFragment(fragment);
    }

    /** Adds a child page to the given manager (see addChildFragment). */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment) {
        addChildFragment(fragmentManager, fragment);
    }
}
