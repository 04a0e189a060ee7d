/*
 * Base dialog for this package: builds every subclass with one fixed theme and shows it only while
 * its activity is alive.
 */
package app.dialog2;

import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;

public abstract class BaseDialog extends Dialog {
    public FragmentActivity activity;

    public BaseDialog(@NonNull FragmentActivity activity) {
        super(activity, 2131952774);
        this.activity = activity;
    }

    @Override
    public final void show() {
        // show() is final, so no subclass can skip this check; with a dead activity the call does
        // nothing.
        if (AppUtils.isActivityAlive(activity)) {
            super.show();
        }
    }
}
