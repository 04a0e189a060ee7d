package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.brilavio.fragments.HashtagFeedFragment;
import app.collection.CategoryChildrenFragment;
import app.collection.CollectionActionListener;
import app.collection.CollectionCategoryFragment;
import app.collection.CollectionDetailFragment;
import app.collection.CollectionListFragment3;
import app.collection.CollectionFragment;
import app.collection.SubCategoryFragment;
import app.fragments.GeneralCollectionFragment;
import app.invoice.InvoiceFragment;
import app.fragments.PageFragment;
import app.fragments.TracksByTypeFragment;
import app.lists.TitledListFragment;
import app.screens.AlbumFragment;
import app.screens.ArtistFragment;
import app.plans.SubmitBuyFragment;
import app.profile.ProfileFragment;
import app.ui2.FragmentNav;
import utils.AppUtils;
import net.welretro.android.R;
import net.welretro.android.struct.Album;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.CategoryItem;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.CollectionCategory;
import net.welretro.android.struct.Collection2;
import net.welretro.android.struct.CollectionSection;
import net.welretro.android.struct.CollectionSummary;
import net.welretro.android.struct.SubscriptionPlan;
import net.welretro.android.struct.entities.Plan;

/**
 * Each open method puts its arguments in a Bundle and adds a new fragment through app.dialogs.FragmentNavigator.
 * A null fragment manager makes them do nothing, except openFragment.
 */
public final class FragmentNavigator {

    /**
     * type must be non-null. hasChildren chooses CollectionCategoryFragment over
     * SubCategoryFragment.
     */
    public static void openCollectionList(FragmentManager fragmentManager, CollectionSection collectionSection, CategoryItem category, String type, String requestType, boolean hasChildren) {
        Fragment fragment;
        if (fragmentManager != null) {
            Bundle bundle = new Bundle();
            // "updatedCollectionsType" passes the section and request type. Any other type passes
            // the category, and only when it is non-null.
            if (!type.equals("updatedCollectionsType")) {
                CategoryItem category2 = category;
                if (category2 != null) {
                    bundle.putParcelable("collectionCategory", category);
                }
            } else {
                bundle.putParcelable("updatedCollections", collectionSection);
                bundle.putString("requestType", requestType);
            }
            bundle.putString("type", type);
            if (hasChildren) {
                fragment = new CollectionCategoryFragment();
            } else {
                fragment = new SubCategoryFragment();
            }
            fragment.setArguments(bundle);
            app.dialogs.FragmentNavigator.addChildFragment(fragment, fragmentManager);
        }
    }

    public static void openAlbum(FragmentManager fragmentManager, Album album) {
        if (fragmentManager != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("albumObject", album);
            Fragment albumFragment = new AlbumFragment();
            albumFragment.setArguments(bundle);
            app.dialogs.FragmentNavigator.addChildFragment(albumFragment, fragmentManager);
        }
    }

    public static void openArtist(FragmentManager fragmentManager, Artist artist) {
        if (fragmentManager != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("artistObject", artist);
            Fragment artistFragment = new ArtistFragment();
            artistFragment.setArguments(bundle);
            app.dialogs.FragmentNavigator.addChildFragment(artistFragment, fragmentManager);
        }
    }

    /**
     * Opens the social profile of the given token.
     */
    public static void openProfile(FragmentManager fragmentManager, String socialProfileToken) {
        if (fragmentManager != null) {
            Bundle bundle = new Bundle();
            bundle.putString("socialProfileToken", socialProfileToken);
            Fragment profileFragment = new ProfileFragment();
            profileFragment.setArguments(bundle);
            FragmentNav.addChildFragment(fragmentManager, profileFragment);
        }
    }

    public static void openCollection(FragmentManager fragmentManager, CollectionSummary collectionSummary) {
        if (fragmentManager != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("collection", Collection.of(collectionSummary));
            Fragment collectionFragment = new CollectionFragment();
            collectionFragment.setArguments(bundle);
            app.dialogs.FragmentNavigator.addChildFragment(collectionFragment, fragmentManager);
        }
    }

    /**
     * Unlike the other methods, this one takes the collection first and the fragment manager
     * second.
     */
    public static void openGeneralCollection(Collection2 collection2, FragmentManager fragmentManager) {
        if (fragmentManager != null) {
            Fragment generalCollectionFragment = new GeneralCollectionFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("generalCollection", collection2);
            generalCollectionFragment.setArguments(bundle);
            app.dialogs.FragmentNavigator.addChildFragment(generalCollectionFragment, fragmentManager);
        }
    }

    /**
     * A null collection type opens nothing. "recently_listened" opens a PageFragment; every other
     * type opens a TracksByTypeFragment.
     */
    public static void openCollectionByType(FragmentManager fragmentManager, CollectionSummary collectionSummary) {
        if (fragmentManager != null) {
            String collectionType = collectionSummary.getCollectionType();
            if (collectionType != null) {
                if (collectionType.equals("recently_listened")) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("collection", collectionSummary);
                    Fragment pageFragment = new PageFragment();
                    pageFragment.setArguments(bundle);
                    app.dialogs.FragmentNavigator.addChildFragment(pageFragment, fragmentManager);
                    return;
                }
                Fragment tracksByTypeFragment = new TracksByTypeFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("collection", collectionSummary);
                tracksByTypeFragment.setArguments(bundle2);
                app.dialogs.FragmentNavigator.addChildFragment(tracksByTypeFragment, fragmentManager);
            }
        }
    }

    public static void openTitledList(int type, FragmentManager fragmentManager, String title) {
        if (fragmentManager != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putInt("type", type);
            Fragment titledListFragment = new TitledListFragment();
            titledListFragment.setArguments(bundle);
            app.dialogs.FragmentNavigator.addChildFragment(titledListFragment, fragmentManager);
        }
    }

    /**
     * Unlike the others, this adds SubmitBuyFragment into frm_parentContainer with animation.
     * addToBackStack is passed through.
     */
    public static void openPlanDetails(FragmentManager fragmentManager, SubscriptionPlan subscriptionPlan, boolean addToBackStack, String name, String description, boolean isFromGiftSubscription) {
        if (fragmentManager != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("plan", subscriptionPlan);
            bundle.putString("name", name);
            bundle.putString("description", description);
            bundle.putBoolean("isFromGiftSubscription", isFromGiftSubscription);
            AppUtils.addFragmentWithAnimation(R.id.frm_parentContainer, bundle, new SubmitBuyFragment(), addToBackStack, fragmentManager, true);
        }
    }

    /**
     * This method has no null check on fragmentManager, and fragment must be non-null.
     */
    public static void openFragment(FragmentManager fragmentManager, Fragment fragment, String language, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        // The list pages the router opens here (TabbedFragment, LanguageTabsFragment, WeeklyMonthlyFragment) read their header title as "toolbarTitle".
        bundle.putString("toolbarTitle", title);
        bundle.putString("language", language);
        fragment.setArguments(bundle);
        app.dialogs.FragmentNavigator.addChildFragment(fragment, fragmentManager);
    }

    /** Adds a page to the given manager's child container (see app.dialogs.FragmentNavigator.addChildFragment). */
    public static void openFragment(Fragment fragment, FragmentManager fragmentManager) {
        app.dialogs.FragmentNavigator.addChildFragment(fragment, fragmentManager);
    }

    /** The grandparent, parent or the fragment itself (see app.dialogs.FragmentNavigator). */
    public static Fragment getOuterParentFragment(Fragment fragment) {
        return app.dialogs.FragmentNavigator.getOuterParentFragment(fragment);
    }

    /** Opens a collection given as the older Collection struct, which CollectionFragment reads. */
    public static void openCollection(FragmentManager fragmentManager, Collection collection) {
        if (fragmentManager != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("collection", collection);
            Fragment collectionFragment = new CollectionFragment();
            collectionFragment.setArguments(bundle);
            FragmentNav.addChildFragment(fragmentManager, collectionFragment);
        }
    }

    /**
     * A category with children opens its children list; any other opens its collections as
     * "mainCollectionType".
     */
    public static void openCategory(FragmentManager fragmentManager, CollectionCategory category, boolean hasChild) {
        if (fragmentManager != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("collectionCategory", category);
            Fragment fragment;
            if (hasChild) {
                fragment = new CategoryChildrenFragment();
            } else {
                bundle.putString("type", "mainCollectionType");
                fragment = new CollectionListFragment3();
            }
            fragment.setArguments(bundle);
            FragmentNav.addChildFragment(fragmentManager, fragment);
        }
    }

    /**
     * Opens a user's collection by id. The owner's token and the row position travel with it;
     * listener is the list that showed the row, told when the collection goes away.
     */
    public static void openUserCollection(FragmentManager fragmentManager, int userCollectionId, String socialProfileToken, int position, CollectionActionListener listener) {
        if (fragmentManager != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("userCollectionId", userCollectionId);
            bundle.putString("socialProfileToken", socialProfileToken);
            bundle.putInt("position", position);
            // The user's own collection opens its editing screen, anyone else's the one with the follow button.
            Fragment fragment = app.callbacks.AppUtils.isSocialTokenMatch(socialProfileToken)
                    ? new app.collection.CollectionFragment2() : new app.collection.OwnerCollectionFragment();
            fragment.setArguments(bundle);
            // The own page's done delete (DelegatingListener kind 18) tells listener, when a list opened it, then leaves the page.
            if (fragment instanceof app.collection.CollectionFragment2) {
                ((app.collection.CollectionFragment2) fragment).collectionListener = (collection, i) -> {
                    if (listener != null) listener.onCollectionAction(collection, i);
                    ((app.collection.CollectionFragment2) fragment).activity.goBack();
                };
            }
            FragmentNav.addChildFragment(fragmentManager, fragment);
        }
    }

    /** Opens the feed of the selected entry in hashtags (a list of Hashtag). */
    public static void openHashtags(FragmentManager fragmentManager, ArrayList hashtags) {
        if (fragmentManager != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("hashtags", hashtags);
            Fragment fragment = new HashtagFeedFragment();
            fragment.setArguments(bundle);
            FragmentNav.addChildFragment(fragmentManager, fragment);
        }
    }

    /**
     * Shows a plan's invoice (InvoiceFragment) over the plans list in PlanActivity's container;
     * back returns to the list. The fragment reads plan, name, description, the gift flag, and
     * ref/refId (where the plan was opened from, sent with the invoice request; may be null).
     */
    public static void showPlan(FragmentManager fragmentManager, Plan plan, boolean useAnimation, String name, String description, boolean isFromGiftSubscription, String ref, String refId) {
        if (fragmentManager != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("plan", plan);
            bundle.putString("name", name);
            bundle.putString("description", description);
            bundle.putBoolean("isFromGiftSubscription", isFromGiftSubscription);
            bundle.putString("ref", ref);
            bundle.putString("refId", refId);
            AppUtils.addFragmentWithAnimation(R.id.container, bundle, new InvoiceFragment(), useAnimation, fragmentManager, true);
        }
    }

    /** A plan row tapped in the plans list: the plan's invoice, as showPlan. */
    public static void showSubscription(FragmentManager fragmentManager, Plan plan, boolean useAnimation, String name, String description, boolean isFromGiftSubscription, String ref, String refId) {
        showPlan(fragmentManager, plan, useAnimation, name, description, isFromGiftSubscription, ref, refId);
    }

    /** A plan action run inside PlanActivity: the plan's invoice, as showPlan. */
    public static void openPlanSheet(FragmentManager fragmentManager, Plan plan, boolean useAnimation, String name, String description, boolean isFromGiftSubscription, String ref, String refId) {
        showPlan(fragmentManager, plan, useAnimation, name, description, isFromGiftSubscription, ref, refId);
    }

    /**
     * What the upsell dialog shows for a sort the user's plan doesn't include: the limitation's
     * title and message under the sort's own title, and the way to the plans.
     */
    public static app.models.SortOption getSortOption(String sortType, String limitationKey) {
        net.welretro.android.struct.LimitationData limitation =
                app.callbacks.LimitationViewBinder.findLimitationData(limitationKey);
        app.models.SortOption option = new app.models.SortOption();
        option.iconRes = R.drawable.ic_sort_limit;
        option.title = limitation != null && limitation.getTitle() != null
                ? limitation.getTitle() : app.callbacks.AppUtils.getSortTitle(sortType);
        option.subtitle = limitation != null ? limitation.getMessage() : null;
        option.action = AppUtils.getStringRes(R.string.subscribe_to_plans);
        return option;
    }

    /**
     * Shows text in a snackbar over the view of the manager's topmost fragment that has one; with
     * no such fragment nothing is shown. kind 2 is the long-lived message.
     */
    public static void showSnackbar(FragmentManager fragmentManager, String text, int kind) {
        java.util.List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            android.view.View view = fragments.get(i).getView();
            if (view != null) {
                com.google.android.material.snackbar.Snackbar.make(view, text,
                        kind == 2 ? com.google.android.material.snackbar.Snackbar.LENGTH_LONG
                                : com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show();
                return;
            }
        }
    }

    /** From a screen holding only its activity: the collection opens in the activity's fragment manager. */
    public static void openUserCollection(androidx.fragment.app.FragmentActivity activity, int userCollectionId, String socialProfileToken, int position, CollectionActionListener listener) {
        openUserCollection(activity.getSupportFragmentManager(), userCollectionId, socialProfileToken, position, listener);
    }

    /**
     * Shows a message (kind 5: a screen's info text) in a one-button message dialog over the
     * activity that holds the manager's fragments. A null manager, or one with no attached
     * fragment, shows nothing.
     */
    public static void logEvent(FragmentManager fragmentManager, String message, int kind) {
        if (fragmentManager == null) {
            return;
        }
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getActivity() != null) {
                new app.dialog2.MessageDialog(fragment.getActivity(), message, button -> { }).show();
                return;
            }
        }
    }
}
