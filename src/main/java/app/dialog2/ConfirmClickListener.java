package app.dialog2;

import android.view.View;

import app.shared.PreferenceStore;

public final class ConfirmClickListener implements View.OnClickListener {
   public final TrackDialog dialog;

   public ConfirmClickListener(TrackDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // subject must be a PreferenceStore. Its track list starts playing before the dialog closes.
      TrackDialog trackDialog = this.dialog;
      ((PreferenceStore)trackDialog.subject).play();
      trackDialog.dismiss();
   }
}
