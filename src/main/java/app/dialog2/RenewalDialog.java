/*
 * Warns that the plan is ending. onCreate records today's day of month under RENEWAL_DIALOG in the
 * DIALOG_DATE preferences. It then builds the message from a localized prefix, daysLeft in bold at
 * 1.7 times size in the highlight color, and a localized suffix. PlanAlmostEndClickListener
 * handles the button.
 */
package app.dialog2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;

import app.callbacks.AppUtils;
import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.main.MyApplication;

public final class RenewalDialog extends BaseDialog {
   /**
    * Shown as given: 3 produces the prefix, a space, a bold 3, a space and the suffix.
    */
   public final int daysLeft;
   public TextView dismissView;
   public TextView messageView;

   public RenewalDialog(MainActivity activity, int daysLeft) {
      super(activity);
      this.daysLeft = daysLeft;
      this.activity = activity;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.dialog_plan_almost_end);
      this.dismissView = findViewById(R.id.almost_end_got_it_btn);
      this.messageView = findViewById(R.id.messages_description);
      AppUtils.setupDialogTitle(this, this.getWindow().getDecorView().getRootView(), this.activity.getString(R.string.pause_title));
      MyApplication.appContext.getSharedPreferences("USER", 0);
      SharedPreferences datePreferences = MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
      MyApplication.appContext.getSharedPreferences("QUALITY", 0);
      MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);
      // day of month
      int day = Calendar.getInstance().get(5);
      SharedPreferences.Editor editor = datePreferences.edit();
      editor.putInt("RENEWAL_DIALOG", day);
      // apply writes in the background, so storing the day does not block onCreate.
      editor.apply();
      FragmentActivity context = this.activity;
      TextView message = this.messageView;
      String prefix = AppUtils.getLocalizedString(R.string.promotion_description);
      String suffix = AppUtils.getLocalizedString(R.string.junk_remaining);
      message.append(prefix + " ");
      message.append(AppUtils.boldSpannable(String.valueOf(this.daysLeft), 1.7F, context, R.color.highlightColor));
      message.append(" " + suffix);
      this.dismissView.setOnClickListener(new PlanAlmostEndClickListener(this));
   }
}
