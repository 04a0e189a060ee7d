/*
 * Shows one support ticket's replies and lets the user add a reply. onCreate fills a placeholder
 * list with 30 empty rows, sets up the replies adapter on replyItems and calls GetRepliesList.
 * GetRepliesList sends showTicket for the intent's "ticketCode" through AppUtils.enqueueIfOnline,
 * with a SplashDialogTask callback. The loading flag blocks overlapping requests until
 * resetRefresh clears it. goBack returns the ticket id and whether a reply was added to the
 * caller.
 */
package net.welretro.android.activities;

import app.dialogs.UserPreferences;

import app.callbacks.AppUtils;

import app.ui.MultiCallbackAdapter;
import app.ui.PermissionHelper;
import app.ui.SplashDialogTask;
import app.ui.lists.FeatureAdapter;
import app.ui.lists.MultiTypeAdapter2;

import app.dialogs.TicketRepliesCallbacks;
import app.dialogs2.TicketRepliesDialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.datastore.preferences.protobuf.J_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.Ticket;
import net.welretro.android.webservice.ApiClient;

public class TicketRepliesActivity extends BaseActivity implements View.OnClickListener {

    public static final int defaultCode = 0;


    public int ticketId;
    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView scrollView;
    public TextView dateText, priorityText, statusText;
    public LinearLayout replyButton, emptyView;
    public final ArrayList placeholderItems = new ArrayList<>();
    public final ArrayList replyItems = new ArrayList<>();

    public RecyclerView placeholderList;
    public RecyclerView repliesList;
    public TextView departmentText, codeText, nameText, subjectText;
    public MultiTypeAdapter2 repliesAdapter;
    public FeatureAdapter placeholderAdapter;
    public UserPreferences pendingRequest;
    public boolean loading;
    public Ticket ticket;
    public boolean replyAdded;
    public TicketRepliesDialog replyDialog;
    public PermissionHelper dataLoader;
    /** Shows the connection state; ApiCallback reports changes to it. */
    public app.ui.ConnectionErrorView ticketApi;


    /**
     * Ends a load: clears loading and stops both the pull-to-refresh spinner and the overlay
     * loader. Until this runs, GetRepliesList ignores every call.
     */
    public static void resetRefresh(TicketRepliesActivity activity) {
        activity.loading = false;
        activity.refreshLayout.setRefreshing(false);
        AppUtils.toggleSecondLottieLoader(activity.activity.getWindow().getDecorView().getRootView(), false);
    }


    /**
     * Returns at once while a request is in flight. showBar decides whether the overlay loader
     * appears; the first load passes true.
     */
    public final void GetRepliesList(boolean showBar) {

        if (this.loading)
            return;

        this.loading = true;
        if (showBar)
            AppUtils.toggleSecondLottieLoader(activity.getWindow().getDecorView().getRootView(), true);

        // A missing "ticketCode" extra gives 0.
        int code = getIntent().getIntExtra("ticketCode", 0);
        AppUtils.enqueueIfOnline(ApiClient.getApiService().showTicket(code), new SplashDialogTask(this, 17), activity);
    }

    @Override
    public final int getLayoutId() {
        return 2131558469;
    }

    @Override
    public final void goBack() {

        // A result is set only once the ticket has loaded; otherwise the caller gets the default
        // RESULT_CANCELED. The -1 passed below is Activity.RESULT_OK.
        if (ticket != null) {
            Intent data = new Intent();
            data.putExtra("ticketId", this.ticket.getId());
            data.putExtra("isRequestSent", true);
            data.putExtra("isReplyAdded", replyAdded);
            this.setResult(-1, data);
        }

        // Ends with finish rather than the base goBack.
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submitBtn) {
            // A new dialog is built on each tap, with ticketId as its argument and
            // TicketRepliesCallbacks as its listener.
            this.replyDialog = new TicketRepliesDialog();
            this.replyDialog.ticketListener = new TicketRepliesCallbacks(this);
            Bundle arguments = new Bundle();
            arguments.putInt("ticketId", this.ticketId);
            this.replyDialog.setArguments(arguments);
            this.replyDialog.show(this.activity.getSupportFragmentManager(), null);

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.pendingRequest = new UserPreferences();
        this.refreshLayout = findViewById(R.id.swiperefreshTicketReplies);
        this.scrollView = findViewById(R.id.scrolViewRepliesList);
        this.dateText = findViewById(R.id.ticket_replies_date);
        this.emptyView = findViewById(R.id.emptyListLayout);
        this.departmentText = findViewById(R.id.ticket_replies_departemnt);
        this.priorityText = findViewById(R.id.ticket_replies_priority);
        this.codeText = findViewById(R.id.ticket_replies_code);
        this.nameText = findViewById(R.id.ticket_replies_name);
        this.statusText = findViewById(R.id.ticket_replies_status);
        this.subjectText = findViewById(R.id.ticket_replies_subject);
        this.placeholderList = findViewById(R.id.placeholderList);
        this.repliesList = findViewById(R.id.repliesList);
        this.replyButton = findViewById(R.id.submitBtn);
        this.replyButton.setOnClickListener(this);

        AppUtils.bindRecordHeader(this.activity, null, AppUtils.getLocalizedString(2131886919));
        this.placeholderItems.clear();

        // Placeholder rows shown while replies load
        for (int i = 0; 30 > i; ++i)
            placeholderItems.add("");

        FeatureAdapter placeholderAdapter = new FeatureAdapter(1);
        // The adapter is given the placeholderItems list itself, not a copy, so the activity and
        // the adapter share it.
        placeholderAdapter.items = placeholderItems;
        this.placeholderAdapter = placeholderAdapter;
        J_2.r(this.placeholderList, 1);
        this.placeholderList.setAdapter(this.placeholderAdapter);

        BaseActivity activity = this.activity;
        MultiTypeAdapter2 repliesAdapter = new MultiTypeAdapter2(16);
        // Likewise replyItems is shared with the replies adapter rather than copied.
        repliesAdapter.items = replyItems;
        repliesAdapter.host = activity;
        this.repliesAdapter = repliesAdapter;


        J_2.r(this.repliesList, 1);
        this.repliesList.setAdapter(this.repliesAdapter);

        // The first load shows the overlay loader; pull-to-refresh loads go through the listener
        // set below.
        GetRepliesList(true);


        this.emptyView.setVisibility(View.GONE);
        // Pull-to-refresh is handled by TicketRepliesCallbacks, the same class the reply dialog
        // uses as its listener.
        this.refreshLayout.setOnRefreshListener(new TicketRepliesCallbacks(this));
        // PermissionHelper gets MultiCallbackAdapter kind 27 on this activity as its callback.
        this.dataLoader = new PermissionHelper(this.activity, null, new MultiCallbackAdapter(this, 27));
        ticketApi = new app.ui.ConnectionErrorView(activity);
    }
}
