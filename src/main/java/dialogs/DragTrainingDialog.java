/*
 * One-time hint dialog that cannot be cancelled and closes only through its understand text or its
 * close icon. Both controls write the dragTrainingDialog flag as true into the generalSharedPref
 * preferences and then dismiss, so both choices leave the same stored state.
 */
package dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import utils.AppUtils;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

public final class DragTrainingDialog extends BaseDialog {

    public View rootView;
    public TextView understandText;
    public ImageView closeImage;


    public DragTrainingDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_training_drag);

        rootView = getWindow().getDecorView().getRootView();
        understandText = findViewById(R.id.txt_understand);
        closeImage = findViewById(R.id.img_close);


        AppUtils.setupHeader(this, rootView, "");
        // Because the dialog is not cancelable, a back press cannot close it without the flag
        // write that the two buttons perform.
        setCancelable(false);

        understandText.setOnClickListener(v -> {
            // apply writes asynchronously: the flag is in memory at once but may reach disk only
            // after the dialog has closed.
            SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE).edit();
            editor.putBoolean("dragTrainingDialog", true);
            editor.apply();
            dismiss();
        });
        closeImage.setOnClickListener(view -> {
            SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE).edit();
            editor.putBoolean("dragTrainingDialog", true);
            editor.apply();
            dismiss();
        });
    }
}
