/*
 * Minimal dialog that shows only the simple_progress_bar layout, with no views bound and no
 * listeners; it inherits BaseDialog's activity-alive check on show.
 */
package app.dialog2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import net.welretro.android.R;

public final class SimpleDialog extends BaseDialog {

    public SimpleDialog(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_progress_bar);
    }
}
