/*
 * Non-cancelable loading dialog that posts a task when created and removes it on dismiss. onCreate
 * binds the views, wraps the message view in a LoadingLayout and builds a ConnectivityMonitor
 * holding a Handler, an ActionDialogAdapter and this dialog. It then posts a kind-10
 * TaskDispatcher on that Handler. The close image cancels the fragment's three calls before
 * dismissing.
 */
package app.dialog2;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.dialog.ActionDialogAdapter;
import app.brilavio.fragments.ContentFragment;
import app.brilavio.fragments.ContentHolder;
import app.task.TaskDispatcher;
import app.util3.ConnectivityMonitor;
import app.popups.LoadingLayout;
import net.welretro.android.R;

public final class LoadingDialog extends BaseDialog implements View.OnClickListener {

    public ContentHolder contentHolder;
    public TextView messageView;
    public TextView titleView;
    public ConnectivityMonitor timerHolder;
    public ProgressBar progressBar;
    public ImageView closeView;

    @Override
    public final void dismiss() {
        super.dismiss();

        // timerHolder is assigned only in onCreate, so dismiss expects onCreate to have run.
        // removeCallbacks drops the task if it is still queued, so no pending run fires after the
        // dialog closes.
        ConnectivityMonitor monitor = timerHolder;
        TaskDispatcher task = (TaskDispatcher) monitor.task;
        if (task != null) {
            ((Handler) monitor.mainHandler).removeCallbacks(task);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // contentHolder has no assignment in this class and must be set before the close image
            // can be clicked. The fragment first gets ignoreIMessage with an empty string, then
            // its first, second and third calls are cancelled, and only then is the dialog
            // dismissed.
            case R.id.imgClose:
                ContentFragment contentFragment = contentHolder.fragment;
                contentFragment.ignoreIMessage("");
                AppUtils.cancelCalls(contentFragment.firstCall, contentFragment.secondCall, contentFragment.thirdCall);

                dismiss();

                break;

        }
    }

    public LoadingDialog(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // Back press and outside touch cannot close it; only the close image or a direct dismiss
        // call can.
        setCancelable(false);

        closeView = findViewById(R.id.imgClose);
        progressBar = findViewById(R.id.pbRestore);
        messageView = findViewById(R.id.txtMessageLoading);
        titleView = findViewById(R.id.txtTitleLoading);
        layout = new LoadingLayout(messageView);

        closeView.setOnClickListener(this);

        ActionDialogAdapter adapter = new ActionDialogAdapter(this);
        ConnectivityMonitor monitor = new ConnectivityMonitor();
        monitor.state = 0;
        monitor.mainHandler = new Handler();
        monitor.listener = adapter;
        // The dots task (TaskDispatcher kind 10) finds this dialog under lock.
        monitor.lock = this;
        timerHolder = monitor;
        Handler handler = new Handler();
        monitor.mainHandler = handler;
        // The task is posted on the same handler stored in monitor.mainHandler, which is the one
        // dismiss() clears. If these two were different handlers, the removal would miss the task.
        TaskDispatcher task = new TaskDispatcher(monitor, 10);
        monitor.task = task;
        handler.post(task);
    }

    /** The views the posted dots task updates; built in onCreate. */
    public LoadingLayout layout;
}
