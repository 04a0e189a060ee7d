/*
 * Base class for the package's bottom sheets. onCreateDialog applies a style and the app theme
 * before the dialog is built. onViewCreated captures the sheet's BottomSheetBehavior, and onStart
 * sets it to state 3 on every start. A subclass that overrides onViewCreated must call super, or
 * behavior stays null when onStart runs.
 */
package app.dialogs2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import net.welretro.android.R;

public class BaseBottomSheetDialog
        extends BottomSheetDialogFragment {
    public BottomSheetBehavior behavior;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(2, R.style.AppTheme);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // This depends on onViewCreated having run already, which the fragment lifecycle
        // guarantees before onStart.
        this.behavior.setState(3);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The behavior is attached to the sheet container, which is the parent of the content
        // view, not to the content view itself.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        this.behavior = behavior;
    }
}
