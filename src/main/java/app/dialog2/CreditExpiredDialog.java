/*
 * Credit notice dialog. onCreate inflates dialog_credit_notice and stores the current day under
 * PROMOTE_DIALOG in the DIALOG_DATE preferences. It then wires the close image to
 * CreditCloseClickListener and the message text to CreditBuyClickListener, and sets the title from
 * input_promote_title.
 */
package app.dialog2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;

import app.callbacks.AppUtils;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

public final class CreditExpiredDialog extends BaseDialog {

    public ImageView closeView;
    public TextView messageView;

    public CreditExpiredDialog(@NonNull FragmentActivity activity) {
        super(activity);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_credit_notice);

        messageView = findViewById(R.id.txtPromote);
        closeView = findViewById(R.id.imgClose);

        SharedPreferences userPrefs = MyApplication.appContext.getSharedPreferences("USER", Context.MODE_PRIVATE);
        SharedPreferences dateDialogPrefs = MyApplication.appContext.getSharedPreferences("DIALOG_DATE", Context.MODE_PRIVATE);
        SharedPreferences qualityPrefs = MyApplication.appContext.getSharedPreferences("QUALITY", Context.MODE_PRIVATE);
        SharedPreferences settingPrefs = MyApplication.appContext.getSharedPreferences("INITIALTOKEN", Context.MODE_PRIVATE);

        Calendar calendar = Calendar.getInstance();
        // Calendar field 5 is DAY_OF_MONTH, so the stored value runs from 1 to 31 and has no month
        // or year; the same value comes back every month.
        int day = calendar.get(5);

        SharedPreferences.Editor edit = dateDialogPrefs.edit();
        edit.putInt("PROMOTE_DIALOG", day);
        // apply() writes in the background, so the day is recorded as soon as the dialog is
        // created, whatever the user clicks later.
        edit.apply();

        closeView.setOnClickListener(new CreditCloseClickListener(this));
        messageView.setOnClickListener(new CreditBuyClickListener(this));

        AppUtils.setupDialogTitle(this, getWindow().getDecorView().getRootView(), activity.getString(R.string.input_promote_title));
    }
}
