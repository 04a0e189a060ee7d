/*
 * Unfollow confirmation that shows the given message and a confirm text, whose listener passes
 * that text view to the TextViewBinder. Only the confirm text gets a listener. The dialog stays
 * cancelable, so a back press closes it without calling onConfirm.
 */
package dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import utils.AppUtils;
import callbacks.TextViewBinder;
import net.welretro.android.R;

public final class UnfollowDialog extends BaseDialog {


    public View rootView;
    public TextView sureText, updateText;
    public final TextViewBinder listener;
    public final String message;


    public UnfollowDialog(FragmentActivity activity,String message, TextViewBinder listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unfollow_dialog);
        rootView = getWindow().getDecorView().getRootView();


        sureText = findViewById(R.id.txt_sure);
        updateText = findViewById(R.id.txt_updateText);

        sureText.setOnClickListener(new UnfollowConfirmClickListener(this));

        AppUtils.setupHeader(this, rootView, activity.getString(R.string.unFollow));
        // The message is shown as given; a null message leaves the text view empty.
        updateText.setText(message);

    }


}
