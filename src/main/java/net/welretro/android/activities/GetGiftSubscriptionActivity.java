/*
 * A form for a gift subscription, with name and description fields, that works in two modes set by
 * the optional "gift" parcelable extra. With no gift, submitting opens PlanActivity and passes it
 * the entered name and description. With a gift, the fields are prefilled, and submitting sends
 * updateGift only if either field has changed. In both modes the fields are first checked for
 * blanks through the inputErrors list, and nothing proceeds while one is blank.
 */
package net.welretro.android.activities;

import app.callbacks.AppUtils;

import app.ui.SplashDialogTask;

import androidx.datastore.preferences.protobuf.J_2;

import io.sentry.hints.FormValidator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Gift;
import net.welretro.android.struct.InputError;
import net.welretro.android.webservice.ApiClient;

public class GetGiftSubscriptionActivity extends BaseActivity implements View.OnClickListener {
    // The connection-error views ApiCallback updates; null while this screen has none.
    public app.ui.ConnectionErrorView giftHelper;

    public FormValidator validator;
    public EditText descriptionInput, nameInput;
    public TextView submitButton, descriptionErrorView, nameErrorView, hintText;
    /**
     * Pairs each input with its error view and message; FormValidator uses this list both to hide
     * errors while typing and to mark blank fields on submit.
     */
    public final ArrayList<InputError> inputErrors = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.get_gift_plan_activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        submitButton = findViewById(R.id.btn_plan);
        descriptionErrorView = findViewById(R.id.tv_deviceNameError);
        descriptionInput = findViewById(R.id.edit_text_device_name);
        nameErrorView = findViewById(R.id.tv_name_error);
        nameInput = findViewById(R.id.et_device_name);
        hintText = findViewById(R.id.tv_hint);
        submitButton.setOnClickListener(this);
        inputErrors.add(new InputError(
                descriptionInput,
                descriptionErrorView,
                AppUtils.getLocalizedString(R.string.the_description_cannot_be_empty)
        ));
        inputErrors.add(new InputError(
                nameInput,
                nameErrorView,
                AppUtils.getLocalizedString(R.string.name_validation_msg)
        ));
        validator = new FormValidator();
        // Works on the list as it stands at this point, which already holds both field entries.
        FormValidator.hideErrorsOnEdit(inputErrors);
        String title;
        String btnText;
        // A gift extra means edit mode: the title and button say so, the hint is hidden and the
        // stored values fill the fields.
        if (getGift() != null) {
            title = MyApplication.appContext.getString(R.string.gift_details);
            btnText = AppUtils.getLocalizedString(R.string.submit_changes);
            hintText.setVisibility(View.GONE);
            nameInput.setText(getGift().getName());
            descriptionInput.setText(getGift().getDescription());
        } else {
            title = MyApplication.appContext.getString(R.string.get_gift_plan);
            btnText = AppUtils.getLocalizedString(R.string.get_gift_plan);
            hintText.setVisibility(View.VISIBLE);
        }
        submitButton.setText(btnText);
        AppUtils.bindRecordHeader(this, null, title);
    }

    /**
     * Returns null when the extra is missing; it reads the intent again on every call rather than
     * caching the result.
     */
    public final Gift getGift() {
        return getIntent().getParcelableExtra("gift");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.btn_plan) return;
        // Nothing is sent or opened unless FormValidator.markBlankFields returns false for the error list.
        if (!FormValidator.markBlankFields(inputErrors)) {
            if(getGift()==null){
                String name = J_2.n(nameInput);
                String description = J_2.n(descriptionInput);
                Intent intent = new Intent(this, PlanActivity.class);
                intent.putExtra("isFromGiftSubscription", true);
                intent.putExtra("name", name);
                intent.putExtra("description", description);
                startActivity(intent);
            }else{
                // If the cleaned name and description both equal the stored values, only a toast
                // is shown and no request is sent.
                if(J_2.n(nameInput).equals(getGift().getName()) && J_2.n(descriptionInput).equals(getGift().getDescription())){
                    String msg = MyApplication.appContext.getString(R.string.nochanges);
                    AppUtils.showToast(activity, msg);
                }else{
                    // The loader is shown before the call is enqueued; the response goes to
                    // SplashDialogTask(this, 10).
                    AppUtils.toggleLottieLoader(AppUtils.getRootView2(activity), true);
                    AppUtils.enqueueIfOnline(ApiClient.getApiService().updateGift(getGift().getId(), J_2.n(nameInput), descriptionInput.getText().toString().trim()), new SplashDialogTask(this, 10), activity);
                }
            }
        }
    }
}
