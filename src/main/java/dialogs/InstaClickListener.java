package dialogs;

import android.view.View;

import utils.AppUtils;

public final class InstaClickListener implements View.OnClickListener {
    public final ExitDialogFragment dialog;

    public InstaClickListener(ExitDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Each getInfo call reads the settings database again. The URL is the Instagram
        // link. Without settings the dialog only dismisses.
        if (dialog.getInfo() != null) {
            String url = dialog.getInfo().getInstagramLink();
            AppUtils.openUrl(dialog.activity, url);
        }
        dialog.dismiss();
    }
}
