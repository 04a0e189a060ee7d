/*
 * Exit row handler for MenuDialog: it dismisses the menu first. finishAffinity then closes the
 * menu's activity and the activities below it in the task that share its affinity.
 */
package app.dialog2;

import android.view.View;

public final class ExitAppClickListener2 implements View.OnClickListener {

    public final MenuDialog dialog;

    public ExitAppClickListener2(MenuDialog menuDialog) {
        this.dialog = menuDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MenuDialog menuDialog = this.dialog;
        menuDialog.dismiss();
        menuDialog.activity.finishAffinity();
    }
}
