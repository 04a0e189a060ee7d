/*
 * Dialog with two layouts chosen by the constructor's mode. Mode 0 shows R.layout.dialog_userpass
 * with an empty title. Every other mode shows a single-element layout: its action icon and message
 * text each get a click listener, and its title comes from a string resource read through the
 * activity.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;

import net.welretro.android.R;

public final class InfoDialog extends BaseDialog {

    /**
     * Holds the window's root view in mode 0 and the message TextView otherwise, so a cast to
     * TextView is valid only outside mode 0.
     */
    public View messageView;
    public final int mode;

    public InfoDialog(FragmentActivity activity, int mode) {
        super(activity);
        this.mode = mode;
        if (mode == 1) {
            this.activity = activity;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Only mode 0 is special; every other value, including 1, takes the default branch.
        switch (mode) {
            case 0:
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_userpass);
                View rootView = getWindow().getDecorView().getRootView();
                this.messageView = rootView;
                AppUtils.setupDialogTitle(this, rootView, "");
                break;
            default:
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_ui_element);
                this.messageView = (TextView) findViewById(R.id.ui_element);
                ((ImageView) findViewById(R.id.ui_action)).setOnClickListener(new DismissClickListener(this));
                ((TextView) this.messageView).setOnClickListener(new CloseClickListener(this));
                AppUtils.setupDialogTitle(this, getWindow().getDecorView().getRootView(), this.activity.getString(R.string.app_downloader_placeholder));
                break;
        }
    }
}
