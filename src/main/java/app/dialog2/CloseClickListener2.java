/*
 * Click handler that only dismisses the MenuDialog it holds, with no other side effect.
 */
package app.dialog2;

import android.view.View;

public final class CloseClickListener2 implements View.OnClickListener {

    public final MenuDialog dialog;

    public CloseClickListener2(MenuDialog menuDialog) {
        this.dialog = menuDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
