/*
 * Shows the reel-limit dialog with texts taken from JSON stored in the reel settings. The dialog
 * cannot be cancelled. Both the close icon and the daily button finish the host activity before
 * dismissing, and the daily button first makes a helper call tagged
 * "REEL_LIMITATION_DAILY_DIALOG".
 */
package app.dialog2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.database.queries.DatabaseQueries;
import net.welretro.android.R;
import net.welretro.android.struct.ReelLimitationDialogData;

public final class ReelLimitDialog extends BaseDialog implements View.OnClickListener {
   public TextView description2View;
   public TextView descriptionView;
   public TextView dailyButton;
   public TextView titleView;

   public ReelLimitDialog(FragmentActivity activity) {
      super(activity);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.dialog_reel);
      this.titleView = findViewById(R.id.custom_title);
      this.descriptionView = findViewById(R.id.reel_limit_description);
      this.description2View = findViewById(R.id.messages_description);
      this.dailyButton = findViewById(R.id.reel_daily_btn);
      ((ImageView) findViewById(R.id.messages_close)).setOnClickListener(this);
      this.dailyButton.setOnClickListener(this);
      String reelLimitDialogJson = DatabaseQueries.getReelSettings().getReelLimitationDialogJson();
      // A null JSON string skips deserializing, and a null result keeps the layout's own texts
      // instead of failing.
      ReelLimitationDialogData data = (ReelLimitationDialogData)(reelLimitDialogJson != null ? AppUtils.deserialize(ReelLimitationDialogData.class, reelLimitDialogJson) : null);
      if (data != null) {
         this.titleView.setText(data.getTitle());
         this.descriptionView.setText(data.getDescription1());
         this.description2View.setText(data.getDescription2());
         this.dailyButton.setText(data.getBtnText());
      }

      // Back presses and outside touches cannot close it, so leaving always goes through onClick,
      // which finishes the activity.
      this.setCancelable(false);
   }

   @Override
   public void onClick(View view) {
      int id = view.getId();
      if (id != R.id.messages_close) {
         if (id != R.id.reel_daily_btn) {
            return;
         }

         com.bumptech.glide.d.O0(this.activity, null, "REEL_LIMITATION_DAILY_DIALOG", null);
         // In both branches the activity is finished before dismiss.
         this.activity.finish();
         this.dismiss();
      } else {
         this.activity.finish();
         this.dismiss();
      }

   }
}
