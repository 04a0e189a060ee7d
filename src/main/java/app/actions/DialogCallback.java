package app.actions;

import app.callbacks.AppUtils;
import app.collection.RemoveCallback;
import app.dialog2.DialogActionListener;
import app.ui.MultiCallbackAdapter;

import net.welretro.android.activities.ActiveDevicesActivity;
import net.welretro.android.struct.MySession;
import net.welretro.android.webservice.ApiClient;

/**
 * Answer of a confirm dialog about one list item. kind 12: the active devices list, where target is
 * the list's MultiCallbackAdapter (its target the ActiveDevicesActivity) and item the MySession to
 * end; confirming removes that session on the server, and RemoveCallback drops the row.
 */
public final class DialogCallback implements DialogActionListener {
    public final Object target;
    public final Object item;
    public final int position;
    public final int kind;

    public DialogCallback(Object target, Object item, int position, int kind) {
        this.target = target;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        ActiveDevicesActivity activity = (ActiveDevicesActivity) ((MultiCallbackAdapter) target).target;
        MySession session = (MySession) item;
        AppUtils.toggleLottieLoader(activity.getWindow().getDecorView().getRootView(), true);
        AppUtils.enqueueIfOnline(ApiClient.getApiService().removeSingleSession(session.getDeviceToken()),
                new RemoveCallback(activity, session, position, kind), activity);
    }
}
