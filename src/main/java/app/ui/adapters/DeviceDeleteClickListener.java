/*
 * Asks the user to confirm before a device session is removed. On a tap it builds a confirmation
 * dialog with localized delete and cancel text and a red delete icon. It hands over a
 * DeviceDeleteCallback holding the adapter's ActiveDevicesCallback, the device and its row
 * position, so the deletion itself happens in that callback. The dialog is shown on the activity
 * stored in the callback's activity2 field.
 */
package app.ui.adapters;

import android.view.View;

import app.dialogs.ActiveDevicesCallback;
import callbacks.DeviceDeleteCallback;
import dialogs.ConfirmationDialog;
import models.DemoDialogInfo;
import net.welretro.android.R;
import net.welretro.android.activities.ActiveDevicesActivity;
import net.welretro.android.struct.DeviceSession;
import utils.AppUtils;

public final class DeviceDeleteClickListener
        implements View.OnClickListener {
    public final ActiveDevicesAdapter adapter;
    public final DeviceSession device;
    public final ActiveDevicesAdapter.DeviceViewHolder holder;

    public DeviceDeleteClickListener(ActiveDevicesAdapter adapter, DeviceSession device,
                                     ActiveDevicesAdapter.DeviceViewHolder holder) {
        this.adapter = adapter;
        this.device = device;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, not bind time, because earlier removals may have
        // shifted this row; it is RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
        int position = holder.getAdapterPosition();
        ActiveDevicesCallback callback = (ActiveDevicesCallback) adapter.listener;
        String title = AppUtils.getStringRes(R.string.delete);
        String message = AppUtils.getStringRes(R.string.deleteThisDevice);
        String confirm = AppUtils.getStringRes(R.string.delete);
        String cancel = AppUtils.getStringRes(R.string.cancel);
        DemoDialogInfo info = new DemoDialogInfo(title, message, confirm, cancel, R.drawable.ic_delete_red, true);
        DeviceDeleteCallback deleteCallback = new DeviceDeleteCallback(callback, device, position);
        ActiveDevicesActivity activity = callback.activity2;
        new ConfirmationDialog(activity, info, deleteCallback).show();
    }
}
