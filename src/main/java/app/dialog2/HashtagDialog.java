/*
 * Collects one custom hashtag. onCreate loads the length limits and routes the save and cancel
 * buttons to onClick. On save, a blank field gets the empty-hashtag message and any other text
 * goes through validateHashtag, with each error shown by showError. Text that passes becomes a
 * Hashtag, which is marked selected and applied in the SearchHashtagActivity reached through
 * listenerRef, and then the dialog closes.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.dialogs.SearchHashtagCallbacks;
import app.dialogs2.ForwardingCallback;
import app.query.AppQueries;
import net.welretro.android.R;
import net.welretro.android.activities.SearchHashtagActivity;
import net.welretro.android.struct.Hashtag;
import net.welretro.android.struct.BrilavioSettings;

/**
 * Dialog for typing a custom hashtag. On save the text is checked against the BrilavioSettings
 * limits and handed to SearchHashtagActivity.
 */
public final class HashtagDialog extends BaseDialog implements View.OnClickListener {
   public EditText hashtagInput;
   public TextView errorView;
   public TextView doneButton;
   public TextView cancelButton;
   public View rootView;
   /**
    * This is loaded in onCreate. validateHashtag reads its limits, so validation can only run
    * after onCreate.
    */
   public BrilavioSettings settings;
   /**
    * The caller sets this. When it is null, a valid save still closes the dialog but selects
    * nothing.
    */
   public SearchHashtagCallbacks listenerRef;

   /**
    * Returns the message of the first rule that fails, or an empty string when every rule passes.
    * The rules run in this order: blank, too long, too short, whitespace, characters. With a max
    * of 20 and a min of 3, "ab" gives the min message, "my tag" gives the space message, "tag!"
    * gives the letters message, and "retro_90" passes.
    */
   public final String validateHashtag() {
      String text = this.getHashtagText();
      if (!AppUtils.isNotBlank(text)) {
         return "";
      } else if (this.getHashtagText().length() > this.settings.getMaxHashtagCharacters()) {
         return AppUtils.formatString(R.string.hashtag_valid_max, String.valueOf(this.settings.getMaxHashtagCharacters()));
      } else if (this.getHashtagText().length() < this.settings.getMinHashtagCharacters()) {
         return AppUtils.formatString(R.string.hashtag_valid_min, String.valueOf(this.settings.getMinHashtagCharacters()));
      } else if (text.matches(".*\\s+.*")) {
         String message = AppUtils.getLocalizedString(R.string.hashtag_valid_space);
         return message;
      } else {
         // Allows ASCII letters, digits, underscore and the Arabic block U+0600 to U+06FF, one
         // character or more.
         return !text.matches("^[a-zA-Z0-9_\u0600-\u06ff]+$") ? AppUtils.getLocalizedString(R.string.track_valid_letters) : "";
      }
   }

   public HashtagDialog(FragmentActivity activity) {
      super(activity);
   }

   /**
    * Each check and the saved Hashtag title read the field again through this method.
    */
   public final String getHashtagText() {
      String text = androidx.datastore.preferences.protobuf.J_2.n(hashtagInput);
      return text;
   }

   /**
    * A non-blank message goes to showHint with the input and errorView. A blank one resets both
    * views instead.
    */
   public final void showError(String errorMessage) {
      if (AppUtils.isNotBlank(errorMessage)) {
         AppUtils.showHint(hashtagInput, errorView, errorMessage);
      } else {
         AppUtils.resetInputState(errorView, hashtagInput);
      }

   }

   @Override
   public void onClick(View view) {
      int id = view.getId();
      // The nested checks send messages_close and edit_cancel to dismiss and edit_save to
      // validation, and return on any other id.
      if (id != R.id.messages_close) {
         if (id != R.id.edit_cancel) {
            if (id != R.id.edit_save) {
               return;
            }

            String error;
            // Blank input is caught here with its own message, so validateHashtag's empty result
            // for blank text is never reached on this path.
            if (AppUtils.isNotBlank(this.getHashtagText())) {
               error = this.validateHashtag();
               if (AppUtils.isNotBlank(error)) {
                  this.showError(error);
               } else {
                  // The keyboard is hidden before the activity is updated and the dialog closes.
                  AppUtils.hideKeyboard(this.activity);
                  SearchHashtagCallbacks listener = this.listenerRef;
                  if (listener != null) {
                     Hashtag hashtag = new Hashtag();
                     hashtag.setTitle(this.getHashtagText());
                     SearchHashtagActivity searchActivity = listener.activity;
                     SearchHashtagActivity.setHashtagSelected(searchActivity, hashtag, true);
                     searchActivity.updateSelectedHashtag(hashtag, false);
                  }

                  // Runs whether or not listenerRef was set.
                  this.dismiss();
               }
            } else {
               error = AppUtils.getLocalizedString(R.string.empty_hashtag);
               this.showError(error);
            }
         } else {
            this.dismiss();
         }
      } else {
         this.dismiss();
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.edit_text);
      this.settings = AppQueries.getBrilavioSettings();
      this.rootView = this.getWindow().getDecorView().getRootView();
      AppUtils.setupDialogTitle(this, this.rootView, AppUtils.getLocalizedString(R.string.groups));
      this.hashtagInput = this.findViewById(R.id.hashtag_input);
      this.cancelButton = this.findViewById(R.id.edit_cancel);
      this.doneButton = this.findViewById(R.id.edit_save);
      this.errorView = this.findViewById(R.id.voting_error);
      this.doneButton.setOnClickListener(this);
      this.cancelButton.setOnClickListener(this);
      AppUtils.addSearchWatcher(this.hashtagInput, new ForwardingCallback(this, 15));
   }
}
