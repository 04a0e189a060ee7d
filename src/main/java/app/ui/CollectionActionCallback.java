/*
 * Answers a server dialog about a collection category. Success, and the dialog's positive button,
 * open that category's collection list. Error, cancel, negative and dismiss do nothing. The
 * DialogState it shares with MainCollectionCallback and ShowDialogRunnable supplies a cached
 * fragment manager, which onSuccess fills on first use.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import app.listeners.Callback;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.CategoryItem;

public final class CollectionActionCallback implements Callback, callbacks.Callback {
    public final DialogState owner;
    public final CategoryItem collection;

    public CollectionActionCallback(DialogState dialogState, CategoryItem category) {
        this.owner = dialogState;
        this.collection = category;
    }

    @Override
    public void onSuccess() {
        DialogState dialogState = this.owner;
        // Resolve the fragment manager lazily from the visible main fragment
        if (dialogState.fragment == null) {
            Activity mainActivity = MyApplication.instance.mainActivity;
            if (mainActivity != null && !mainActivity.isDestroyed()) {
                // The main fragment visible in the main activity's manager gives its outer parent,
                // and that parent's child manager is cached in dialogState.fragment for later
                // calls. With no activity, or a destroyed one, the field stays null and
                // openCollectionList opens nothing.
                dialogState.fragment = app.dialogs.FragmentNavigator.getOuterParentFragment(app.dialogs.FragmentNavigator.findVisibleMainFragment(MyApplication.instance.mainActivity.getSupportFragmentManager())).getChildFragmentManager();
            }
        }
        FragmentManager fragmentManager = dialogState.fragment;
        CategoryItem category = this.collection;
        // The section and request type are null because only "updatedCollectionsType" reads them.
        // isChildPresent chooses CollectionCategoryFragment over SubCategoryFragment.
        FragmentNavigator.openCollectionList(fragmentManager, null, category, "mainCollectionType", null, category.isChildPresent());
    }

    @Override
    public void onError() {
    }

    @Override
    public void onCancel() {
    }

    /** As the dialog's answer: its action button opens the list; closing it is a cancel. */
    @Override
    public void onPositive() {
        onSuccess();
    }

    @Override
    public void onNegative() {
        onCancel();
    }

    @Override
    public void onDismiss() {
        onCancel();
    }
}
