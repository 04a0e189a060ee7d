/*
 * Shows the user's support tickets one page at a time. loadTickets requests a page and hands the
 * response to ResponseCallback in mode 0, which fills items, switches between the empty views and
 * the list, and clears loading and the spinners. Swipe-to-refresh and the adapter each get a
 * TicketRefreshCallback, which reloads page 0 with the old list dropped, and a
 * PagingScrollListener built with this fragment and 2 is added for scrolling. The floating button
 * swaps in TicketHomeFragment.
 */
package ticket;

import app.search.PagingScrollListener;

import app.dialogs.UserPreferences;

import app.callbacks.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

import app.ui.lists.MultiTypeAdapter2;

import net.welretro.android.R;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.GetTicketListResponse;
import net.welretro.android.struct.entities.TicketPage;

import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

import app.search.CallbackHolder;

import app.data.util.AppDataUtils;

import app.ui.GlideImageLoader;

public class TicketListFragment extends Fragment implements View.OnClickListener
{
    public FragmentActivity activity;
    public UserPreferences session;
    public View rootView;
    public AppBarLayout appBar;
    public CollapsingToolbarLayout toolbarLayout;
    public LinearLayout emptyLayout;
    public MultiTypeAdapter2 adapter;
    public RecyclerView recyclerView;
    public LinearLayout fabButton;
    public TextView emptyText;
    public ShimmerFrameLayout shimmerLayout;
    public SwipeRefreshLayout swipeRefresh;
    public CardView cardView;
    public ActivityResultLauncher ticketLauncher;

    public final ArrayList<Object> items = new ArrayList<>();
    /**
     * Holds the isEnd() flag of the last ticket page, written by ResponseCallback.
     */
    public boolean pendingRefresh = false;
    /**
     * True while a ticket request is in flight. ResponseCallback clears it on success and on a
     * message.
     */
    public boolean loading = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ticket_list, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        session = new UserPreferences();
        appBar = view.findViewById(R.id.ticket_app_bar);
        toolbarLayout = view.findViewById(R.id.collapsing_ticket);
        emptyLayout = view.findViewById(R.id.ll_ticket_empty);
        emptyText = view.findViewById(R.id.text_ticket_empty);
        swipeRefresh = view.findViewById(R.id.swipe_ticket);
        shimmerLayout = view.findViewById(R.id.shimmer_ticket);
        recyclerView = view.findViewById(R.id.rv_ticket);
        fabButton = view.findViewById(R.id.fab_ticket);
        cardView = view.findViewById(R.id.cv_ticket_background);
        fabButton.setOnClickListener(this);
        // Logged-in users see the my-requests title, and everyone else sees the ticket titles
        // hint.
        String title = session.isLoggedIn() ? AppUtils.getLocalizedString(R.string.my_requests) : AppUtils.getLocalizedString(R.string.ticket_titles_hint);
        AppUtils.bindRecordHeader(activity, null, title);
        TicketRefreshCallback refreshCallback = new TicketRefreshCallback(this);
        MultiTypeAdapter2 ticketAdapter = new MultiTypeAdapter2(15);
        ticketAdapter.items = items;
        // The adapter gets its own TicketRefreshCallback, a separate instance from the one given
        // to the swipe layout.
        ticketAdapter.listener = refreshCallback;
        adapter = ticketAdapter;
        J_2.r(recyclerView, 1);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PagingScrollListener(this, 2));
        AppUtils.bindAppBarRefresh(appBar, swipeRefresh);
        // Both empty views start hidden, and the first response decides which one shows.
        emptyLayout.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        swipeRefresh.setOnRefreshListener(new TicketRefreshCallback(this));
        // The first load asks for page 0 with the shimmer and with invalidateCache false, so the
        // callback adds to items without clearing it; items is still empty at this point.
        loadTickets(0, true, false, false);
        FragmentActivity activity = this.activity;
        View root = rootView;
        ImageView topIconView = root.findViewById(R.id.image_ticket_top_icon);
        TextView firstTextView = root.findViewById(R.id.text_ticket_titles_first);
        TextView secondTextView = root.findViewById(R.id.text_ticket_titles_second);
        ImageView topImageView = root.findViewById(R.id.image_ticket_top_image);
        TicketPage page = AppDataUtils.getTicketPage();
        if (page != null)
        {
            AppUtils.setTextWithColor(firstTextView, page.getTicketPageFirstText(), page.getTicketPageFirstColor());
            AppUtils.setTextWithColor(secondTextView, page.getTicketPageSecondText(), page.getTicketPageSecondColor());
            if (AppUtils.isNotBlank(page.getTicketPageTopIcon()))
                GlideImageLoader.loadImage(activity, page.getTicketPageTopIcon(), topIconView, null);
            if (AppUtils.isNotBlank(page.getTicketPageTopImage()))
                GlideImageLoader.loadImage(activity, page.getTicketPageTopImage(), topImageView, null);
        }
        // registerForActivityResult must run before the fragment is started, and onViewCreated
        // comes before that. Moving it later, for example into a click handler, throws
        // IllegalStateException.
        ticketLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackHolder(this, 10));
        io.sentry.config.UiHelpers.sizeRoundCard(cardView, 3.6f);
    }

    /**
     * firstLoad chooses the shimmer over the progress bar, and appendMode sets whether the
     * progress bar shows on later loads. invalidateCache becomes the callback's append flag, which
     * empties items before the page is added.
     */
    public final void loadTickets(int page, boolean firstLoad, boolean appendMode, boolean invalidateCache) {
        // The call is built before the loading check, so a call made while loading is true is
        // dropped without being enqueued.
        Call<ApiResponse<GetTicketListResponse>> call = ApiClient.getApiService().getTicketList(page);
        if (!loading)
        {
            loading = true;
            if (firstLoad) {
                AppUtils.showShimmer(rootView, shimmerLayout);
                // On a first load the shimmer takes the place of the progress bar, so progress is
                // turned off.
                AppUtils.setProgressVisible(rootView, false);
            }
            else {
                AppUtils.setProgressVisible(rootView, appendMode);
            }
            AppUtils.enqueueIfOnline(call, new ResponseCallback(this, invalidateCache, 0), getActivity());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.fab_ticket:
                // open the ticket home page
                FragmentActivity activity = this.activity;
                // Replaces the content of mainFrame with a new TicketHomeFragment.
                AppUtils.replaceFragment(R.id.mainFrame, null, new TicketHomeFragment(), false, activity.getSupportFragmentManager(), true);
                break;
        }
    }
}
