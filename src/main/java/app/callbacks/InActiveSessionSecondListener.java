/*
 * Click listener that passes the activity and the secondary action from that inactive-session
 * activity's error info to AppUtils.handlePlanAction.
 */
package app.callbacks;

import android.view.View;

import net.welretro.android.activities.InActiveSessionActivity;
import utils.AppUtils;

public final class InActiveSessionSecondListener implements View.OnClickListener {
   public final InActiveSessionActivity activity;

   public InActiveSessionSecondListener(InActiveSessionActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      AppUtils.handlePlanAction(this.activity, this.activity.errorInfo.getSecondaryAction());
   }
}
