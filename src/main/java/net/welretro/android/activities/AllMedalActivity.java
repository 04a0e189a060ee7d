/*
 * Lists the medals of a social profile. onCreate builds the adapter over the medals list and
 * requests medals for the intent's socialProfileToken extra, or the current user's social token
 * when that extra is absent. If a stored copy of that call's response parses, it fills the list at
 * once and the loader stays hidden. The network call is always enqueued with SplashDialogTask code
 * 9, whose result reaches updateMedals.
 */
package net.welretro.android.activities;

import app.callbacks.AppUtils;

import app.ui.SplashDialogTask;

import app.ui.lists.MultiTypeAdapter;

import android.os.Bundle;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.MedalListResponse;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

public class AllMedalActivity extends BaseActivity {
    public RecyclerView medalList;
    public MultiTypeAdapter medalAdapter;
    public final ArrayList medals = new ArrayList();
    public boolean showLoading = true;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        medalList = findViewById(R.id.medal_list);
        AppUtils.bindRecordHeader(this, null, getString(R.string.get_medal));
        medalAdapter = new MultiTypeAdapter(activity, medals, 13, null);
        J_2.r(this.medalList, 1);
        medalList.setAdapter(this.medalAdapter);
        Call<ApiResponse<MedalListResponse>> medalCall = ApiClient.getApiService()
                .getMedals(getIntent().getStringExtra("socialProfileToken") != null ? getIntent().getStringExtra("socialProfileToken") : AppUtils.getCurrentUser().getSocialToken());
        String str = J_2.p(medalCall);
        if (str != null) {
            MedalListResponse response2 = (MedalListResponse) J_2.k(MedalListResponse.class, str);
            if (response2 != null) {
                this.showLoading = false;
                updateMedals(this, response2);
            }
        }
        AppUtils.toggleSecondLottieLoader(AppUtils.getRootView2(activity), showLoading);
        SplashDialogTask task = new SplashDialogTask(this, 9);
        AppUtils.enqueueIfOnline(medalCall, task, activity);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_all_medal;
    }

    /**
     * Replaces the list contents rather than appending, so the stored response and the later
     * network response do not duplicate entries. A null response leaves the list unchanged.
     */
    public static void updateMedals(AllMedalActivity activity, MedalListResponse response) {
        ArrayList medals = activity.medals;
        if (response == null) return;

        medals.clear();
        medals.addAll(response.getMedals());
        activity.medalAdapter.notifyDataSetChanged();
    }
}
