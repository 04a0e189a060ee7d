/*
 * Dismisses the share dialog, then starts ShareAppActivity from the dialog's activity. When that
 * activity reference is null, nothing is started.
 */
package dialogs;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.welretro.android.activities.ShareAppActivity;

public final class ShareAppClickListener implements View.OnClickListener {
    public final ShareAppDialog dialog;

    public ShareAppClickListener(ShareAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareAppDialog shareAppDialog = dialog;
        shareAppDialog.dismiss();
        Context context = shareAppDialog.activity;
        if (context != null) {
            context.startActivity(new Intent(context, ShareAppActivity.class));
        }
    }
}
