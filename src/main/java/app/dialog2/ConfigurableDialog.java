/*
 * Confirm-style dialog whose texts, button styling, icon and cancelability come from a
 * ConfirmDialogConfig, and whose two buttons report to a DialogActionListener. The constructor
 * only stores the config and callback. onCreate inflates the layout, binds the views and applies
 * the config. onClick sends a press of the action or cancel view to the callback and then closes
 * the dialog.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.model.ConfirmDialogConfig;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

public final class ConfigurableDialog extends BaseDialog implements View.OnClickListener {
    public final DialogActionListener callback;
    public final ConfirmDialogConfig config;

    public TextView negativeButton;
    public TextView messageView;
    public TextView positiveButton;
    public ImageView iconView;

    public View rootView;

    public ConfigurableDialog(@NonNull FragmentActivity activity, ConfirmDialogConfig config, DialogActionListener callback) {
        super(activity);
        this.config = config;
        this.callback = callback;
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        // The callback runs before dismiss, so the listener acts while the dialog is still
        // showing. It is used without a null check, so it must be non-null whenever a button can
        // be pressed.
        switch (view.getId()) {

            case R.id.txtAction:
                callback.onConfirm();

                dismiss();

                break;

            case R.id.txtCancel:
                callback.onCancel();

                dismiss();

                break;

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);

        rootView = getWindow().getDecorView().getRootView();

        positiveButton = findViewById(R.id.txtAction);
        negativeButton = findViewById(R.id.txtCancel);
        messageView = findViewById(R.id.txtConfirmMessage);
        iconView = findViewById(R.id.iconConfirm);

        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        // With a null config the layout shows as inflated, and cancelability stays at the Dialog
        // default.
        if (config != null) {

            int iconRes = config.iconRes;
            AppUtils.setupDialogTitle(this, rootView, config.title);

            // A blank confirmText hides the positive button instead of showing it empty;
            // cancelText follows the same rule below.
            if (AppUtils.isNotBlank(config.confirmText)) {
                positiveButton.setVisibility(View.VISIBLE);
                positiveButton.setText(config.confirmText);
            } else {
                positiveButton.setVisibility(View.GONE);
            }

            if (AppUtils.isNotBlank(config.cancelText)) {
                negativeButton.setVisibility(View.VISIBLE);
                negativeButton.setText(config.cancelText);
            } else {
                negativeButton.setVisibility(View.GONE);
            }

            // Zero in any background or color field keeps the layout's own styling; only non-zero
            // ids are resolved and applied.
            if (config.cancelBackground != 0) {
                negativeButton.setBackground(MyApplication.appContext.getDrawable(config.cancelBackground));
            }

            if (config.confirmBackground != 0) {
                positiveButton.setBackground(MyApplication.appContext.getDrawable(config.confirmBackground));
            }

            if (config.cancelColor != 0) {
                negativeButton.setTextColor(AppUtils.getColorRes(config.cancelColor));
            }

            if (config.confirmColor != 0) {
                positiveButton.setTextColor(AppUtils.getColorRes(config.confirmColor));
            }

            messageView.setText(config.subtitle);

            // An icon id of 0 hides the icon view; any other id shows it with that image.
            if (iconRes == 0) {
                iconView.setVisibility(View.GONE);
            } else {
                iconView.setVisibility(View.VISIBLE);
            }

            iconView.setImageResource(iconRes);
            setCancelable(config.cancelable);
        }
    }
}
