/*
 * Shows a one-button information dialog by reusing the confirm layout, hiding its second action
 * view and filling the rest from content in onCreate. content must be assigned before the dialog
 * is first shown, since onCreate reads it only once, when the dialog is created.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.dialog2.BaseDialog;
import app.models.DialogContent;

import net.welretro.android.R;

/**
 * A dialog that only informs: icon, title and message from content, and one button that closes
 * it. source names the screen part that opened it.
 */
public final class InfoDialog extends BaseDialog implements View.OnClickListener {
    public DialogContent content;
    public String source;

    public InfoDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        View rootView = getWindow().getDecorView().getRootView();
        TextView titleView = findViewById(R.id.warning_text_main);
        TextView button = findViewById(R.id.playlist_name);
        TextView cancelButton = findViewById(R.id.statsCategory);
        TextView messageView = findViewById(R.id.delete_warn);
        ImageView iconView = findViewById(R.id.ui_startTime);
        button.setOnClickListener(this);
        // Hidden so the layout shows only the single dismissing button.
        cancelButton.setVisibility(View.GONE);
        // With content null, no text or icon is set and the layout's defaults stay as inflated.
        if (content != null) {
            AppUtils.setupDialogTitle(this, rootView, content.title);
            AppUtils.setTextOrHide(titleView, content.title);
            AppUtils.setTextOrHide(messageView, content.message);
            AppUtils.setTextOrHide(button, content.buttonText);
            // iconRes 0 stands for no icon: the view is hidden and no image is loaded; any other
            // value shows that drawable.
            iconView.setVisibility(content.iconRes == 0 ? View.GONE : View.VISIBLE);
            if (content.iconRes != 0) {
                iconView.setImageResource(content.iconRes);
            }
        }
    }
}
