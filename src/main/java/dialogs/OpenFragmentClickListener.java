/*
 * Opens the collection held by a CollectionDialog and then closes the dialog; with no collection
 * it only dismisses.
 */
package dialogs;

import android.view.View;

import app.dialogs.FragmentNavigator;
import app.ui.ScreenNavigator;
import net.welretro.android.struct.CollectionSummary;

public final class OpenFragmentClickListener implements View.OnClickListener {
    public final CollectionDialog dialog;

    public OpenFragmentClickListener(CollectionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CollectionDialog dialog = this.dialog;
        CollectionSummary clickedCollection = dialog.collection;
        // The collection opens in the child fragment manager that getOuterParentFragment returns
        // for the visible main fragment, which is found from the dialog's fragment.
        if (clickedCollection != null)
            ScreenNavigator.openCollection(FragmentNavigator.getOuterParentFragment(FragmentNavigator.findVisibleMainFragment(dialog.fragment)).getChildFragmentManager(), clickedCollection);

        dialog.dismiss();
    }
}
