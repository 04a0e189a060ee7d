package app.ui.adapter;

import android.content.Context;

import app.callbacks.AppUtils;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dialog.ActionDialog;

import app.dialog2.DialogActionListener;

import app.callbacks2.CallbackDispatcher;

import app.ui.lists.ElementAdapter;
import app.ui.lists.MultiTypeAdapter3;

import media.ReportProgressDialog;

import net.welretro.android.struct.Action;
import net.welretro.android.struct.Brilavio;
import net.welretro.android.struct.Notification;
import net.welretro.android.struct.entities.Report;

import app.dialogs2.ReportDialog3;

import settings.ConfigAdapter;
import app.ui.MoreClickListener;
import app.ui.SplashDialogTask;

/**
 * One class for several roles. Each method casts data and extra to the types its own constructor
 * stored. type only switches behaviour in onMoreClicked. Calling a method on an instance built for
 * another role throws ClassCastException.
 * The copies of library internals that shared this class (ExoPlayer's media source and DRM event
 * forwarding, a Glide decoder and bitmap callback, StaggeredGridLayoutManager's span lookup, an
 * extractor extension loader, a SQLite open-helper factory and a matrix printer) are taken out:
 * nothing registered or called them, and they needed those libraries' private members.
 */
public final class MultiAdapterHelper implements MoreClickListener, DialogActionListener, SupportSQLiteOpenHelper.Factory {
    public int type;
    public Object data;
    public Object extra;

    public MultiAdapterHelper(Object dataValue, Object extraValue, int type, boolean marker) {
        this.type = type;
        data = dataValue;
        extra = extraValue;
    }

    /**
     * Argument order is extra before data, the reverse of the four-argument constructor.
     */
    public MultiAdapterHelper(int type, Object extraValue, Object dataValue) {
        this.type = type;
        extra = extraValue;
        data = dataValue;
    }

    /**
     * Needs an Action in data and an ActionDialog in extra. Passes the fixed tag
     * "NOTIFICATION_DIALOG" and null.
     */
    public void onActionSelected() {
        AppUtils.openAction(((ActionDialog) extra).activity, (Action) data, "NOTIFICATION_DIALOG", null);
    }

    /**
     * Room's open-helper factory (type 11): wraps the configuration's callback and the migration in
     * extra in a ConfigAdapter and has data open a helper on a configuration holding it. A null
     * context throws IllegalArgumentException, but only after the adapter is built.
     */
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        Context context = (Context) configuration.context;
        String name = (String) configuration.name;
        ConfigAdapter configAdapter = new ConfigAdapter(configuration.callback, (Migration) extra);
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return ((com.google.android.material.datepicker.KindActionListener) data).openHelper(new SupportSQLiteOpenHelper.Configuration(context, name, configAdapter, false, false));
    }

    public void onDismissed() {
    }

    @Override
    public void onCancel() {
    }

    /**
     * Dismisses any progress dialog and shows the loader before handing the report call to
     * enqueueIfOnline, with SplashDialogTask code 24 as callback.
     */
    @Override
    public void onConfirm() {
        ReportDialog3 reportDialog = (ReportDialog3) extra;
        ReportProgressDialog reportProgressDialog = reportDialog.reportSender;
        if (reportProgressDialog != null) {
            reportProgressDialog.dismiss();
        }
        Report report = (Report) data;
        AppUtils.toggleLottieLoader(reportDialog.getView(), true);
        AppUtils.enqueueIfOnline(reportDialog.buildReportCall(report), new SplashDialogTask(reportDialog, 24), reportDialog.activity);
    }

    /**
     * Type 0 needs an ElementAdapter in extra and a Brilavio in data, and calls onPlay. Every
     * other type treats extra as MultiTypeAdapter3 and data as Notification.
     */
    @Override
    public void onMoreClicked() {
        switch (type) {
            case 0:
                ((BrilavioActionListener) ((ElementAdapter) extra).data).onPlay((Brilavio) data);
                return;
            default:
                ((CallbackDispatcher) ((MultiTypeAdapter3) extra).extra).openNotification((Notification) data);
                return;
        }
    }
}
