/*
 * Generic two-button confirmation dialog driven by a DemoDialogInfo model, which reports the
 * user's choice to a ConfirmationListener. When a model is present, onCreate fills the title,
 * button texts, description, icon and cancelability from it. The dialog handles both button clicks
 * itself, calling the listener first and dismissing afterwards.
 */
package dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import utils.AppUtils;
import net.welretro.android.R;
import models.DemoDialogInfo;

public final class ConfirmationDialog extends BaseDialog implements View.OnClickListener {
    public final DemoDialogInfo model;
    public final ConfirmationListener listener;
    public View rootView;
    public TextView negativeButton, positiveButton, descText;
    public ImageView iconImage;

    public ConfirmationDialog(FragmentActivity activity, DemoDialogInfo model, ConfirmationListener listener) {
        super(activity);
        this.model = model;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id. Any other id does nothing, so each click produces at
        // most one listener call.
        int id = v.getId();
        if (id == R.id.txt_negative) {
            listener.onNegative();
            dismiss();
        } else if (id == R.id.txt_positive) {
            listener.onPositive();
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirmation_dialog);

        rootView = getWindow().getDecorView().getRootView();  //setup header location
        negativeButton = findViewById(R.id.txt_negative);
        positiveButton = findViewById(R.id.txt_positive);
        descText = findViewById(R.id.txt_desc);
        iconImage = findViewById(R.id.img_icon);

        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);

        // With a null model the header is not set, the views keep what the layout defines, and the
        // dialog stays cancelable.
        if (model != null) {
            AppUtils.setupHeader(this, rootView, model.title);
            String negativeText = model.negativeText;
            // A blank or missing label hides its button. For example, a model with only
            // positiveText gives a single-button dialog.
            if (AppUtils.isNotBlank(negativeText)) {
                negativeButton.setVisibility(View.VISIBLE);
                negativeButton.setText(negativeText);
            } else
                negativeButton.setVisibility(View.GONE);


            String positiveText = model.positiveText;
            if (AppUtils.isNotBlank(positiveText)) {
                positiveButton.setVisibility(View.VISIBLE);
                positiveButton.setText(positiveText);
            } else
                positiveButton.setVisibility(View.GONE);

            descText.setText(model.description);
            // An iconRes of 0 means no icon, so the image view is hidden.
            if (model.iconRes == 0)
                iconImage.setVisibility(View.GONE);
            else
                iconImage.setVisibility(View.VISIBLE);
            iconImage.setImageResource(model.iconRes);
            // Passing false blocks cancelling by back press or outside touch, so only the two
            // buttons can close the dialog.
            setCancelable(model.cancelable);
        }

    }

    public interface ConfirmationListener {
        void onPositive();
        void onNegative();
    }
}
