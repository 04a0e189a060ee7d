/*
 * Shows a fixed list of share targets in a bottom sheet. onViewCreated appends three ShareTarget
 * entries, each with an icon, a label and a package name, to the apps field. It shows them through
 * a MultiTypeAdapter3 whose extra is a TargetCallbackHolder wrapping this dialog. The list is
 * built in code rather than loaded, so its contents only change when this method changes.
 */
package app.dialogs2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import models.ShareTarget;
import app.ui.MultiCallbackAdapter;
import app.ui.lists.MultiTypeAdapter3;
import net.welretro.android.R;

public class ShareAppsDialog
        extends BaseBottomSheetDialog {

    /**
     * Owned by the dialog and passed to the adapter by reference, so the adapter sees the same
     * list object.
     */
    public final ArrayList apps = new ArrayList<>();
    public View rootView;
    public FragmentActivity activity;
    public MultiTypeAdapter3 adapter;
    public RecyclerView appList;

    public MultiCallbackAdapter adapterHolder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = View.inflate(getActivity(), R.layout.fragment_share_apps, null);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.activity = getActivity();
        this.appList = this.rootView.findViewById(R.id.rv_apps_list);

        String title = AppUtils.getLocalizedString(R.string.share_apps);
        AppUtils.setupDialogHeader(getDialog(), view, title, 0);

        ShareTarget whatsApp = new ShareTarget(R.drawable.whatsapp_logo, "\u0648\u0627\u062a\u0633\u200c\u0627\u067e", "com.whatsapp");
        ArrayList apps = this.apps;
        apps.add(whatsApp);
        apps.add(new ShareTarget(R.drawable.ic_telegrram, "\u062a\u0644\u06af\u0631\u0627\u0645", "org.telegram.messenger"));
        apps.add(new ShareTarget(R.drawable.ic_more, "\u0628\u06cc\u0634\u062a\u0631", ""));

        FragmentActivity context = this.activity;
        // The listener wraps this dialog with kind 29 and reaches the adapter through its extra
        // field.
        io.sentry.android.replay.util.TargetCallbackHolder listener = new io.sentry.android.replay.util.TargetCallbackHolder(this, 29);

        // The adapter's items, context and extra fields are set right after construction, before
        // it is attached to the list.
        MultiTypeAdapter3 adapter3 = new MultiTypeAdapter3(1);
        adapter3.items = apps;
        adapter3.context = context;
        adapter3.extra = listener;
        this.adapter = adapter3;

        androidx.datastore.preferences.protobuf.J_2.r(this.appList, 1);
        this.appList.setAdapter(this.adapter);

    }
}
