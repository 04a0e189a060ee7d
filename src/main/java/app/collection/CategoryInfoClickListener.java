/*
 * Handles a tap on CategoryChildrenFragment's info button by passing the localized collection-info
 * message to FragmentNavigator.logEvent with the fragment's childFragments.
 */
package app.collection;

import android.view.View;

import app.callbacks.AppUtils;
import app.ui.FragmentNavigator;

import net.welretro.android.R;

/** Click listener for the info button of {@link CategoryChildrenFragment}. */
public final class CategoryInfoClickListener implements View.OnClickListener {

    public final CategoryChildrenFragment fragment;

    public CategoryInfoClickListener(CategoryChildrenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // childFragments is set in the fragment's onViewCreated, so a tap depends on that having
        // run.
        FragmentNavigator.logEvent(fragment.childFragments,
                AppUtils.getLocalizedString(R.string.collection_info_dialog_message), 5);
    }
}
