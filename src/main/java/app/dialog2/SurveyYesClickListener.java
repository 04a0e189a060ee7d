/*
 * Handles the "yes" answer. It stores SURVEY false, sends response 1, opens the app's store page
 * and closes the question.
 */
package app.dialog2;

import android.content.SharedPreferences;
import android.view.View;

import app.callbacks.AppUtils;
import app.dialogs.UserPreferences;
import app.screens.BrilavioResponseHandler;
import net.welretro.android.webservice.ApiClient;

public final class SurveyYesClickListener implements View.OnClickListener {
   public final ChoiceDialog dialog;

   public SurveyYesClickListener(ChoiceDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      ChoiceDialog choiceDialog = this.dialog;
      // field2 must already be the UserPreferences that ChoiceDialog mode 1 creates. Any other
      // value throws a ClassCastException.
      SharedPreferences.Editor editor = ((UserPreferences)choiceDialog.field2).userPrefs.edit();
      editor.putBoolean("SURVEY", false);
      editor.apply();
      AppUtils.enqueueIfOnline(ApiClient.getApiService().setSurveyRespond(1), new BrilavioResponseHandler(9), null);
      AppUtils.openAppStorePage(choiceDialog.activity);
      choiceDialog.dismiss();
   }
}
