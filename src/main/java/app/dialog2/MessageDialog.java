/*
 * Displays a message supplied by the caller under a fixed title, with one close button. The click
 * goes to ActionClickListener, which hands the button to the MessageCallback before the dialog
 * closes.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.listeners.MessageCallback;
import net.welretro.android.R;

public final class MessageDialog extends BaseDialog {
   public View rootView;
   public TextView closeButton;
   /**
    * Must be non-null, because ActionClickListener calls it on every close click.
    */
   public final MessageCallback callback;
   public TextView messageView;
   public final String message;

   public MessageDialog(FragmentActivity activity, String message, MessageCallback callback) {
      super(activity);
      // onCreate reads the activity to get the title string.
      this.activity = activity;
      this.callback = callback;
      this.message = message;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.dialog_action_close);
      rootView = getWindow().getDecorView().getRootView();
      closeButton = findViewById(R.id.action_close_btn);
      messageView = findViewById(R.id.action_message);
      closeButton.setOnClickListener(new ActionClickListener(this));
      AppUtils.setupDialogTitle(this, rootView, activity.getString(R.string.start_big_soccer));
      messageView.setText(message);
   }
}
