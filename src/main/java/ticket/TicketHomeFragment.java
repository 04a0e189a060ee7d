/*
 * Shows the support home list. onViewCreated binds the views, wraps items in a MultiViewAdapter
 * with a CallbackHolder bound to this fragment, and starts loadTicketPage; swipe-to-refresh goes
 * through a GenericCallback built with this fragment and 9. loadTicketPage sends a getFaqs request
 * after setting the loading flag, so a second call while the flag is set does nothing. The
 * ResponseCallback used here is the one imported from app.screens, which shadows the class of the
 * same name in this package.
 */
package ticket;

import app.follow.callback.SwipeRefreshAppBarListener;
import app.screens.ResponseCallback;

import app.callbacks.AppUtils;

import app.ui.FaqRepository;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

import app.ui.lists.MultiViewAdapter;

import app.search.CallbackHolder;
import app.search.GenericCallback;

import app.data.util.AppDataUtils;

import app.ui.GlideImageLoader;

import net.welretro.android.R;
import net.welretro.android.activities.TicketActivity;
import net.welretro.android.struct.entities.TicketPage;

import net.welretro.android.webservice.ApiClient;

public class TicketHomeFragment extends Fragment
{
    public FragmentActivity activity;
    public View rootView;
    public FaqRepository viewModel;
    public CollapsingToolbarLayout toolbarLayout;
    public MultiViewAdapter adapter;
    public RecyclerView recyclerView;
    public ShimmerFrameLayout shimmerLayout;
    public AppBarLayout appBar;
    public SwipeRefreshLayout swipeRefresh;
    public CardView cardView;

    public final ArrayList<Object> items = new ArrayList<>();
    /**
     * loadTicketPage sets this when a request goes out, and while it is true further calls return
     * at once.
     */
    public boolean loading = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ticket_home, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        viewModel = FaqRepository.getInstance();
        recyclerView = view.findViewById(R.id.rv_ticket_browser);
        appBar = view.findViewById(R.id.ticket_app_bar);
        shimmerLayout = view.findViewById(R.id.shimmer_ticket);
        swipeRefresh = view.findViewById(R.id.swipe_ticket);
        toolbarLayout = view.findViewById(R.id.collapsing_ticket_browser);
        cardView = view.findViewById(R.id.cv_ticket_background);
        // the host must be a TicketActivity
        ((TicketActivity) activity).getClass();
        String title = AppUtils.getLocalizedString(R.string.support);
        AppUtils.bindRecordHeader(activity, getView(), title);
        // Fragment fields outlive the view, so a view created again for the same fragment would
        // otherwise keep the old entries.
        items.clear();
        adapter = new MultiViewAdapter(items, activity, "fragment", new CallbackHolder(this, 8));
        J_2.r(recyclerView, 1);
        recyclerView.setAdapter(adapter);
        // The argument is true, so the first load shows the shimmer.
        loadTicketPage(true);
        appBar.addOnOffsetChangedListener(new SwipeRefreshAppBarListener(swipeRefresh));
        swipeRefresh.setOnRefreshListener(new GenericCallback(this, 9));
        FragmentActivity activity = this.activity;
        View root = getView();
        ImageView topIconView = root.findViewById(R.id.image_ticket_top_icon);
        TextView firstTextView = root.findViewById(R.id.text_ticket_titles_first);
        TextView secondTextView = root.findViewById(R.id.text_ticket_titles_second);
        ImageView topImageView = root.findViewById(R.id.image_ticket_top_image);
        TicketPage page = AppDataUtils.getTicketPage();
        // A missing ticket page leaves the header at its layout defaults, and blank image URLs are
        // not loaded.
        if (page != null)
        {
            AppUtils.setTextWithColor(firstTextView, page.getTicketPageFirstText(), page.getTicketPageFirstColor());
            AppUtils.setTextWithColor(secondTextView, page.getTicketPageSecondText(), page.getTicketPageSecondColor());
            if (AppUtils.isNotBlank(page.getTicketPageTopIcon()))
                GlideImageLoader.loadImage(activity, page.getTicketPageTopIcon(), topIconView, null);
            if (AppUtils.isNotBlank(page.getTicketPageTopImage()))
                GlideImageLoader.loadImage(activity, page.getTicketPageTopImage(), topImageView, null);
        }
        io.sentry.config.UiHelpers.sizeRoundCard(cardView, 3.6f);
    }

    /**
     * append only decides whether the shimmer is shown; the request is the same either way. The
     * callback is constructed with this fragment and 23.
     */
    public final void loadTicketPage(boolean append) {
        if (!loading)
        {
            loading = true;
            if (append)
            {
                AppUtils.showShimmer(rootView, shimmerLayout);
            }
            AppUtils.enqueueIfOnline(ApiClient.getApiService().getFaqs(), new ResponseCallback(this, 23), activity);
        }
    }
}
