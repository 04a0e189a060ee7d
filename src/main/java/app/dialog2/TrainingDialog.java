/*
 * Non-cancelable hint dialog whose layout is chosen by mode. Mode 0 inflates dialog_training and
 * wires its OK and close views to the drag-training listeners. Any other value inflates
 * dialog_update_training and wires them to the playlist-update listeners. Both listener pairs set
 * a flag in generalSharedPref and dismiss.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import net.welretro.android.R;

public final class TrainingDialog extends BaseDialog {
    public final int mode;

    public TextView okView;
    public ImageView imageView;

    public View rootView;

    public TrainingDialog(@NonNull FragmentActivity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // mode is fixed at construction and checked once here; both branches call super.onCreate
        // and setContentView before findViewById, which needs the content view in place.
        switch (mode) {

            case 0:
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_training);

                rootView = getWindow().getDecorView().getRootView();

                okView = findViewById(R.id.txtOk);
                imageView = findViewById(R.id.imgClose);

                AppUtils.setupDialogTitle(this, rootView, "");
                // Back press and outside touch cannot close it; only the two wired views, whose
                // listeners record the flag, end it.
                setCancelable(false);

                okView.setOnClickListener(new DragTrainingOkListener(this));
                imageView.setOnClickListener(new DragTrainingInfoListener(this));

                break;

            default:
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_update_training);

                rootView = getWindow().getDecorView().getRootView();

                okView = findViewById(R.id.txtOk);
                imageView = findViewById(R.id.imgClose);

                setCancelable(false);

                AppUtils.setupDialogTitle(this, rootView, "");

                okView.setOnClickListener(new PlayListUpdateOkListener(this));
                imageView.setOnClickListener(new PlayListUpdateCloseListener(this));

                break;

        }
    }
}
