/*
 * Survey row handler for MenuDialog: it passes the menu's activity to AppUtils.openAppStorePage,
 * and only after that call dismisses the menu.
 */
package app.dialog2;

import android.view.View;

import app.callbacks.AppUtils;

public final class SurveyClickListener implements View.OnClickListener {

    public final MenuDialog dialog;

    public SurveyClickListener(MenuDialog menuDialog) {
        this.dialog = menuDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MenuDialog menuDialog = this.dialog;
        AppUtils.openAppStorePage(menuDialog.activity);
        menuDialog.dismiss();
    }
}
