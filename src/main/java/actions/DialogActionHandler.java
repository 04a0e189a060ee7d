package actions;

import androidx.fragment.app.FragmentActivity;

import app.navigation.DialogContext;
import net.welretro.android.struct.DialogInfo;

/**
 * The server dialog and the activity its action opens from, as the older dialogs-config callback
 * (GiftResponseCallback) builds them: the live DialogContext.
 */
public final class DialogActionHandler {
    public final DialogContext context;

    public DialogActionHandler(FragmentActivity activity, DialogInfo dialogInfo) {
        this.context = new DialogContext(activity, dialogInfo);
    }
}
