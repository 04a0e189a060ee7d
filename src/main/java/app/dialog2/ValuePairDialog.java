/*
 * Shows two integers as decimal text in a speed-report layout. The close icon is wired to
 * PingDialogCloseListener; the action view is wired to PingDialogActionListener, which dismisses
 * and then hands on this dialog's activity. The constructor stores the activity for that reason.
 */
package app.dialog2;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.AppUtils;

import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;

public final class ValuePairDialog extends BaseDialog {

    public TextView secondValueView;
    public TextView actionView;
    public TextView firstValueView;
    public ImageView closeButton;
    public final int firstValue;
    public final int secondValue;

    public ValuePairDialog(MainActivity activity, int firstValue, int secondValue) {
        super(activity);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_speed_report);

        this.secondValueView = findViewById(R.id.speed_report);
        this.actionView = findViewById(R.id.stats_text_user);
        this.firstValueView = findViewById(R.id.ping_methods);
        this.closeButton = findViewById(R.id.ui_action);

        // firstValue goes into the ping_methods view and secondValue into the speed_report view,
        // each as decimal text.
        this.firstValueView.setText(firstValue + "");
        this.secondValueView.setText(secondValue + "");

        this.closeButton.setOnClickListener(new PingDialogCloseListener(this));
        this.actionView.setOnClickListener(new PingDialogActionListener(this));

        // The dialog title is set up with an empty string.
        AppUtils.setupDialogTitle(this, getWindow().getDecorView().getRootView(), "");
    }
}
