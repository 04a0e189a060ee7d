/*
 * Shows a message dialog described by a DialogInfo, with an optional header, banner image, title,
 * description and action button. The title, description, action button and banner appear only when
 * their value is non-blank and are hidden otherwise. The header text is overwritten only when
 * non-blank. The action and close icons get separate listeners that read the public listener and
 * hasAction fields, and the dialog is non-cancelable, so those two controls are the only way to
 * close it.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import utils.AppUtils;
import app.ui.GlideImageLoader;
import com.facebook.shimmer.ShimmerFrameLayout;
import callbacks.Callback;
import net.welretro.android.R;
import net.welretro.android.struct.DialogInfo;

public final class CustomDialog extends Dialog {
    public final FragmentActivity activity;
    public final Callback listener;
    public final DialogInfo model;
    public ShimmerFrameLayout shimmer;
    public ImageView bannerImage;
    public TextView actionButton;
    public TextView descriptionText;
    public TextView titleText, headerText;
    public ImageView closeImage;
    public CardView headerCard;
    /**
     * Copied from model.shown at construction. The close listener reads it to choose between
     * reporting onDismiss and dismissing.
     */
    public boolean hasAction = false;

    /**
     * The model must be non-null, because its shown flag is read here.
     */
    public CustomDialog(FragmentActivity activity, DialogInfo model, Callback listener) {
        super(activity, R.style.dialogStyle);
        this.model = model;
        this.listener = listener;
        this.activity = activity;
        hasAction = model.shown;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);

        bannerImage = findViewById(R.id.img_appMessaging);
        actionButton = findViewById(R.id.txt_actionButton);
        descriptionText = findViewById(R.id.txt_description);
        headerCard = findViewById(R.id.crd_headerImage);
        shimmer = findViewById(R.id.shimmer);
        // The shimmer starts as soon as it is found, before any content is filled in.
        shimmer.startShimmer();
        titleText = findViewById(R.id.txt_title);
        headerText = findViewById(R.id.txt_header);
        closeImage = findViewById(R.id.img_close);

        actionButton.setOnClickListener(new CustomActionClickListener(this));
        closeImage.setOnClickListener(new CustomCloseClickListener(this));

        // Back press and outside taps cannot close this dialog; only the action and close
        // listeners can.
        setCancelable(false);

        DialogInfo model = this.model;
        // A blank header leaves headerText with its layout text instead of hiding it.
        if (AppUtils.isNotBlank(model.getHeader()))
            AppUtils.setTitleText(headerText, model.getHeader());
        // With no image URL the whole header card is hidden, so no empty frame shows. Otherwise
        // the image loads into bannerImage through the activity.
        if (AppUtils.isNotBlank(model.getImage())) {
            headerCard.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImage(activity,model.getImage(), bannerImage, null);
        } else headerCard.setVisibility(View.GONE);
        if (AppUtils.isNotBlank(model.getTitle())) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(model.getTitle());
        } else titleText.setVisibility(View.GONE);
        if (AppUtils.isNotBlank(model.getBtnText())) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(model.getBtnText());
        } else actionButton.setVisibility(View.GONE);
        if (AppUtils.isNotBlank(model.getDescription())) {
            descriptionText.setVisibility(View.VISIBLE);
            descriptionText.setText(model.getDescription());
        } else descriptionText.setVisibility(View.GONE);

    }
}
