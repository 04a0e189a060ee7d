/*
 * Support row handler for MenuDialog: it shows a new LoadingRetryDialog on the activity's fragment
 * manager, then dismisses the menu. The tag it passes is that dialog's own getTag, which is null
 * for a fragment not yet added.
 */
package app.dialog2;

import android.view.View;

import app.dialogs2.LoadingRetryDialog;

public final class SupportClickListener implements View.OnClickListener {

    public final MenuDialog dialog;

    public SupportClickListener(MenuDialog menuDialog) {
        this.dialog = menuDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoadingRetryDialog loadingRetryDialog = new LoadingRetryDialog();
        MenuDialog menuDialog = this.dialog;
        loadingRetryDialog.show(menuDialog.activity.getSupportFragmentManager(), loadingRetryDialog.getTag());
        menuDialog.dismiss();
    }
}
