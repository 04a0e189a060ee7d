/*
 * Hosts the support ticket screens in mainFrame, starting with the ticket list. If it is started
 * with a "userAccessErrorJson" extra whose parsed response asks to be shown, it first opens a
 * ConfigurableDialog with that response's text and button labels, handled by TextStylerCallbacks
 * kind 22. While it exists it is registered on MyApplication.instance as ticketActivity. On resume
 * and after going back, it checks the fragment now in mainFrame and either reloads the FAQs or
 * resets the FAQ selection.
 */
package net.welretro.android.activities;

import app.callbacks.AppUtils;

import app.ui.FaqRepository;

import app.dialog2.ConfigurableDialog;

import io.sentry.internal.debugmeta.TextStylerCallbacks;

import app.model.ConfirmDialogConfig;

import ticket.FaqFragment;
import ticket.TicketHomeFragment;
import ticket.TicketListFragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.UserAccessErrorResponse;

public class TicketActivity extends BaseActivity {

    public String accessErrorJson;
    /** Shows the connection state; ApiCallback reports changes to it. */
    public app.ui.ConnectionErrorView ticketTracker;

    @Override
    public final int getLayoutId() {
        return 2131558468;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // A null intent or a missing extra leaves accessErrorJson null, so no dialog opens.
        if (intent != null)
            accessErrorJson = intent.getStringExtra("userAccessErrorJson");

        if (accessErrorJson != null) {
            UserAccessErrorResponse errorResponse = (UserAccessErrorResponse) AppUtils.deserialize(UserAccessErrorResponse.class, accessErrorJson);
            if (errorResponse != null) {
                if (errorResponse.isShow()) {
                    String contentText = errorResponse.getText();
                    // The title is empty; btn2Text is passed before btn1Text, in that order.
                    ConfirmDialogConfig dialogConfig = new ConfirmDialogConfig("", contentText, errorResponse.getBtn2Text(), errorResponse.getBtn1Text(), 0, false);
                    new ConfigurableDialog(this.activity, dialogConfig, new TextStylerCallbacks(22, this, errorResponse)).show();
                }
            }
        }

        AppUtils.replaceFragment(R.id.mainFrame, null, new TicketListFragment(), false, getSupportFragmentManager(), false);
        // Cleared again in onDestroy, so the application holds this screen only while it exists.
        MyApplication.instance.ticketActivity = this;
        ticketTracker = new app.ui.ConnectionErrorView(activity);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MyApplication.instance.ticketActivity = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.mainFrame);
        // When the user comes back to this screen with the FAQ list on top, the FAQs are reloaded.
        if (fragment instanceof FaqFragment)
            ((FaqFragment) fragment).loadFaqs();

    }

    @Override
    public final void goBack() {
        // After super.goBack, the fragment now in mainFrame decides the follow-up. The FAQ reloads
        // only when cached FAQs are non-empty, and the ticket home clears the selected category and
        // FAQ.
        super.goBack();
        FaqRepository instance = FaqRepository.getInstance();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.mainFrame);

        if (fragment instanceof FaqFragment) {

            FaqFragment faqFragment = (FaqFragment) fragment;

            if (instance.getSelectedCategory() != null && AppUtils.isNotEmpty(instance.getSelectedCategory().getFaqs()))
                faqFragment.loadFaqs();

        } else if (fragment instanceof TicketHomeFragment) {
            // Setting both ids to 0 clears the category and FAQ selection.
            instance.selectedCategoryId = 0;
            instance.selectedFaqId = 0;
        }
    }
}
