/*
 * Lists the user's active sessions. onCreate shows a loader, hands the getAllSessions request with
 * an ActiveDevicesCallback to AppUtils.enqueueIfOnline, and attaches a MultiTypeAdapter2, built
 * with 4, over the shared devices list. Row events go to a MultiCallbackAdapter built with this
 * activity and 21. The remove-all and sign-out buttons each open a ConfigurableDialog, whose
 * answer goes to a TaggedDispatcher tagged 25 or to a SignOutOrIgnoreListener.
 */
package net.welretro.android.activities;

import app.dialogs.UserPreferences;

import app.callbacks.AppUtils;
import app.dialog2.ConfigurableDialog;
import app.dialogs.ActiveDevicesCallback;
import app.ui.MultiCallbackAdapter;
import app.ui.TaggedDispatcher;
import app.ui.lists.MultiTypeAdapter2;

import app.model.ConfirmDialogConfig;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.webservice.ApiClient;

public class ActiveDevicesActivity extends BaseActivity implements View.OnClickListener {
    public RecyclerView devicesList;
    public MultiTypeAdapter2 adapter;
    public TextView titleView;
    public TextView subtitleView;
    public TextView emptyView;
    public LinearLayout removeAllLayout;
    public LinearLayout logoutLayout;
    public LinearLayout headerLayout;
    public CheckBox selectAllCheckBox;
    public UserPreferences viewModel;
    public static final int DEFAULT_MODE;

    /**
     * The adapter is given this same list object, so later changes to it show up in the adapter
     * without reassigning items; it starts empty.
     */
    public final ArrayList devices = new ArrayList<>();

    static {
        DEFAULT_MODE = 0;
    }

    // ***************** OnClick
    @Override
    public void onClick(View view) {
        // Branches on the tapped view's id; only the remove-all and logout layouts are registered
        // for clicks.
        if (view.getId() == R.id.remove_all_btn) {
            // The remove-all header string is reused as the dialog title and the confirm label;
            // the answer goes to a TaggedDispatcher for this activity with tag 25.
            new ConfigurableDialog(this, new ConfirmDialogConfig(AppUtils.getLocalizedString(R.string.remove_all_devices_header), AppUtils.getLocalizedString(R.string.remove_all_devices_desc), AppUtils.getLocalizedString(R.string.remove_all_devices_header), AppUtils.getLocalizedString(R.string.cancel), R.drawable.ic_delete, true), new TaggedDispatcher(this, 25)).show();
        } else if (view.getId() == R.id.logout) {
            // The sign-out dialog's answer goes to SignOutOrIgnoreListener, built with 5.
            new ConfigurableDialog(this, new ConfirmDialogConfig(AppUtils.getLocalizedString(R.string.sign_out_welretro), AppUtils.getLocalizedString(R.string.sign_out_welretro_desc), AppUtils.getLocalizedString(R.string.ascent), AppUtils.getLocalizedString(R.string.cancel), R.drawable.ic_sign_out, true), new com.bumptech.glide.manager.SignOutOrIgnoreListener(5)).show();
        }

    }

    // *************** On Create
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new UserPreferences();
        devicesList = findViewById(R.id.devices);
        headerLayout = findViewById(R.id.record_header);
        logoutLayout = findViewById(R.id.logout);
        removeAllLayout = findViewById(R.id.remove_all_btn);
        subtitleView = findViewById(R.id.devicesNum);
        titleView = findViewById(R.id.text_record_header);
        emptyView = findViewById(R.id.devices_empty);
        selectAllCheckBox = findViewById(R.id.select_all);

        // Only the remove-all and logout layouts are clickable; the select-all checkbox gets no
        // listener here.
        removeAllLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        String header = MyApplication.appContext.getString(R.string.active_devices);
        AppUtils.bindRecordHeader(this, null, header);
        // The loader is turned on over the window's root view before the sessions request is sent,
        // so it covers the wait.
        AppUtils.toggleSecondLottieLoader(getWindow().getDecorView().getRootView(), true);
        // The activity is passed along with the request and its callback, which is built with this
        // activity and 1.
        AppUtils.enqueueIfOnline(ApiClient.getApiService().getAllSessions(), new ActiveDevicesCallback(this, 1), this);
        // A linear layout manager is set before the adapter so the list can lay out rows once the
        // adapter is attached.
        devicesList.setLayoutManager(new LinearLayoutManager(this));
        var callback = new MultiCallbackAdapter(this, 21);
        // A local adapter gets its items and host first and is only then stored and attached, so
        // the RecyclerView never holds one without both.
        MultiTypeAdapter2 adapter = new MultiTypeAdapter2(4);
        adapter.items = devices;
        adapter.host = callback;
        this.adapter = adapter;
        devicesList.setAdapter(adapter);
    }

    // ********** Layout
    @Override
    public final int getLayoutId() {
        return R.layout.activity_active_devices;
    }
}
