/*
 * Shows the user's support tickets one page at a time, with pull-to-refresh, load-more on scroll
 * and a button that opens the category picker to start a new ticket. loadTickets is the single
 * entry point. It takes the offset to fetch from, plus flags that choose the progress indicator
 * and whether the list is replaced or appended to. The loading flag drops calls while a request is
 * pending. TicketScrollListener reads reachedEnd and tickets.size() to request the next page, and
 * TicketResultListener updates or reloads the list when a launched activity returns.
 */
package app.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

import app.dialogs.ScreenSizer;
import app.dialogs.UserPreferences;
import utils.AppUtils;
import app.follow.callback.SwipeRefreshAppBarListener;
import retrofit2.Call;
import retrofit2.Response;
import app.ui.TicketViewHolder;

import androidx.activity.result.contract.ActivityResultContracts;

import network.ApiCallback;
import network.ApiClient;
import network.ApiResponse;

import net.welretro.android.R;
import net.welretro.android.struct.Ticket;
import net.welretro.android.struct.TicketPage;

import ticket.TicketListAdapter;

public class TicketListFragment extends Fragment implements View.OnClickListener {

    private static final int DEFAULT_POSITION = 0;

    public FragmentActivity activity;
    public UserPreferences premiumChecker;
    public View rootView;

    public CollapsingToolbarLayout toolbarLayout;
    public AppBarLayout appBar;
    public LinearLayout addTicketButton, emptyView;
    public TextView emptyText;
    public RecyclerView recycler;
    public ShimmerFrameLayout shimmer;
    public SwipeRefreshLayout swipeRefresh;
    public TicketListAdapter adapter;
    public CardView headerCard;

    public final ArrayList<Ticket> tickets = new ArrayList<>();

    /**
     * Overwritten by each page's end flag; while it is true, the scroll listener stops asking for
     * more pages.
     */
    public boolean reachedEnd = false;
    /**
     * True from the start of a request until its callback runs, whether the request succeeds or
     * fails.
     */
    public boolean loading = false;

    public ActivityResultLauncher<Intent> ticketLauncher;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.fragment_ticket_list, container, false);

        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        premiumChecker = new UserPreferences();

        appBar = view.findViewById(R.id.appbar);
        toolbarLayout = view.findViewById(R.id.collapse);
        emptyView = view.findViewById(R.id.ll_emptyTickets);
        emptyText = view.findViewById(R.id.txt_ticketList);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        shimmer = view.findViewById(R.id.shimmer);
        recycler = view.findViewById(R.id.rec_tickets);
        addTicketButton = view.findViewById(R.id.ll_addNewTicket);
        headerCard = view.findViewById(R.id.crd_headerImage);

        addTicketButton.setOnClickListener(this);

        // The toolbar title depends on whether UserPreferences reports a premium user.
        String title = premiumChecker.isPremium() ? AppUtils.getStringRes(R.string.premiumSupport)
                : AppUtils.getStringRes(R.string.support);
        AppUtils.setupToolbar(activity, null, title, DEFAULT_POSITION, true);

        // tickets is the list handed to the adapter; loads change it in place and then notify.
        adapter = new TicketListAdapter(tickets, new TicketClickListener(this));
        androidx.datastore.preferences.protobuf.J_2.r(recycler, 1);
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new TicketScrollListener(this));

        // The offset listener is attached only when both views exist in this layout.
        if (appBar != null && swipeRefresh != null) {

            appBar.addOnOffsetChangedListener(new SwipeRefreshAppBarListener(swipeRefresh));
        }

        // Both views start hidden until the first response decides which one to show.
        emptyView.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);

        // A refresh asks for offset 0 and replaces the list; the swipe spinner shows progress, so
        // neither the shimmer nor the center loader is used.
        swipeRefresh.setOnRefreshListener(() -> loadTickets(0, false, false, true));

        // The initial load starts from offset 0 with the shimmer placeholder.
        loadTickets(0, true, false, false);

        new TicketViewHolder(activity, rootView).bindTicket();

        // Results from activities started with this launcher go to TicketResultListener.
        ticketLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TicketResultListener(this));

        ScreenSizer.sizeCard(headerCard, 3.6f);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_addNewTicket:
                AppUtils.addFragmentWithAnimation(
                        R.id.frm_ticketContainer,
                        null,
                        new TicketCategoryFragment(),
                        false,
                        activity.getSupportFragmentManager(),
                        true
                );
                break;
        }
    }

    public final void loadTickets(
            int position,
            boolean showShimmer,
            boolean showLoading,
            boolean isRefresh
    ) {

        // The call is built for the given offset on every call, but it is executed only when no
        // other request is pending.
        Call<ApiResponse<TicketPage>> apiCall = ApiClient.getApi().ticketList(position);

        if (!loading) {
            loading = true;

            // On a first load the shimmer replaces the center loader; otherwise the center loader
            // follows showLoading, which the scroll listener sets to true for load-more.
            if (showShimmer) {
                AppUtils.showShimmer(rootView, shimmer);
                AppUtils.setCenterLoading(rootView, false);
            } else {
                AppUtils.setCenterLoading(rootView, showLoading);
            }


            AppUtils.executeRequest(apiCall, new ApiCallback<ApiResponse<TicketPage>>() {
                @Override
                public void showError(String error) {
                    // A failure keeps the loaded tickets and reachedEnd, and only clears the guard
                    // and the indicators.
                    loading = false;

                    if (shimmer != null)
                        AppUtils.hideShimmer(rootView, shimmer);

                    AppUtils.setCenterLoading(rootView, false);

                    if (swipeRefresh != null)
                        swipeRefresh.setRefreshing(false);
                }

                @Override
                public void handleSuccess(Call<ApiResponse<TicketPage>> call, Response<ApiResponse<TicketPage>> response) {
                    setLoading(false);

                    TicketPage ticketPage = response.body().getResult();

                    // The old list is cleared only once the new page has arrived, so a failed
                    // refresh leaves the previous tickets visible.
                    if (isRefresh)
                        tickets.clear();

                    // Each page overwrites the end flag, so a refresh after reaching the end lets
                    // paging resume.
                    reachedEnd = ticketPage.isEnd();

                    tickets.addAll(ticketPage.getTickets());

                    // With no tickets, emptyView is shown and emptyText hidden; with at least one
                    // ticket it is the reverse.
                    if (tickets.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        emptyText.setVisibility(View.GONE);
                        AppUtils.setScrollFlags(true, toolbarLayout);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        emptyText.setVisibility(View.VISIBLE);
                        AppUtils.setScrollFlags(false, toolbarLayout);
                    }

                    adapter.notifyChanged();

                    loading = false;

                    if (shimmer != null)
                        AppUtils.hideShimmer(rootView, shimmer);

                    AppUtils.setCenterLoading(rootView, false);

                    if (swipeRefresh != null)
                        swipeRefresh.setRefreshing(false);
                }
            }, getActivity());
        }
    }
}
