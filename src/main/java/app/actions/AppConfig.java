package app.actions;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.commands.ActionCommand;
import app.dialog2.ConfirmListener;
import app.dialogs2.BrilavioOptionsDialog;
import app.ui.BrilavioCallback;
import net.welretro.android.struct.Brilavio;
import net.welretro.android.webservice.ApiClient;

/**
 * What a brilavio options sheet acts on: the presenter (command), the post and its position, the
 * host (the fragment manager profiles open in, or the sheet itself once the delete is confirmed)
 * and whether a removed post replaces the list entry (enabled). As the delete confirmation's
 * listener it deletes the post on the server.
 */
public final class AppConfig implements ConfirmListener {
    public Object command;
    public Object brilavio;
    public int position;
    public Object host;
    public boolean enabled;

    /**
     * Deletes the post. The sheet (host) shows its loader until BrilavioCallback closes it and
     * tells the presenter's listener.
     */
    @Override
    public void onConfirm() {
        ActionCommand action = (ActionCommand) this.command;
        BrilavioOptionsDialog dialog = (BrilavioOptionsDialog) this.host;
        Brilavio post = (Brilavio) this.brilavio;
        AppUtils.toggleLottieLoader(dialog.rootView, true);
        AppUtils.enqueueIfOnline(ApiClient.getApiService().deleteBrilavio(post.getId()),
                new BrilavioCallback(action, dialog, post, this.position, this.enabled),
                (FragmentActivity) action.activity);
    }
}
