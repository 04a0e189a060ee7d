/*
 * Lists support categories fetched from the API so the user can pick one when opening a ticket. On
 * view creation it wires the views, binds a BottomSheetAdapter to the categories list and starts
 * the first load with the shimmer placeholder; pull-to-refresh reloads without it. The loading
 * flag keeps requests in loadFaqs from overlapping and is reset on every completion path.
 * AppBarOffsetListener and CategoryClickListener reach back into this fragment's public fields.
 */
package app.ticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Response;
import app.ui.CurrentSelection;
import app.ui.TicketViewHolder;

import network.ApiCallback;
import network.ApiClient;
import network.ApiResponse;

import net.welretro.android.R;
import net.welretro.android.struct.FaqCategoriesResponse;
import net.welretro.android.struct.SupportCategory;

import ticket.BottomSheetAdapter;

public class TicketCategoryFragment extends Fragment {

    private static final int DEFAULT_POSITION = 0;

    public FragmentActivity activity;
    public CurrentSelection session;

    public RecyclerView recycler;
    public ShimmerFrameLayout shimmer;
    public SwipeRefreshLayout swipeRefresh;
    public CardView headerCard;
    public CollapsingToolbarLayout toolbarLayout;
    public AppBarLayout appBar;

    public BottomSheetAdapter adapter;
    public final ArrayList<SupportCategory> categories = new ArrayList<>();

    public View rootView;
    public boolean loading = false;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.fragment_ticket_category, container, false);

        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        session = CurrentSelection.getInstance();

        recycler = view.findViewById(R.id.rec_ticketCategory);
        appBar = view.findViewById(R.id.appbar);
        shimmer = view.findViewById(R.id.shimmer);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        toolbarLayout = view.findViewById(R.id.collapsing_ToolbarLayout);
        headerCard = view.findViewById(R.id.crd_headerImage);

        String title = AppUtils.getStringRes(R.string.addTicket);
        AppUtils.setupToolbar(activity, getView(), title, DEFAULT_POSITION, true);

        // The field outlives the view, so clearing it keeps a recreated view from starting with
        // entries from an earlier load.
        categories.clear();
        adapter = new BottomSheetAdapter(categories, activity, "fragment", new CategoryClickListener(this));
        androidx.datastore.preferences.protobuf.J_2.r(recycler, 1);
        recycler.setAdapter(adapter);

        // The first load shows the shimmer; refresh loads pass false because the swipe spinner
        // already shows progress.
        loadFaqs(true);

        // Registered after swipeRefresh is looked up, because the listener toggles it on every
        // offset change.
        appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));

        swipeRefresh.setOnRefreshListener(() -> loadFaqs(false));

        new TicketViewHolder(activity, getView()).bindTicket();

        ScreenSizer.sizeCard(headerCard, 3.6f);

    }

    public final void loadFaqs(boolean showShimmer) {

        // A call made while a request is pending is dropped, so a swipe during the initial load
        // starts nothing new; its spinner stops when the pending request completes.
        if (loading) return;

        loading = true;

        if(showShimmer)
            AppUtils.showShimmer(rootView, shimmer);

        ApiCallback<ApiResponse<FaqCategoriesResponse>> callback = new ApiCallback<ApiResponse<FaqCategoriesResponse>>() {
            @Override
            public void showError(String output) {

                // The error path clears the guard and both indicators but keeps the current list.
                loading = false;

                AppUtils.hideShimmer(rootView, shimmer);

                swipeRefresh.setRefreshing(false);

            }

            @Override
            public void handleSuccess(
                    Call<ApiResponse<FaqCategoriesResponse>> apiCall,
                    Response<ApiResponse<FaqCategoriesResponse>> response) {

                setLoading(false);

                FaqCategoriesResponse result = response.body().getResult();

                // A response without a result is handled like an error: the indicators stop and
                // the existing categories stay.
                if(result == null) {
                    loading = false;
                    AppUtils.hideShimmer(rootView, shimmer);
                    swipeRefresh.setRefreshing(false);
                    return;
                }

                // Stores the whole response in the session before the list is rebuilt.
                session.catalog = result;

                // Replaced in place because categories is the list the adapter was built with.
                categories.clear();
                categories.addAll(result.getFaqCategories());

                adapter.notifyChanged();

                // Passes true only when the fetched list is empty.
                AppUtils.setScrollFlags(categories.size() == 0, toolbarLayout);

                loading = false;

                AppUtils.hideShimmer(rootView, shimmer);

                swipeRefresh.setRefreshing(false);
            }
        };

        AppUtils.executeRequest(ApiClient.getApi().getFaqs(), callback, activity);
    }
}
