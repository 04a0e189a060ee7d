/*
 * Shows the messages-limit notice, whose text is the deleted string resource formatted with the
 * fixed value 50. The close icon and the ignore button both go through onClick, which dismisses
 * for either id and ignores any other.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import net.welretro.android.R;

public final class LimitDialog extends BaseDialog implements View.OnClickListener {
   public TextView actionButton;
   public ImageView closeIcon;
   public TextView messageView;
   public View rootView;

   public LimitDialog(FragmentActivity activity) {
      super(activity);
   }

   @Override
   public void onClick(View view) {
      int id = view.getId();
      if (id != R.id.limit_ignore) {
         if (id != R.id.messages_close) {
            return;
         }

         this.dismiss();
      } else {
         this.dismiss();
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.dialog_messages_limit);
      this.rootView = getWindow().getDecorView().getRootView();
      this.messageView = findViewById(R.id.messages_description);
      this.closeIcon = findViewById(R.id.messages_close);
      this.actionButton = findViewById(R.id.limit_ignore);
      this.closeIcon.setOnClickListener(this);
      this.actionButton.setOnClickListener(this);
      // The count is passed as the string "50", so the resource's placeholder receives text rather
      // than a number.
      String text = AppUtils.formatString(R.string.deleted, String.valueOf(50));
      this.messageView.setText(text);
   }
}
