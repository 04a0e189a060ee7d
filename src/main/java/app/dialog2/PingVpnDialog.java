/*
 * Two behaviours are chosen by constructor. The AppSettings constructor sets mode 1: an onboarding
 * layout that cannot be cancelled, with SplashExitClickListener on the confirm view and
 * ExitAppClickListener on the cancel view. The one-argument constructor sets mode 0: a progress
 * layout whose description and cancelability come from a PingVpnDialogData in payload, and whose
 * button dismisses. The two Object fields change type with the mode, so each cast on them must
 * match it.
 */
package app.dialog2;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.dialogs.AppSettings;
import app.listeners.DismissListener;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.struct.PingVpnDialogData;

public final class PingVpnDialog extends BaseDialog {

    // DismissListener in mode 0, AppSettings in mode 1.
    public Object dismissListener;
    // PingVpnDialogData in mode 0, the cancel TextView in mode 1.
    public Object payload;
    public TextView primaryButton;
    public final int mode;

    public PingVpnDialog(BaseActivity activity, AppSettings settings) {
        super(activity);
        this.mode = 1;
        this.dismissListener = settings;
        this.activity = activity;
    }

    public PingVpnDialog(FragmentActivity activity) {
        super(activity);
        this.mode = 0;
    }

    @Override
    public void dismiss() {
        switch (mode) {
            case 0:
                // In mode 0 the dialog is dismissed first, and only then is the DismissListener,
                // if any, notified. Mode 1 keeps AppSettings in the same field, which is why it
                // must not reach this cast and only dismisses.
                super.dismiss();
                DismissListener dismissListener = (DismissListener) this.dismissListener;
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                break;
            default:
                super.dismiss();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        switch (mode) {
            case 0:
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_progress);
                // payload must hold a PingVpnDialogData before onCreate runs, because it is cast
                // and dereferenced here with no null check.
                PingVpnDialogData data = (PingVpnDialogData) this.payload;
                setCancelable(data.isCancelable());
                this.primaryButton = findViewById(R.id.ui_confirm);
                TextView descriptionText = findViewById(R.id.delete_warn);
                descriptionText.setText(data.getDescription());
                // PingVpnDismissListener calls this class's dismiss, so a mode 0 button click also
                // notifies the DismissListener.
                this.primaryButton.setOnClickListener(new PingVpnDismissListener(this));
                break;
            default:
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_onboarding);
                // Back presses and outside taps do not close the mode 1 dialog.
                setCancelable(false);
                this.primaryButton = findViewById(R.id.ui_confirm);
                // payload is reused to hold the cancel view, replacing whatever it held before.
                this.payload = (TextView) findViewById(R.id.ui_exit_cancel);
                ((TextView) this.primaryButton).setOnClickListener(new SplashExitClickListener(this));
                ((TextView) this.payload).setOnClickListener(new ExitAppClickListener(this));
                break;
        }
    }
}
