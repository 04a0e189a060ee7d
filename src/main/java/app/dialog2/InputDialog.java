/*
 * Single-field text entry that sends the trimmed input to the validateText web call. onCreate
 * binds the views and registers one InputError that links the field, its error view and a
 * localized message. onClick's submit path uses that list to decide whether to send, shows a
 * loader first and leaves the reply to ResponseCallback. The close icon only dismisses.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import app.ui.content.ResponseCallback;
import net.welretro.android.R;
import net.welretro.android.struct.InputError;
import net.welretro.android.webservice.ApiClient;

public final class InputDialog extends BaseDialog implements View.OnClickListener {
   public ImageView closeIcon;
   public EditText inputField;
   /**
    * Holds the InputError entries that are passed to both FormValidator calls. onCreate adds
    * exactly one.
    */
   public ArrayList inputErrors;
   public TextView errorView;
   public io.sentry.hints.FormValidator validator;
   public TextView submitButton;
   public View rootView;

   public InputDialog(FragmentActivity activity) {
      super(activity);
   }

   @Override
   public void onClick(View view) {
      int id = view.getId();
      if (id != R.id.action_submit) {
         if (id != R.id.messages_close) {
            return;
         }

         dismiss();
      } else {
         // The request goes out only when the FormValidator.markBlankFields check over inputErrors returns
         // false. Otherwise a submit click does nothing.
         if (!io.sentry.hints.FormValidator.markBlankFields(this.inputErrors)) {
            AppUtils.toggleLottieLoader(rootView, true);
            // The text is trimmed, so leading and trailing spaces are not sent. The call is queued
            // through enqueueIfOnline with this activity, and ResponseCallback kind 1 is bound to
            // this dialog.
            AppUtils.enqueueIfOnline(ApiClient.getApiService().validateText(inputField.getText().toString().trim()), new ResponseCallback(this, 1), activity);
         }
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.dialog_enter_text);
      rootView = getWindow().getDecorView().getRootView();
      inputField = findViewById(R.id.input_field);
      submitButton = findViewById(R.id.action_submit);
      closeIcon = findViewById(R.id.messages_close);
      errorView = findViewById(R.id.input_error);
      closeIcon.setOnClickListener(this);
      submitButton.setOnClickListener(this);
      AppUtils.setupInputField(inputField, activity);
      ArrayList errors = inputErrors;
      // The entry is added before hideErrorsOnEdit receives the list, so that call sees it.
      errors.add(new InputError(inputField, errorView, AppUtils.getLocalizedString(R.string.validation_username_tag)));
      validator = new io.sentry.hints.FormValidator();
      io.sentry.hints.FormValidator.hideErrorsOnEdit(errors);
   }
}
