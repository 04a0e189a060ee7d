/*
 * Notice dialog whose two text views use the dana_fanum_medium asset font; the cancelable flag
 * chooses their texts. Every dismissal, including a click on the title view through
 * NoticeCloseClickListener, also notifies the optional DismissListener.
 */
package app.dialog2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.listeners.DismissListener;
import net.welretro.android.R;

public final class FanumNoticeDialog extends BaseDialog {

    public final DismissListener dismissCallback;
    public TextView okView;
    public TextView titleView;
    public final boolean cancelable;

    public FanumNoticeDialog(@NonNull FragmentActivity activity, boolean cancelable, DismissListener dismissCallback) {
        super(activity);
        this.cancelable=cancelable;
        this.dismissCallback = dismissCallback;
        this.activity=activity;
    }

    @Override
    public final void dismiss() {
        // The listener runs after super.dismiss, so the dialog is already closing when it is
        // called; a null listener is allowed and skipped.
        super.dismiss();

        if (dismissCallback!=null) {
            dismissCallback.onDismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fanum_notice);

        titleView = findViewById(R.id.txtNoticeClose);
        okView = findViewById(R.id.btnNoticeOk);

        okView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/dana_fanum_medium.ttf"));
        titleView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/dana_fanum_medium.ttf"));

        // In this class cancelable only chooses wording. True shows the ok label and keeps the
        // layout's title text; false shows the confirm label and the not_update_mellodify title.
        if (cancelable) {
            okView.setText(AppUtils.getLocalizedString(R.string.txt_btn_ok));
        } else {
            okView.setText(AppUtils.getLocalizedString(R.string.txt_btn_confirm));
            titleView.setText(AppUtils.getLocalizedString(R.string.not_update_mellodify));
        }

        titleView.setOnClickListener(new NoticeCloseClickListener(this));

        AppUtils.setupDialogTitle(this, getWindow().getDecorView().getRootView(), "");
    }
}
