package app.ui.adapters;

import android.view.View;

import helpers.DialogUtils$ShareCallback;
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
        // The chosen target is reported through the sheet's callback before the sheet is
        // dismissed.
        CustomShareSheet sheet = ((ShareAppsListener) adapter.listener).sheet;
        ((DialogUtils$ShareCallback) sheet.callback).val$listener.onSelected(item);
        sheet.dismiss();
    }
}
