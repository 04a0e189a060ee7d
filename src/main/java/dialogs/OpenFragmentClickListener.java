package dialogs;

import android.view.View;

import tools.FragmentNavigator;
import helpers.CollectionNavigator;
import net.welretro.android.struct.CollectionSummary;

/**
 * Opens the chosen collection from the options dialog, then closes the dialog.
 */
public final class OpenFragmentClickListener implements View.OnClickListener {
    public final CollectionOptionsDialog dialog;

    public OpenFragmentClickListener(CollectionOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CollectionOptionsDialog dialog = this.dialog;
        CollectionSummary clickedCollection = dialog.collection;
        // Without a collection nothing opens. Navigation goes through the child manager of the
        // outer parent of the visible main fragment.
        if (clickedCollection != null)
            CollectionNavigator.openCollection(FragmentNavigator.getOuterParentFragment(FragmentNavigator.findVisibleMainFragment(dialog.fragment)).getChildFragmentManager(), clickedCollection);

        // The dialog closes whether or not a collection was opened.
        dialog.dismiss();
    }
}
