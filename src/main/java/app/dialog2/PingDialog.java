/*
 * Shows two integers as decimal text in a ping layout, with a close icon that dismisses the dialog
 * through InfoDialogCloseListener. Both values are fixed at construction and written into their
 * views in onCreate, after the layout is set.
 */
package app.dialog2;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;

public final class PingDialog extends BaseDialog {

    public TextView leftValueView;
    public TextView rightValueView;
    public ImageView closeButton;
    public final int leftValue;
    public final int rightValue;

    public PingDialog(MainActivity activity, int leftValue, int rightValue) {
        super(activity);
        this.leftValue = leftValue;
        this.rightValue = rightValue;

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ping);

        this.leftValueView = findViewById(R.id.ping_methods);
        this.rightValueView = findViewById(R.id.popup_ping_status);
        this.closeButton = findViewById(R.id.ui_action);

        // Concatenating with an empty string yields the decimal text of the int, e.g. 42 becomes
        // "42" and -1 becomes "-1".
        this.leftValueView.setText(leftValue + "");
        this.rightValueView.setText(rightValue + "");

        this.closeButton.setOnClickListener(new InfoDialogCloseListener(this));
    }
}
