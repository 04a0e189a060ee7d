/*
 * Closes the renewal dialog first, then makes a helper call with its activity and the tag
 * "PLAN_ALMOST_END_DIALOG".
 */
package app.dialog2;

import android.view.View;

public final class PlanAlmostEndClickListener implements View.OnClickListener {
   public final RenewalDialog dialog;

   public PlanAlmostEndClickListener(RenewalDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
      com.bumptech.glide.d.O0(this.dialog.activity, null, "PLAN_ALMOST_END_DIALOG", null);
   }
}
