/*
 * Handles the "no" answer to the feedback question. It stores SURVEY false, sends response 0
 * through setSurveyRespond and opens ReportDialog2, then closes the question.
 */
package app.dialog2;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.dialogs2.ReportDialog2;
import app.dialogs.UserPreferences;
import app.screens.BrilavioResponseHandler;
import net.welretro.android.webservice.ApiClient;

public final class SurveyNoClickListener implements View.OnClickListener {
   public final ChoiceDialog dialog;

   public SurveyNoClickListener(ChoiceDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      ChoiceDialog choiceDialog = this.dialog;
      // field2 holds a UserPreferences only in ChoiceDialog mode 1.
      SharedPreferences.Editor editor = ((UserPreferences)choiceDialog.field2).userPrefs.edit();
      editor.putBoolean("SURVEY", false);
      editor.apply();
      // The answer is sent after the preference is saved, so SURVEY is false even when the request
      // is not queued.
      AppUtils.enqueueIfOnline(ApiClient.getApiService().setSurveyRespond(0), new BrilavioResponseHandler(9), null);
      FragmentActivity activity = choiceDialog.activity;
      // ReportDialog2 is shown through the host activity's fragment manager before this dialog
      // closes.
      new ReportDialog2().show(activity.getSupportFragmentManager(), null);
      choiceDialog.dismiss();
   }
}
