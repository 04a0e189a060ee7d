/*
 * Builds one of two popups from the same fields. The constructor sets mode: an update notice built
 * from an Update, or a server-defined dialog built from CustomDialogData. Several Object fields
 * change meaning between modes and between construction and onCreate. For example, url holds the
 * update link in mode 0 but a CardView after onCreate in mode 1, so each listener fits only one
 * mode. The dismiss override adds a callback only in mode 0.
 */
package app.dialog2;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.callbacks.AppUtils;
import app.ui.GlideImageLoader;
import listeners.PopupCallback;
import app.text.HtmlText;
import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.struct.CustomDialogData;
import net.welretro.android.struct.Update;

/**
 * Mode 0 shows an app update notice, mode 1 a server-defined custom dialog.
 */
public final class PopupDialog extends BaseDialog {

   /**
    * It is 0 for the Update constructor and 1 for every CustomDialogData constructor. onCreate and
    * dismiss both switch on it.
    */
   public final int mode;
   /**
    * In mode 0 it is the update header string, used as the dialog title. In mode 1 it is the
    * CustomDialogData that onCreate reads.
    */
   public final Object content;
   /**
    * Mode 0 copies Update.isForce() here. When it is true, the skip button is hidden.
    */
   public boolean fromUpkeep;
   /**
    * callback is the PopupCallback in mode 1 but becomes the changes layout in mode 0.
    * debugCallback is the dismiss callback in mode 0 but the shimmer loader in mode 1. url,
    * messageOrImage and changesDescription hold Update strings in mode 0, while mode 1 overwrites
    * them with views.
    */
   public Object callback, debugCallback, url, messageOrImage, changesDescription;
   public TextView actionButton;
   public TextView skipButton;
   public TextView bodyView;
   /**
    * Mode 0 binds it to the changes arrow that ToggleExpandClickListener rotates. Mode 1 binds it
    * to the close icon.
    */
   public ImageView closeButton;
   public TextView titleView;
   /**
    * Mode 0 binds it to the close icon. Mode 1 binds it to the header image that non-SVG images
    * load into.
    */
   public ImageView headerImage;

   /**
    * Only copies values from the Update. No view exists until onCreate.
    */
   public PopupDialog(BaseActivity activity, Update update, io.sentry.internal.debugmeta.TextStylerCallbacks debugCallback) {
      super(activity);
      this.mode = 0;
      this.activity = activity;
      this.debugCallback = debugCallback;
      this.url = update.getUrl();
      this.content = update.getHeader();
      this.messageOrImage = update.getMessage();
      this.changesDescription = update.getChangesDescription();
      this.fromUpkeep = update.isForce();
   }

   /**
    * Mode 1 with a lambda-group callback (kind 15: the collection category dialog) answering it.
    */
   public PopupDialog(FragmentActivity activity, CustomDialogData content, io.sentry.internal.debugmeta.TextStylerCallbacks callback) {
      // The cast requires the callbacks object to implement PopupCallback as well, otherwise a
      // ClassCastException is thrown here.
      this(activity, content, (PopupCallback) callback);
   }

   /**
    * Mode 1 answered by a LoadListener (the name dialog's error popup): both buttons ask it to
    * close the popup.
    */
   public PopupDialog(FragmentActivity activity, CustomDialogData content, final app.loading.LoadListener listener) {
      this(activity, content, new PopupCallback() {
         @Override
         public void onAction() {
            listener.onCloseRequested();
         }

         @Override
         public void onSkip() {
            listener.onCloseRequested();
         }
      });
   }

   public PopupDialog(FragmentActivity activity, CustomDialogData content, PopupCallback callback) {
      super(activity);
      this.mode = 1; this.fromUpkeep = false;
      this.content = content;
      this.callback = callback;
      this.activity = activity;
      this.fromUpkeep = content.getFromUpkeep();
   }

   @Override
   public void dismiss() {
      // In mode 0 the dialog closes first, and then debugCallback.onDismiss runs if one was given.
      // This happens on every path that calls dismiss, including the close icon and the skip
      // button. Mode 1 only closes.
      switch (mode) {
         case 0:
         super.dismiss();
         io.sentry.internal.debugmeta.TextStylerCallbacks dismissCallback = (io.sentry.internal.debugmeta.TextStylerCallbacks)this.debugCallback;
         if (dismissCallback != null) {
            dismissCallback.onDismiss();
         }

         return;
         default: super.dismiss(); return;
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      switch (mode) {
         case 0:
         super.onCreate(savedInstanceState);
         this.setContentView(R.layout.dialog_updates);
         this.actionButton = findViewById(R.id.update_action);
         this.skipButton = findViewById(R.id.update_skip);
         this.titleView = findViewById(R.id.update_title);
         this.bodyView = findViewById(R.id.update_description);
         this.headerImage = findViewById(R.id.messages_close);
         // callback is reused here to hold the collapsible changes layout.
         this.callback = (LinearLayout) findViewById(R.id.changes_layout);
         this.closeButton = findViewById(R.id.changes_button);
         String changes = (String)this.changesDescription;
         this.headerImage.setOnClickListener(new DismissOnClickListener(this));
         this.titleView.setText((String)this.messageOrImage);
         // A forced update hides the skip button, but the close icon stays wired.
         if (this.fromUpkeep) {
            this.skipButton.setVisibility(View.GONE);
         } else {
            this.skipButton.setVisibility(View.VISIBLE);
         }

         // Without a changes description the whole changes layout is hidden, so the toggle cannot
         // be reached.
         if (changes != null) {
            ((LinearLayout)this.callback).setVisibility(View.VISIBLE);
            TextView body = this.bodyView;
            Object text;
            // API 24 and up uses HtmlText.fromHtml with flag 0. Older versions use the
            // one-argument platform Html.fromHtml.
            if (Build.VERSION.SDK_INT >= 24) {
               text = HtmlText.fromHtml(changes, 0);
            } else {
               text = Html.fromHtml(changes);
            }

            body.setText((CharSequence)text);
         } else {
            ((LinearLayout)this.callback).setVisibility(View.GONE);
         }

         // The update button opens the URL and exits, the skip button only dismisses, and tapping
         // the changes layout shows or hides bodyView.
         this.actionButton.setOnClickListener(new ExitOnClickListener(this));
         this.skipButton.setOnClickListener(new HideClickListener(this));
         ((LinearLayout)this.callback).setOnClickListener(new ToggleExpandClickListener(this));
         // In mode 0, content is the update header, so the cast to String holds.
         AppUtils.setupDialogTitle(this, this.getWindow().getDecorView().getRootView(), (String)this.content);
         return;
         default:
         super.onCreate(savedInstanceState);
         this.setContentView(R.layout.dialog_action_custom);
         this.headerImage = findViewById(R.id.custom_header_image);
         this.actionButton = findViewById(R.id.custom_action);
         this.skipButton = findViewById(R.id.messages_description);
         // changesDescription and url both receive the same custom_layout card, so the image block
         // below sets that card's visibility twice.
         this.changesDescription = (CardView) findViewById(R.id.custom_layout);
         this.debugCallback = (ShimmerFrameLayout) findViewById(R.id.custom_loader);
         this.titleView = findViewById(R.id.custom_title);
         this.bodyView = findViewById(R.id.custom_header);
         this.closeButton = findViewById(R.id.messages_close);
         this.messageOrImage = (ImageView) findViewById(R.id.custom_image);
         this.url = (CardView) findViewById(R.id.custom_layout);
         ((ShimmerFrameLayout)this.debugCallback).startShimmer();
         this.actionButton.setOnClickListener(new DialogConfirmClickListener(this));
         this.closeButton.setOnClickListener(new DialogDismissOrActionListener(this));
         // Back presses and outside touches cannot close the custom dialog. Only its buttons can.
         this.setCancelable(false);
         CustomDialogData data = (CustomDialogData)this.content;
         // A blank header leaves bodyView with whatever text the layout gives it.
         if (AppUtils.isNotBlank(data.getHeader())) {
            AppUtils.setMarqueeText(this.bodyView, data.getHeader());
         }

         String value = data.getImage();
         View view = (CardView)this.changesDescription;
         if (AppUtils.isNotBlank(value)) {
            view.setVisibility(View.VISIBLE);
            // The file suffix decides the target. "promo.svg" hides the card and loads into
            // custom_image, while "promo.png" shows the card and loads into the header image.
            // Because the card is the same view as changesDescription, the SVG case leaves it
            // hidden.
            boolean isSvg = data.getImage().endsWith(".svg");
            if (isSvg) {
               ((CardView)this.url).setVisibility(View.GONE);
               ((ImageView)this.messageOrImage).setVisibility(View.VISIBLE);
            } else {
               ((CardView)this.url).setVisibility(View.VISIBLE);
               ((ImageView)this.messageOrImage).setVisibility(View.GONE);
            }

            ImageView target;
            if (isSvg) {
               target = (ImageView)this.messageOrImage;
            } else {
               target = this.headerImage;
            }

            GlideImageLoader.loadImage(this.activity, data.getImage(), target, null);
         } else {
            view.setVisibility(View.GONE);
         }

         // Each remaining text follows one rule: a blank value hides its view, and otherwise the
         // view is shown with the value. Here skipButton is the description text, not a button.
         value = data.getTitle();
         view = this.titleView;
         if (AppUtils.isNotBlank(value)) {
            view.setVisibility(View.VISIBLE);
            this.titleView.setText(data.getTitle());
         } else {
            view.setVisibility(View.GONE);
         }

         value = data.getBtnText();
         view = this.actionButton;
         if (AppUtils.isNotBlank(value)) {
            view.setVisibility(View.VISIBLE);
            this.actionButton.setText(data.getBtnText());
         } else {
            view.setVisibility(View.GONE);
         }

         value = data.getDescription();
         view = this.skipButton;
         if (AppUtils.isNotBlank(value)) {
            view.setVisibility(View.VISIBLE);
            this.skipButton.setText(data.getDescription());
         } else {
            view.setVisibility(View.GONE);
         }
      }

   }
}
