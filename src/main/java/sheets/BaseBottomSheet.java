/*
 * Base for the app's bottom sheets. It gives each dialog the no-frame bottomSheetStyle, captures
 * the BottomSheetBehavior once the content view exists, and opens the sheet fully expanded each
 * time it starts.
 */
package sheets;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import net.welretro.android.R;

public class BaseBottomSheet extends BottomSheetDialogFragment {

    /**
     * Null until onViewCreated runs; onStart dereferences it, so a subclass overriding
     * onViewCreated must call super.
     */
    public BottomSheetBehavior behavior;

    @Override
    public final Dialog onCreateDialog(@Nullable Bundle bundle) {
        // The style has to be set before super.onCreateDialog builds the dialog, because the
        // dialog takes the theme in effect at that moment.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.bottomSheetStyle);
        return super.onCreateDialog(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The behavior belongs to the container that wraps the content view.
        // BottomSheetBehavior.from throws IllegalArgumentException if that parent carries no such
        // behavior.
        behavior = BottomSheetBehavior.from((View) view.getParent());
    }


    @Override
    public final void onStart() {
        super.onStart();
        // Set state to expanded
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
