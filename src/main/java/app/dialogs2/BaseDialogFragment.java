package app.dialogs2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import net.welretro.android.R;

/**
 * Base of the option sheets in this package: a bottom sheet in the app theme that opens fully
 * expanded. Subclasses inflate their own view and call super.onViewCreated, which finds the
 * sheet's behavior on the view's parent.
 */
public class BaseDialogFragment extends BottomSheetDialogFragment {
    public BottomSheetBehavior behavior;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(STYLE_NO_FRAME, R.style.AppTheme);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        behavior = BottomSheetBehavior.from((View) view.getParent());
    }

    @Override
    public void onStart() {
        super.onStart();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
