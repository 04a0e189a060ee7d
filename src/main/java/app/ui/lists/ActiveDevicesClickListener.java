/*
 * Handles a click on a row of the active-devices list by asking for confirmation before anything
 * acts on that row's session. On click it goes from the owning adapter's host to the
 * ActiveDevicesActivity and reads the holder's current position. It then shows a
 * ConfigurableDialog whose callback is a DialogCallback carrying the adapter, the session, that
 * position and the code 12.
 */
package app.ui.lists;

import app.actions.DialogCallback;

import app.model.ConfirmDialogConfig;

import app.callbacks.AppUtils;

import app.dialog2.ConfigurableDialog;

import app.ui.MultiCallbackAdapter;

import net.welretro.android.R;
import net.welretro.android.activities.ActiveDevicesActivity;
import net.welretro.android.struct.MySession;

public final class ActiveDevicesClickListener implements android.view.View.OnClickListener {
    public ActiveDevicesClickListener(MultiTypeAdapter2 multiTypeAdapter, MySession mySession, CheckableViewHolder checkableViewHolder) {
        this.owner = multiTypeAdapter;
        this.session = mySession;
        this.holder = checkableViewHolder;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Both casts assume the adapter's host is a MultiCallbackAdapter whose target is the
        // ActiveDevicesActivity; any other host throws ClassCastException on click.
        MultiCallbackAdapter adapter = (MultiCallbackAdapter) this.owner.host;
        // Read at click time rather than bind time, so it reflects the row's place after any list
        // changes since binding.
        int position = this.holder.getAdapterPosition();
        ActiveDevicesActivity activeDevicesActivity = (ActiveDevicesActivity) adapter.target;
        // The dialog's title and confirm label both use the deactivate string, and maybe_not is
        // the second button's text.
        ConfigurableDialog configurableDialog = new ConfigurableDialog(
                activeDevicesActivity,
                new ConfirmDialogConfig(
                        AppUtils.getLocalizedString(R.string.deactivate),
                        AppUtils.getLocalizedString(R.string.deactivate_device_alert),
                        AppUtils.getLocalizedString(R.string.deactivate),
                        AppUtils.getLocalizedString(R.string.maybe_not),
                        R.drawable.view_wrapper,
                        true),
                new DialogCallback(
                        adapter, this.session, position,
                        12));
        configurableDialog.show();
    }

    public final MultiTypeAdapter2 owner;
    public final MySession session;
    public final CheckableViewHolder holder;
}
