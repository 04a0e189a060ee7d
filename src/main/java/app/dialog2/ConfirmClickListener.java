package app.dialog2;

import android.view.View;

import prefs.PreferenceStore;

public final class ConfirmClickListener implements View.OnClickListener {
   public final TrackDialog dialog;

   public ConfirmClickListener(TrackDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // subject must be a PreferenceStore. It is cleared before the dialog closes.
      TrackDialog trackDialog = this.dialog;
      ((PreferenceStore)trackDialog.subject).clear();
      trackDialog.dismiss();
   }
}
