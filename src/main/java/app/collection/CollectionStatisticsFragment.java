/*
 * Shows statistics for the user collection passed in the arguments under "userCollection".
 * onViewCreated finds the views and wires a MultiTypeAdapter2 over the statistics list, then
 * builds the statistics request. It draws any cached response for that request at once through
 * applyStatistics and sends the request in both cases. noStatisticsDrawn records whether anything
 * was drawn before the reply and decides whether the loader animation shows. applyStatistics is
 * static, takes the fragment explicitly and writes to its views, so onViewCreated must have run
 * before any call to it.
 */
package app.collection;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.GlideImageLoader;

import app.callbacks.AppUtils;
import app.screens.ResponseCallback;
import app.callbacks2.CallbackDispatcher;
import app.ui.lists.MultiTypeAdapter2;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.GetUserCollectionStatisticsResponse;
import net.welretro.android.struct.Statistic;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.struct.UserCollectionStatistic;

import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

public class CollectionStatisticsFragment extends Fragment {

    public View rootView;
    public TextView updatedDaysText;
    public TextView titleText;
    public LinearLayout updatedDaysLayout;
    public ImageView backgroundView;
    public ImageView coverImage;
    public CardView cardView;
    public LinearLayout statisticsLayout;
    /**
     * The same instance as statisticsAdapter.items, so applyStatistics edits it in place and then
     * notifies the adapter.
     */
    public final ArrayList statistics = new ArrayList<>();
    public MultiTypeAdapter2 statisticsAdapter;
    public RecyclerView recyclerView;
    public FragmentActivity activity;
    /**
     * True until a cached response has been drawn, and passed to the loader toggle.
     */
    public boolean noStatisticsDrawn;
    public Action premiumAction;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collection_statistics, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();

        AppUtils.bindRecordHeader(activity, view, AppUtils.getLocalizedString(R.string.insights));

        updatedDaysText = rootView.findViewById(R.id.updatedDaysText);
        titleText = rootView.findViewById(R.id.titleText);
        updatedDaysLayout = rootView.findViewById(R.id.updatedDaysLayout);
        backgroundView = rootView.findViewById(R.id.backgroundView);
        coverImage = rootView.findViewById(R.id.coverImage);
        cardView = rootView.findViewById(R.id.cardView);
        statisticsLayout = rootView.findViewById(R.id.statisticsLayout);
        recyclerView = rootView.findViewById(R.id.statisticsRecyclerView);

        CallbackDispatcher dispatcher = new CallbackDispatcher(this, 17);
        statisticsAdapter = new MultiTypeAdapter2(8);
        // The adapter is given the fragment's own list by reference, so the later clear and addAll
        // are exactly what it shows.
        statisticsAdapter.items = statistics;
        statisticsAdapter.listener = dispatcher;

        J_2.r(recyclerView, RecyclerView.VERTICAL);
        recyclerView.setAdapter(statisticsAdapter);

        io.sentry.config.UiHelpers.sizeSquare(cardView, 2.0F);

        // This local shadows the cardView field. Only the header card gets the theme background,
        // and the field still points at R.id.cardView.
        CardView cardView = view.findViewById(R.id.headerCardView);
        cardView.setCardBackgroundColor(AppUtils.getColorRes(R.color.md_theme_background));

        // Set before the cache check, so a miss leaves it true.
        noStatisticsDrawn = true;

        Bundle args = getArguments();
        UserCollection userCollection = null;
        if (args != null) {
            userCollection = args.getParcelable("userCollection");
        }

        // The one Call object is used first as the input to the cache lookup and is then enqueued,
        // so both work on the same request.
        Call<ApiResponse<GetUserCollectionStatisticsResponse>> call = ApiClient.getApiService()
                .getUserCollectionStatistics(userCollection.getId());

        // Show the cached response first, if there is one
        String key = J_2.p(call);
        // A null key or a null cached object both mean nothing is drawn, and the flag stays true.
        if (key != null) {
            Object cached = J_2.k(GetUserCollectionStatisticsResponse.class, key);
            if (cached != null) {
                noStatisticsDrawn = false;
                applyStatistics(this, (GetUserCollectionStatisticsResponse) cached);
            }
        }

        // Runs after the cache check so the toggle gets the final flag; for example, a cache hit
        // passes false.
        AppUtils.toggleSecondLottieLoader(rootView, noStatisticsDrawn);

        // Sent on both paths, after a cache hit as well as after a miss.
        AppUtils.enqueueIfOnline(call, new ResponseCallback(this, 17), activity);
    }

    public static void applyStatistics(CollectionStatisticsFragment fragment,
                                       GetUserCollectionStatisticsResponse response) {
        UserCollectionStatistic userCollectionStatistic = response.getUserCollectionStatistic();

        // A null statistic only hides the statistics section and leaves the title, the cover and
        // the other views as they were.
        if (userCollectionStatistic != null) {
            fragment.titleText.setText(userCollectionStatistic.getTitle());

            GlideImageLoader.loadImage(fragment.activity,
                    userCollectionStatistic.getImageLarge(),
                    fragment.coverImage, null);

            // Kept on the fragment and not read again in this method.
            fragment.premiumAction = userCollectionStatistic.getPremiumAppAction();

            String updatedDaysText = userCollectionStatistic.getUpdatedDaysText();

            // Blank text hides the whole row instead of showing an empty label.
            if (AppUtils.isNotBlank(updatedDaysText)) {
                fragment.updatedDaysLayout.setVisibility(View.VISIBLE);
                fragment.updatedDaysText.setText(updatedDaysText);
            } else {
                fragment.updatedDaysLayout.setVisibility(View.GONE);
            }

            ArrayList<Statistic> statistics1 = userCollectionStatistic.getStatistics();
            // When the check fails, the list keeps its earlier rows and only the section is
            // hidden. Rows are replaced only when new statistics arrive.
            if (AppUtils.isNotEmpty(statistics1)) {
                fragment.statistics.clear();
                fragment.statistics.addAll(statistics1);
                fragment.statisticsAdapter.notifyDataSetChanged();
                fragment.statisticsLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.statisticsLayout.setVisibility(View.GONE);
            }

            ImageView backgroundView = fragment.backgroundView;

            UserCollection uc = null;
            // The background color comes from the argument collection, not from the response.
            Bundle args = fragment.getArguments();
            if (args != null) {
                uc = args.getParcelable("userCollection");
            }

            String backgroundColor = uc.getBackgroundColor();

            if (backgroundView != null) {
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException on other text. A blank value leaves the background
                // unchanged.
                if (AppUtils.isNotBlank(backgroundColor)) {
                    backgroundView.setBackgroundColor(Color.parseColor(backgroundColor));
                }
            }
        } else {
            fragment.statisticsLayout.setVisibility(View.GONE);
        }
    }
}
