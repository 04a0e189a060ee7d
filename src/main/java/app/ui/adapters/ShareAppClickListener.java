/*
 * Delivers the chosen share target to the sheet's callback and then dismisses the sheet, so the
 * callback runs while the sheet is still showing.
 */
package app.ui.adapters;

import android.view.View;

import models.ShareTarget;
import sheets.CustomShareSheet;
import sheets.ShareAppsListener;

public final class ShareAppClickListener implements View.OnClickListener {
    public final ShareAppAdapter adapter;
    public final ShareTarget item;

    public ShareAppClickListener(ShareAppAdapter adapter, ShareTarget item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        CustomShareSheet sheet = ((ShareAppsListener) adapter.listener).sheet;
        sheet.callback.onShareTargetSelected(item);
        sheet.dismiss();
    }
}
