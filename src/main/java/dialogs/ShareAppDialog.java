/*
 * Dialog that shows two counts, new users and remaining, each turned into text with
 * Integer.toString. It has a close control and a share action. Close is handled by
 * CloseClickListener and share by ShareAppClickListener, and both get this dialog.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import utils.AppUtils;

import net.welretro.android.R;

public final class ShareAppDialog extends Dialog {
    public TextView remainingNumberView;
    public TextView shareAppView;
    public TextView newUsersView;
    public ImageView closeView;
    /**
     * Both counts are fixed at construction and written to the views only in onCreate, so showing
     * new values needs a new dialog.
     */
    public final int newUsersCount;
    public final int remainingCount;
    public final androidx.fragment.app.FragmentActivity activity;

    public ShareAppDialog(androidx.fragment.app.FragmentActivity activityRef, int newUsersCount, int remainingCount) {
        super(activityRef, R.style.dialogStyle);
        this.newUsersCount = newUsersCount;
        this.remainingCount = remainingCount;
        this.activity = activityRef;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_app_dialog);
        remainingNumberView = (TextView) findViewById(R.id.txt_remainingNumber);
        shareAppView = (TextView) findViewById(R.id.txt_shareApp);
        newUsersView = (TextView) findViewById(R.id.txt_newUsers);
        closeView = (ImageView) findViewById(R.id.img_close);
        // A count of 0 shows as "0", and a negative count keeps its minus sign, for example -3
        // shows as "-3".
        String newUsersStr = Integer.toString(newUsersCount);
        newUsersView.setText(newUsersStr);
        String remainingStr = Integer.toString(remainingCount);
        remainingNumberView.setText(remainingStr);
        closeView.setOnClickListener(new CloseClickListener(this));
        shareAppView.setOnClickListener(new ShareAppClickListener(this));
        View rootView = getWindow().getDecorView().getRootView();
        AppUtils.setupHeader(this, rootView, "");
    }
}
