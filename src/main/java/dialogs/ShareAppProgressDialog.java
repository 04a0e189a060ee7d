package dialogs;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.dialog2.BaseDialog;
import net.welretro.android.R;

/**
 * The share-app progress of the older dialogs-config callback (GiftResponseCallback): the users
 * brought in so far and the number still needed, in the layout of the live PingDialog.
 */
public final class ShareAppProgressDialog extends BaseDialog {
    public final int count;
    public final int remaining;

    public ShareAppProgressDialog(FragmentActivity activity, int count, int remaining) {
        super(activity);
        this.count = count;
        this.remaining = remaining;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ping);
        ((TextView) findViewById(R.id.ping_methods)).setText(Integer.toString(this.count));
        ((TextView) findViewById(R.id.popup_ping_status)).setText(Integer.toString(this.remaining));
        ((ImageView) findViewById(R.id.ui_action)).setOnClickListener(view -> dismiss());
    }
}
