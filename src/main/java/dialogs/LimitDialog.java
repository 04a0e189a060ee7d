/*
 * Dialog that shows a LimitInfo: its icon, its description and, when present, its remaining text,
 * under a header built from the getPremium string. Tapping the get-premium view calls
 * app.util.AppUtils.openPlan with the activity and null, then dismisses the dialog.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import net.welretro.android.R;

import limit.LimitInfo;


import utils.AppUtils;

public final class LimitDialog extends Dialog {
    public TextView remainingView;
    public TextView descriptionView;
    public TextView getPremiumView;
    /**
     * Source of the icon resource, description and remaining text. remainingText has to be
     * non-null because onCreate calls equals on it.
     */
    public final LimitInfo limitInfo;
    public final androidx.fragment.app.FragmentActivity activity;

    public LimitDialog(androidx.fragment.app.FragmentActivity activity, LimitInfo limitInfo) {
        super(activity, R.style.dialogStyle);
        this.limitInfo = limitInfo;
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_limit);
        remainingView = (TextView) findViewById(R.id.txt_remaining);
        descriptionView = (TextView) findViewById(R.id.txt_description);
        getPremiumView = (TextView) findViewById(R.id.txt_getPremium);
        ImageView vectorView = (ImageView) findViewById(R.id.img_vector);
        LimitInfo limitInfo = this.limitInfo;
        int iconRes = limitInfo.iconResId;
        vectorView.setImageResource(iconRes);
        descriptionView.setText(limitInfo.description);
        String remainingText = limitInfo.remainingText;
        // An empty remaining text hides its view with GONE, so it takes no layout space. Any other
        // text is shown through setTitleText.
        boolean isEmpty = remainingText.equals("");
        if (isEmpty) {
            remainingView.setVisibility(View.GONE);
        } else {
            remainingView.setVisibility(View.VISIBLE);
            AppUtils.setTitleText(remainingView, remainingText);
        }

        Window window = getWindow();
        View decorView = window.getDecorView();
        View rootView = decorView.getRootView();
        String actionText = AppUtils.getStringRes(R.string.getPremium);
        AppUtils.setupHeader(this, rootView, actionText);
        getPremiumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                androidx.fragment.app.FragmentActivity activityLocal = dialogs.LimitDialog.this.activity;
                app.util.AppUtils.openPlan(activityLocal, null);
                dismiss();
            }
        });
    }
}
