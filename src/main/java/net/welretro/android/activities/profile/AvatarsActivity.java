/*
 * Builds a four-column grid of avatars. onCreate fills a 32-cell placeholder grid, wires an
 * adapter to the shared avatars list, then looks for a cached response stored under the URL string
 * of the avatars request. When that cache gives a response, the list is filled at once and the
 * shimmer stays hidden; otherwise the shimmer is shown. The network request is enqueued in both
 * cases with an AvatarsCallback bound to this activity, and fillListIfNotEmpty swaps in a
 * response's avatars.
 */
package net.welretro.android.activities.profile;

import app.adapter.PlaceholderAdapter;
import app.callbacks.AppUtils;
import app.files.StorageUtils;
import app.dialogs.UserPreferences;
import app.profile.AvatarsCallback;
import app.ui.lists.MultiTypeAdapter3;

import android.os.Bundle;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.sentry.android.replay.util.TargetCallbackHolder;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.struct.GetAvatarsListResponse;
import net.welretro.android.webservice.ApiClient;

public class AvatarsActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public UserPreferences sessionStore;

    public MultiTypeAdapter3 adapter;
    public RecyclerView recyclerView;
    public ShimmerFrameLayout shimmerLayout;
    public boolean showShimmer = false;
    /**
     * The adapter's items point at this same list, so it must be changed in place;
     * fillListIfNotEmpty clears and refills it rather than replacing it.
     */
    public final ArrayList avatars = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.avatars_layout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new UserPreferences();
        recyclerView = findViewById(R.id.list);
        shimmerLayout = findViewById(R.id.shimmer_view_container);

        AppUtils.bindRecordHeader(activity, AppUtils.getRootView2(activity), AppUtils.getLocalizedString(R.string.avatars));

        // Placeholder grid shown while the avatars are loading
        RecyclerView shimmerList = AppUtils.getRootView2(activity).findViewById(R.id.rv_shimmer);
        PlaceholderAdapter placeholderAdapter = new PlaceholderAdapter(0);
        // 32 placeholder cells in a 4-column grid give 8 rows of shimmer.
        placeholderAdapter.count = 32;
        shimmerList.setLayoutManager(new GridLayoutManager(activity, 4));
        shimmerList.setAdapter(placeholderAdapter);

        TargetCallbackHolder itemCallback = new TargetCallbackHolder(this, 6);
        MultiTypeAdapter3 avatarsAdapter = new MultiTypeAdapter3(0);
        avatarsAdapter.items = avatars;
        avatarsAdapter.context = activity;
        avatarsAdapter.extra = itemCallback;
        adapter = avatarsAdapter;

        J_2.x(recyclerView, 4);
        recyclerView.setAdapter(adapter);

        // Starts true so the shimmer is shown unless the cache check below produces a usable
        // response.
        showShimmer = true;

        // Show a cached response first, if there is one
        String showRequest = StorageUtils.readRequest(ApiClient.getApiService().getAvatars().request().url().toString());
        if (showRequest != null) {
            Object payload = J_2.k(GetAvatarsListResponse.class, showRequest);
            // A null result leaves showShimmer true, so a cached string that yields nothing
            // behaves like having no cache.
            if (payload != null) {
                showShimmer = false;
                fillListIfNotEmpty(this, (GetAvatarsListResponse) payload);
            }
        }

        if (showShimmer) {
            AppUtils.showShimmer(AppUtils.getRootView2(activity), shimmerLayout);
        }

        AppUtils.enqueueIfOnline(ApiClient.getApiService().getAvatars(), new AvatarsCallback(this, 0), activity);
    }

  /**
   * Replaces the list with every avatar in the response and then notifies the adapter, so an empty
   * response leaves the grid empty.
   */
  public static void fillListIfNotEmpty(AvatarsActivity activity, GetAvatarsListResponse response) {
    activity.avatars.clear();
    activity.avatars.addAll(response.getAvatars());
    activity.adapter.notifyDataSetChanged();
  }

}
