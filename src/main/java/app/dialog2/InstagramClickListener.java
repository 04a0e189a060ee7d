/*
 * Instagram row handler for MenuDialog: when AppDataUtils returns a Setting, it opens that
 * setting's Instagram link in the menu's activity through AppUtils.openUrl. In every case it then
 * dismisses the menu.
 */
package app.dialog2;

import android.view.View;

import app.callbacks.AppUtils;
import app.data.util.AppDataUtils;
import net.welretro.android.struct.entities.Setting;

public final class InstagramClickListener implements View.OnClickListener {

    public final MenuDialog dialog;

    public InstagramClickListener(MenuDialog menuDialog) {
        this.dialog = menuDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Setting setting = AppDataUtils.getSetting();
        MenuDialog menuDialog = this.dialog;
        if (setting != null) {
            String instagramLink = AppDataUtils.getSetting().getInstagramLink();
            AppUtils.openUrl(menuDialog.activity, instagramLink);
        }
        menuDialog.dismiss();
    }
}
