/*
 * Dialog telling the user how many days of credit remain, with a renewal action. onCreate sets a
 * header titled with the Promote string and records today's day of month under RENEWAL_DIALOG in
 * the DIALOG_DATE preferences. It builds the description as prefix, the day count in red bold,
 * then suffix. The renewal view is wired to UnlimitedRenewalClickListener, which dismisses and
 * opens the plan screen.
 */
package dialogs;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.util.Calendar;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

import utils.AppUtils;

public final class UnlimitedRenewalDialog extends Dialog {
    public TextView renewalView;
    public TextView descriptionView;
    public final int creditDays;
    public final androidx.fragment.app.FragmentActivity activity;

    public UnlimitedRenewalDialog(androidx.fragment.app.FragmentActivity activity, int creditDays) {
        super(activity, R.style.dialogStyle);
        this.creditDays = creditDays;
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unlimited_renewal_dialog);
        renewalView = (TextView) findViewById(R.id.txt_renewal);
        descriptionView = (TextView) findViewById(R.id.txt_description);
        Window window = getWindow();
        View decorView = window.getDecorView();
        View rootView = decorView.getRootView();
        androidx.fragment.app.FragmentActivity activityRef = activity;
        String title = activityRef.getString(R.string.Promote);
        AppUtils.setupHeader(this, rootView, title);
        MyApplication app = MyApplication.instance;
        SharedPreferences userPrefs = app.getSharedPreferences("USER", 0);
        MyApplication app2 = MyApplication.instance;
        SharedPreferences dialogDate = app2.getSharedPreferences("DIALOG_DATE", 0);
        MyApplication app3 = MyApplication.instance;
        SharedPreferences quality = app3.getSharedPreferences("QUALITY", 0);
        MyApplication app4 = MyApplication.instance;
        SharedPreferences initialToken = app4.getSharedPreferences("INITIALTOKEN", 0);
        // Remember the day of month the renewal dialog was shown
        Calendar calendar = Calendar.getInstance();
        // Calendar field 5 is DAY_OF_MONTH, so the stored value is in the range 1 to 31. A dialog
        // shown on the 3rd of two different months stores the same 3 both times.
        int day = calendar.get(5);
        SharedPreferences.Editor editor = dialogDate.edit();
        editor.putInt("RENEWAL_DIALOG", day);
        // apply writes in the background, so the value may not be on disk yet when onCreate
        // returns.
        editor.apply();
        TextView descriptionView = this.descriptionView;
        String prefix = AppUtils.getStringRes(R.string.YouOnlyHave);
        String suffix = AppUtils.getStringRes(R.string.daysCredit);
        descriptionView.append(prefix + " ");
        String daysStr = String.valueOf(creditDays);
        // For creditDays 7 the description reads prefix, a space, a red bold 7 at 1.7 times size,
        // a space, then suffix.
        CharSequence span = AppUtils.buildColoredBoldSpan(daysStr, 1.7f, activity, R.color.colorRed);
        descriptionView.append(span);
        descriptionView.append(" " + suffix);
        renewalView.setOnClickListener(new UnlimitedRenewalClickListener(this));
    }
}
