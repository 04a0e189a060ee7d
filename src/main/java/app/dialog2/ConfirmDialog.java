/*
 * Builds a confirm/cancel dialog whose texts, button backgrounds, text colours, icon and
 * cancelability come from a ConfirmDialogConfig applied once in onCreate. The dialog is its own
 * click handler for both buttons: the confirm view runs the optional ConfirmListener and then
 * dismisses, while the cancel view only dismisses. Views are looked up in onCreate, so the view
 * fields stay null until the dialog has been created.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.model.ConfirmDialogConfig;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

public final class ConfirmDialog extends BaseDialog implements View.OnClickListener {

    /**
     * May be null; onCreate then skips all styling, the title setup and setCancelable, and leaves
     * the layout's defaults in place.
     */
    public final ConfirmDialogConfig config;
    /**
     * Optional; with a null listener the confirm button still dismisses the dialog.
     */
    public final ConfirmListener confirmListener;
    public View rootView;
    public TextView titleView;
    public TextView confirmButton;
    public TextView cancelButton;
    public TextView subtitleView;
    public ImageView iconView;

    public ConfirmDialog(FragmentActivity activity, ConfirmDialogConfig config, ConfirmListener confirmListener) {
        super(activity);
        this.config = config;
        this.confirmListener = confirmListener;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dispatch by view id: R.id.playlist_name is the confirm button and R.id.statsCategory the
        // cancel button, and any other id is ignored.
        int id = view.getId();

        if (id != R.id.playlist_name) {
            if (id != R.id.statsCategory) {
                return;
            } else {
                dismiss();
            }
        } else {
            // The listener runs before dismiss, so it is called while the dialog is still showing.
            ConfirmListener listener = this.confirmListener;
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        // The window's root view is kept for AppUtils.setupDialogTitle below.
        this.rootView = getWindow().getDecorView().getRootView();

        this.titleView = findViewById(R.id.warning_text_main);
        this.confirmButton = findViewById(R.id.playlist_name);
        this.cancelButton = findViewById(R.id.statsCategory);
        this.subtitleView = findViewById(R.id.delete_warn);
        this.iconView = findViewById(R.id.ui_startTime);

        this.confirmButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);

        ConfirmDialogConfig config = this.config;
        if (config != null) {
            int iconRes = config.iconRes;
            String title = config.title;
            AppUtils.setupDialogTitle(this, this.rootView, title);
            AppUtils.setTextOrHide(this.confirmButton, config.confirmText);
            AppUtils.setTextOrHide(this.cancelButton, config.cancelText);

            // A zero resource id in any of these four fields keeps the layout's own background or
            // colour. Only non-zero ids are resolved: backgrounds through the application context,
            // colours through AppUtils.getColorRes.
            int cancelBackground = config.cancelBackground;
            if (cancelBackground != 0) {
                this.cancelButton.setBackground(MyApplication.appContext.getDrawable(cancelBackground));
            }
            int confirmBackground = config.confirmBackground;
            if (confirmBackground != 0) {
                this.confirmButton.setBackground(MyApplication.appContext.getDrawable(confirmBackground));
            }
            int cancelColor = config.cancelColor;
            if (cancelColor != 0) {
                this.cancelButton.setTextColor(AppUtils.getColorRes(cancelColor));
            }
            int confirmColor = config.confirmColor;
            if (confirmColor != 0) {
                this.confirmButton.setTextColor(AppUtils.getColorRes(confirmColor));
            }
            AppUtils.setTextOrHide(this.subtitleView, config.subtitle);
            AppUtils.setTextOrHide(this.titleView, title);
            // An icon id of 0 hides the icon view (GONE), and any other id shows it (VISIBLE);
            // setImageResource is called in both cases.
            if (iconRes == 0) {
                this.iconView.setVisibility(8);
            } else {
                this.iconView.setVisibility(0);
            }
            this.iconView.setImageResource(iconRes);
            // Cancelability is applied only when a config is present.
            setCancelable(config.cancelable);
        }
    }
}
