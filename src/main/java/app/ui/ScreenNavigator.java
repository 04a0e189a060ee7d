/*
 * Holds no state and adds no logic: each static method hands its arguments, unchanged and in the
 * same order, to the FragmentNavigator method of the same name, so any check on a null manager or
 * item, and the back-stack handling, happens there. Changing a screen's behaviour means changing
 * FragmentNavigator; this class only has to keep its signatures matching the callers'.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import net.welretro.android.struct.Artist;
import net.welretro.android.struct.CategoryItem;
import net.welretro.android.struct.Collection2;
import net.welretro.android.struct.CollectionSection;
import net.welretro.android.struct.CollectionSummary;
import net.welretro.android.struct.SubscriptionPlan;

/**
 * The screen-opening calls of MainActionHandler under the name it uses; each opens the screen
 * through FragmentNavigator, which holds the navigation.
 */
public final class ScreenNavigator {
    /**
     * Private so the class is used only through its static methods and never instantiated from
     * outside.
     */
    private ScreenNavigator() {
    }

    public static void openArtist(FragmentManager fragmentManager, Artist artist) {
        FragmentNavigator.openArtist(fragmentManager, artist);
    }

    public static void openFragment(FragmentManager fragmentManager, Fragment fragment, String language, String title) {
        FragmentNavigator.openFragment(fragmentManager, fragment, language, title);
    }

    public static void openCollectionList(FragmentManager fragmentManager, CollectionSection collectionSection, CategoryItem category, String type, String requestType, boolean hasChildren) {
        FragmentNavigator.openCollectionList(fragmentManager, collectionSection, category, type, requestType, hasChildren);
    }

    public static void openCollection(FragmentManager fragmentManager, CollectionSummary collectionSummary) {
        FragmentNavigator.openCollection(fragmentManager, collectionSummary);
    }

    /**
     * Unlike the other methods, the collection comes before the fragment manager, mirroring the
     * order FragmentNavigator.openGeneralCollection takes.
     */
    public static void openGeneralCollection(Collection2 collection2, FragmentManager fragmentManager) {
        FragmentNavigator.openGeneralCollection(collection2, fragmentManager);
    }

    public static void openCollectionByType(FragmentManager fragmentManager, CollectionSummary collectionSummary) {
        FragmentNavigator.openCollectionByType(fragmentManager, collectionSummary);
    }

    /**
     * All six values go through as given, with no defaults filled in; isFromGiftSubscription and
     * addToBackStack decide the screen's behaviour only inside FragmentNavigator.
     */
    public static void openPlanDetails(FragmentManager fragmentManager, SubscriptionPlan subscriptionPlan, boolean addToBackStack, String name, String description, boolean isFromGiftSubscription) {
        FragmentNavigator.openPlanDetails(fragmentManager, subscriptionPlan, addToBackStack, name, description, isFromGiftSubscription);
    }
}
