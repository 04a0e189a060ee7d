/*
 * Binds a list of DeviceSession records to rows that show the device name, its last-activity text,
 * a remove icon, and an active-state checkbox and label. On each bind, a DeviceDeleteClickListener
 * is built with this adapter, the row's device and its holder, so a tap on the remove icon can
 * reach the callback stored in listener. The constructor keeps the caller's list reference as
 * given, so the owner must call the notify methods after it changes that list.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.dialogs.ActiveDevicesCallback;
import net.welretro.android.R;
import net.welretro.android.struct.DeviceSession;
import utils.AppUtils;

public final class ActiveDevicesAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list. RecyclerView positions index into it directly, both here and in the
     * delete listener.
     */
    public final ArrayList<DeviceSession> devices;
    /**
     * The constructor accepts only an ActiveDevicesCallback, and DeviceDeleteClickListener relies
     * on that when it casts this field back.
     */
    public final DeviceListener listener;

    public ActiveDevicesAdapter(ArrayList<DeviceSession> devices, ActiveDevicesCallback listener) {
        this.devices = devices;
        this.listener = listener;
    }

    /***
     * Returns the size of your dataset
     * */
    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     * */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeviceViewHolder item = (DeviceViewHolder) holder;
        DeviceSession device = devices.get(position);

        //show remove button
        item.removeIcon.setVisibility(View.VISIBLE);


        String name = device.getName();
        item.deviceNameView.setText(name);

        String lastOnline = device.getLastActivity();
        item.lastSeenView.setText(lastOnline);

        // A new listener is made on every bind, replacing the one from the holder's previous
        // device, so a recycled row never acts on the device it showed before.
        DeviceDeleteClickListener delListener =
                new DeviceDeleteClickListener(this, device, item);
        item.removeIcon.setOnClickListener(delListener);

        // Both branches set the checkbox, label visibility and text colour. Holders are recycled,
        // so a row reused from an active device would otherwise keep its green text and visible
        // label.
        boolean active = device.getActive();
        if (active) {
            item.selectBox.setChecked(true);
            item.activateView.setVisibility(View.VISIBLE);
            item.lastSeenView.setTextColor(AppUtils.getColorValue(R.color.colorGreen));
        } else {
            item.selectBox.setChecked(false);
            item.activateView.setVisibility(View.GONE);
            item.lastSeenView.setTextColor(AppUtils.getColorValue(R.color.colorGray3));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        View itemView = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.active_devices_item, parent, false);
        return new DeviceViewHolder(itemView);
    }

    //----------------------------------------------------------------------------
    //interface
    public interface DeviceListener {

    }

    //----------------------------------------------------------------------------
    //view holder
    public final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final ImageView removeIcon;
        public final TextView lastSeenView;
        public final TextView deviceNameView;
        public final CheckBox selectBox;
        public final TextView activateView;

        /**
         * Looks up the row's views once, so binding only has to set their content.
         */
        public DeviceViewHolder(View v) {
            super(v);
            removeIcon = v.findViewById(R.id.img_remove);
            lastSeenView = v.findViewById(R.id.txt_lastSeen);
            deviceNameView = v.findViewById(R.id.txt_deviceName);
            selectBox = v.findViewById(R.id.checkBox);
            activateView = v.findViewById(R.id.txt_activate);
        }
    }
}
