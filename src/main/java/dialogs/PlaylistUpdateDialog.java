/*
 * Non-cancelable notice about a playlist update that closes only through its understand text or
 * its close icon. Either control stores updatePlayListDialog as true in the generalSharedPref
 * preferences before dismissing, so both paths leave the same saved state.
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

public final class PlaylistUpdateDialog extends BaseDialog {

    public View rootView;
    public TextView understandText;
    public ImageView closeImage;


    public PlaylistUpdateDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_playlist_update);

        rootView = getWindow().getDecorView().getRootView();
        understandText = findViewById(R.id.txt_understand);
        closeImage = findViewById(R.id.img_close);


        // Blocking back press and outside taps means the dialog cannot close without the flag
        // being written.
        setCancelable(false);
        AppUtils.setupHeader(this, rootView, "");

        understandText.setOnClickListener(v -> {
            // apply queues the write asynchronously, but the in-memory preferences already hold
            // true by the time dismiss runs.
            SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE).edit();
            editor.putBoolean("updatePlayListDialog", true);
            editor.apply();
            dismiss();
        });
        closeImage.setOnClickListener(view -> {
            SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE).edit();
            editor.putBoolean("updatePlayListDialog", true);
            editor.apply();
            dismiss();
        });
    }
}
