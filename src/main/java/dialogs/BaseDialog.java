/*
 * Common base that gives each subclass the dialogStyle theme and keeps the hosting activity in a
 * public field for the subclasses to use.
 */
package dialogs;

import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import net.welretro.android.R;

public class BaseDialog extends Dialog {

    public FragmentActivity activity;

    public BaseDialog(@NonNull FragmentActivity activity) {
        super(activity, R.style.dialogStyle);
        this.activity = activity;
    }
}
