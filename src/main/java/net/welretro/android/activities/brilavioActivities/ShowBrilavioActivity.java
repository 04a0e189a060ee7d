/*
 * Shows one brilavio in a vertical list and forwards the item's actions. onCreate takes the active
 * child fragment manager of the main activity and sets up the adapter over meloposts. It then
 * requests the brilavio by the id in the intent, fills the list at once from a stored copy of that
 * response if one exists, and sends the request with a SplashDialogTask bound to this activity.
 * Profile and hashtag taps close this screen and open their target through that fragment manager.
 * Votes and selection go to the ActionCommand, and share starts ShareBrilavioActivity.
 */
package net.welretro.android.activities.brilavioActivities;

import app.callbacks.AppUtils;

import app.player.AboutUsLoader;

import app.ui.SplashDialogTask;

import app.commands.ActionCommand;

import android.content.Intent;
import android.os.Bundle;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.d;
import com.google.android.material.datepicker.KindActionListener;

import java.util.ArrayList;

import app.ui.lists.ElementAdapter;

import app.ui.adapter.BrilavioActionListener;
import app.ui.adapter.BrilavioViewHolder;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.Hashtag;
import net.welretro.android.struct.Brilavio;
import net.welretro.android.struct.ShowBrilavioResponse;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

import app.ui.FragmentNavigator;

import app.ui2.FragmentNav;

public class ShowBrilavioActivity extends
        BaseActivity implements
        BrilavioActionListener {

    public static final int DEFAULT_POSITION;

    public RecyclerView recyclerView;

    public ElementAdapter brilavioAdapter;

    /**
     * This is the same list the adapter was built over. setBrilavioList replaces its contents with
     * a single brilavio.
     */
    public final ArrayList meloposts = new ArrayList();

    /**
     * Cleared in onCreate when a stored response is found. Its value then decides what is passed
     * to toggleSecondLottieLoader.
     */
    public boolean loading = true;

    public ActionCommand presenter;

    public FragmentManager fragmentManager;

    static {
        DEFAULT_POSITION = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_brilavio_show;
    }


    /**
     * Replaces the whole list with the single brilavio and refreshes the adapter. A null brilavio
     * or an activity that is no longer alive leaves the list unchanged.
     */
    public static void setBrilavioList(ShowBrilavioActivity activity, Brilavio brilavio) {

        ArrayList meloposts = activity.meloposts;

        // The check uses the activity's own activity field. When it fails, the list is not changed
        // and the adapter is not refreshed.
        if (AppUtils.isActivityAlive(activity.activity)) {
            if (brilavio != null) {
                meloposts.clear();
                meloposts.add(brilavio);
                activity.brilavioAdapter.refresh();
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Taken from the main activity rather than this one, so openProfile and openHashtags place
        // their fragments there after goBack has closed this screen.
        fragmentManager = FragmentNav
                .getActiveChildManager(
                        MyApplication.instance.mainActivity.getSupportFragmentManager()
                );

        AppUtils.bindLogoHeader(activity, AppUtils.getRootView2(activity));


        recyclerView = findViewById(R.id.box_list);

        presenter = new ActionCommand(activity, new KindActionListener(9), 15, false);
        // The adapter is built over meloposts itself, so setBrilavioList only has to change the
        // list and call refresh.
        brilavioAdapter = new ElementAdapter(activity, "vertical_brilavio_without_background", meloposts, this);


        J_2.r(recyclerView, 1);

        recyclerView.setAdapter(brilavioAdapter);


        // A missing "brilavioId" extra falls back to id 0.
        Call<ApiResponse<ShowBrilavioResponse>> call = ApiClient.getApiService()
                .showBrilavio(getIntent().getIntExtra("brilavioId", 0));


        // Show a previously stored response for this call, if there is one
        String json = J_2.p(call);

        // A usable stored response clears loading and fills the list before the network call is
        // sent, so the loader below is not turned on. A stored response with a null brilavio still
        // clears loading but leaves the list empty.
        if (json != null) {
            Object responseApiResponse = J_2
                    .k(
                            ShowBrilavioResponse.class,
                            json
                    );
            if (responseApiResponse != null) {
                ShowBrilavioResponse response = (ShowBrilavioResponse) responseApiResponse;

                loading = false;
                setBrilavioList(this, response.getBrilavio());
            }
        }


        // loading is still true here only when no stored response was found.
        AppUtils.toggleSecondLottieLoader(AppUtils.getRootView2(activity), loading);

        AppUtils.enqueueIfOnline(call, new SplashDialogTask(this, 20), activity);
    }

    @Override
    public final void onFavorite(int position, ArrayList box) {

        d.Q0(this, AboutUsLoader.toTracks(box), position,null, null, true);
    }

    @Override
    public final void onPlay(Brilavio brilavio) {
        // goBack runs first, and the profile then opens in the main activity's fragment manager. A
        // brilavio without a social profile throws here.
        ShowBrilavioActivity.this.goBack();
        FragmentNavigator.openProfile(fragmentManager, brilavio.getSocialProfile().getToken());
    }

    @Override
    public final void onItemsChanged(int itemPosition, ArrayList hashtags) {
        // goBack runs first. The tapped hashtag is then marked selected inside the same list that
        // is handed to openHashtags, so itemPosition must be a valid index of hashtags.
        ShowBrilavioActivity.this.goBack();


        ((Hashtag) hashtags.get(itemPosition)).setSelected(true);
        FragmentNavigator.openHashtags(fragmentManager, hashtags);
    }

    @Override
    public final void onDownvote(BrilavioViewHolder holder, Brilavio chartBrilavio) {
        presenter.downvote(holder, chartBrilavio);
    }


    @Override
    public final void setSelectedState(Brilavio chartBrilavio, int state, boolean liked) {
        // No view holder is available here, so null is passed in its place.
        presenter.setSelectedState(null, chartBrilavio, state, liked);
    }


    @Override
    public final void onUpvote(BrilavioViewHolder holder, Brilavio chartBrilavio) {
        presenter.upvote(holder, chartBrilavio);
    }

    @Override
    public final void onReport(Brilavio box) {

    }

    /**
     * Starts the share screen from the context held by the presenter, which is the activity given
     * to ActionCommand in onCreate. The brilavio is passed as the "brilavio" extra that
     * ShareBrilavioActivity requires.
     */
    @Override
    public final void onShare(Brilavio chartBrilavio) {
        ((FragmentActivity) presenter.context).startActivity(
                new Intent(
                        ((FragmentActivity) this.presenter.context),
                        ShareBrilavioActivity.class
                ).putExtra("brilavio", chartBrilavio)
        );
    }

}
