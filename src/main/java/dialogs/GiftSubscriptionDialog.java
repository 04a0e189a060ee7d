/*
 * Dialog where the user enters a gift code and submits it. onCreate inflates the layout and caches
 * the input, submit, close and error views. It registers the dialog itself as the click listener
 * for close and submit. It also adds the code field, its error view and its prompt string to
 * validationFields. onClick dismisses on close. On submit it checks the fields, shows the loading
 * overlay and sends the trimmed code, and GiftActivationCallback later hides the overlay and
 * reports the result.
 */
package dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.activities.SettingActivity;
import net.welretro.android.struct.TextFieldHolder;

import utils.AppUtils;

import app.ui.TextFieldUtils;

import network.ApiClient;

public final class GiftSubscriptionDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Fields checked before a submit; onCreate adds the gift-code holder, so submitting relies on
     * onCreate having run.
     */
    public final ArrayList<TextFieldHolder> validationFields;
    public View rootView;
    public ImageView closeView;
    public EditText giftCodeInput;
    public TextView submitView;
    public TextView errorView;
    public TextFieldUtils validator;

    public GiftSubscriptionDialog(SettingActivity activity) {
        super(activity);
        validationFields = new ArrayList<TextFieldHolder>();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_close) {
            dismiss();
            return;
        }
        // Clicks from any view other than close and submit are ignored.
        if (id != R.id.txt_submit) {
            return;
        }

        ArrayList<TextFieldHolder> fields = validationFields;
        // The request is sent only when TextFieldUtils.anyFieldBlank returns false for the single
        // gift-code field.
        boolean anyHasError = TextFieldUtils.anyFieldBlank(fields);
        if (!anyHasError) {
            AppUtils.setAlphaCenterLoading(rootView, true);
            GiftActivationCallback callback = new GiftActivationCallback(this);
            EditText giftCodeInput = this.giftCodeInput;
            // Surrounding whitespace is trimmed, so an input of "  AB12 " is sent as "AB12".
            String codeText = giftCodeInput.getText().toString().trim();
            AppUtils.executeRequest(ApiClient.getApi().activateGift(codeText), callback, activity);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_active_gift_subscription);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // The window's root view is where the loading overlay is toggled, both here and in
        // GiftActivationCallback.
        rootView = decorView.getRootView();
        giftCodeInput = (EditText) findViewById(R.id.edt_giftCode);
        submitView = (TextView) findViewById(R.id.txt_submit);
        closeView = (ImageView) findViewById(R.id.img_close);
        errorView = (TextView) findViewById(R.id.txt_giftCodeError);
        GiftSubscriptionDialog dialog = this;
        closeView.setOnClickListener(dialog);
        submitView.setOnClickListener(dialog);
        EditText giftCodeInput = this.giftCodeInput;
        AppUtils.setupSearchInput(giftCodeInput, activity);
        ArrayList<TextFieldHolder> fields = validationFields;
        TextFieldHolder holder = new TextFieldHolder(
                giftCodeInput,
                errorView,
                AppUtils.getStringRes(R.string.insert_gift_code)
        );
        fields.add(holder);
        validator = new TextFieldUtils();
        TextFieldUtils.bindClearButtons(fields);
    }
}
