/*
 * Shows the user's gift subscriptions page by page in a list, with pull-to-refresh and an
 * empty-state text. onCreate binds the views, attaches a MultiTypeAdapter2 to the shared
 * subscriptions list, adds scroll paging and refresh, and loads page 0 with shimmer placeholders.
 * loadSubscriptions sets isLoading, and within this class only stopLoading clears it. Until
 * stopLoading runs, any further page or refresh request is ignored.
 */
package net.welretro.android.activities;

import app.search.PagingScrollListener;

import app.callbacks.AppUtils;

import app.ui.MultiCallbackAdapter;
import app.ui.SplashDialogTask;

import app.ui.lists.MultiTypeAdapter2;

import app.dialogs.ManageSubscriptionsCallback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.datastore.preferences.protobuf.J_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.d;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.webservice.ApiClient;

public class ManageGiftSubscriptionsActivity extends BaseActivity
        implements View.OnClickListener {
    // The connection-error views ApiCallback updates; null while this screen has none.
    public app.ui.ConnectionErrorView sessionHelper;

    public static final int DEFAULT_PAGE = 0;

    /**
     * The adapter shares this list object, so clearing or filling it changes what the adapter
     * shows once it is notified.
     */
    public final ArrayList subscriptions = new ArrayList<>();

    public TextView titleView;
    public TextView emptyText;

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView subscriptionList;
    public MultiTypeAdapter2 adapter;

    public ShimmerFrameLayout shimmerFirst;
    public ShimmerFrameLayout shimmerSecond;
    public ShimmerFrameLayout shimmerThird;

    public LinearLayout tutorialButton;
    public LinearLayout inviteButton;
    public LinearLayout footerLayout;

    public AppBarLayout appBar;

    public boolean isLoading = false;
    public boolean firstLoad = true;

    public ActivityResultLauncher activityLauncher;

    /**
     * Hides all three shimmers, the paging progress and the refresh spinner, then clears isLoading
     * so the next page request is accepted.
     */
    public static void stopLoading(ManageGiftSubscriptionsActivity target) {

        AppUtils.hideShimmer(AppUtils.getRootView2(target.activity), target.shimmerThird);
        AppUtils.hideShimmer(AppUtils.getRootView2(target.activity), target.shimmerFirst);
        AppUtils.hideShimmer(AppUtils.getRootView2(target.activity), target.shimmerSecond);
        AppUtils.setProgressVisible(AppUtils.getRootView2(target.activity), false);
        target.refreshLayout.setRefreshing(false);
        target.isLoading = false;
    }

    public final void loadSubscriptions(int page, boolean clearList, boolean showLoading, boolean needPagProgress) {

        // Blocks overlapping requests: a scroll or refresh during a load returns here without
        // clearing the list.
        if (isLoading) return;
        isLoading = true;

        if (clearList) {
            subscriptions.clear();
        }

        // The first load shows shimmers and no progress footer. Later pages show the footer
        // progress only when needPagProgress is true.
        if (showLoading) {
            // show shimmer placeholders while loading
            AppUtils.showShimmer(AppUtils.getRootView2(activity), shimmerThird);
            AppUtils.showShimmer(AppUtils.getRootView2(activity), shimmerFirst);
            AppUtils.showShimmer(AppUtils.getRootView2(activity), shimmerSecond);
            AppUtils.setProgressVisible(AppUtils.getRootView2(activity), false);
        } else {
            AppUtils.setProgressVisible(AppUtils.getRootView2(activity), needPagProgress);
        }

        // The answer for this page goes to SplashDialogTask with id 11.
        AppUtils.enqueueIfOnline(ApiClient.getApiService().getGiftsList(page), new SplashDialogTask(this, 11), this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.subscription_button:
                d.M0(activity, null, null);
                break;

            case R.id.tutorial_btn:
                // The tutorial button opens ShareGiftTutorialActivity on top of this screen.
                activity.startActivity(new Intent(activity, ShareGiftTutorialActivity.class));
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity host = activity;
        AppUtils.bindRecordHeader(host, AppUtils.getRootView2(host), getString(R.string.gift_subs));

        emptyText = findViewById(R.id.tv_empty);

        shimmerThird = findViewById(R.id.sfl_3);
        tutorialButton = findViewById(R.id.tutorial_btn);
        shimmerSecond = findViewById(R.id.sfl_2);
        refreshLayout = findViewById(R.id.swipe_refresh);
        appBar = findViewById(R.id.app_bar);
        inviteButton = findViewById(R.id.subscription_button);
        subscriptionList = findViewById(R.id.rv_subscriptions);
        titleView = findViewById(R.id.title);
        shimmerFirst = findViewById(R.id.sfl_1);
        footerLayout = findViewById(R.id.footer);


        tutorialButton.setOnClickListener(this);
        inviteButton.setOnClickListener(this);

        titleView.setText(AppUtils.getLocalizedString(R.string.available_subscriptions));

        MultiCallbackAdapter callbackHost = new MultiCallbackAdapter(this, 23);
        adapter = new MultiTypeAdapter2(3);
        adapter.items = subscriptions;
        // Row callbacks go to a MultiCallbackAdapter with id 23, bound to this activity.
        adapter.host = callbackHost;

        J_2.r(subscriptionList, 1);
        // Paging is driven by PagingScrollListener with id 8, bound to this activity.
        subscriptionList.addOnScrollListener(new PagingScrollListener(this, 8));
        subscriptionList.setAdapter(adapter);

        AppUtils.bindAppBarRefresh(appBar, refreshLayout);
        // ManageSubscriptionsCallback serves both refresh and the activity result launcher below,
        // as two separate instances.
        refreshLayout.setOnRefreshListener(new ManageSubscriptionsCallback(this));

        // The first load asks for page 0, clears the list and shows shimmers instead of the footer
        // progress.
        loadSubscriptions(DEFAULT_PAGE, true, true, false);

        activityLauncher = activity.
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                        new ManageSubscriptionsCallback(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_giftsubscriptions_list;
    }

    /** Set from the last page's answer: true once the server has no more gifts to page in. */
    public boolean reachedEnd;
}
