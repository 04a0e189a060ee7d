/*
 * Builds the subscription plans screen from locally stored data first, then asks the API for
 * updates. onViewCreated binds the views and fills the plan grid, the feature list and the promo
 * banner pager from MusicSearchDatabase. It shows at most one of two coupon sections, based on the
 * planDiscountPromotion table, then starts a plans request that carries the stored checksums.
 * PlansCallback later writes fresh data into the same lists and calls back into
 * updateBannerVisibility and bindPlanBanner. Banner taps and the coupon button both send their
 * AppAction through planActionHandler.
 */
package app.plans;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.islamkhsh.CardSliderViewPager;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;

import com.google.gson.Gson;

import net.welretro.android.R;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.BannerStyle2;
import net.welretro.android.struct.CouponBanner;
import net.welretro.android.struct.FeatureFlag;
import net.welretro.android.struct.PlansResponse;
import net.welretro.android.struct.PromoBanner;
import net.welretro.android.struct.RemoteConfig;
import net.welretro.android.struct.SubscriptionPlan;

import app.dialogs.FragmentNavigator;
import app.dialogs.ScreenSizer;
import app.dialogs.UserPreferences;

import utils.AppUtils;

import retrofit2.Call;

import app.ui.GlideImageLoader;
import app.ui.adapters.AdvantageAdapter;
import app.ui.adapters.BannerAdapter;
import app.ui.adapters.PlanAdapter;

import app.util.TextViewUtils;

import androidx.core.content.ContextCompat;

import network.ApiClient;
import network.ApiResponse;

import database.MusicSearchDatabase;

import ui.blur.BlurController;
import ui.blur.RenderScriptBlur;

/**
 * Screen fragment that is the click listener for five of its own views; its state lives in public
 * fields that PlansCallback and BannerSelectListener read and write.
 */
public class PlanListFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    public ImageView discountImage;
    public LinearLayout couponCodeLayout;
    public TextView couponCopiedText;
    public LinearLayout yourCouponLayout;
    public LinearLayout discountForYouLayout;
    public ImageView discountForYouImage;
    public TextView discountButtonTitle;
    public TextView discountForYouText;
    public LinearLayout copyDiscountCodeLayout;
    public LinearLayout showMoreLayout;
    public LinearLayout lessMoreLayout;
    public FrameLayout blurRootLayout;
    public LinearLayout featureBannerLayout;
    public LinearLayout featureListLayout;
    public TextView discountCodeText;
    public CardSliderViewPager bannerPager;
    public ImageView closeButton;
    public TextView yourCouponActiveText;
    public BlurView blurView;
    public ImageView backgroundImage;
    public TextView advantageTitle;
    public TextView advantageDescription;
    public LinearLayout giftHeaderLayout;
    public PlanAdapter planAdapter;
    public RecyclerView planRecycler;
    public AdvantageAdapter advantagesAdapter;
    public BannerAdapter bannerAdapter;
    public RecyclerView advantagesRecycler;
    /**
     * Features shown in the advantages list; advantagesAdapter is built over this list, so the
     * list is changed in place and each change is followed by notifyDataSetChanged.
     */
    public final ArrayList<FeatureFlag> planItems = new ArrayList<>();
    /**
     * Subscription plans for the plan grid; planAdapter is built over this list, and PlansCallback
     * refills it.
     */
    public final ArrayList<SubscriptionPlan> advantages = new ArrayList<>();
    /**
     * Promo banners for the pager, loaded from the plansBanner key and replaced by PlansCallback.
     */
    public final ArrayList<PromoBanner> banners = new ArrayList<>();

    public FragmentActivity activity;
    public FragmentManager fragmentManager;
    public MusicSearchDatabase planStore;
    public UserPreferences subscriptionState;
    /**
     * Shared handler for AppAction targets; it is created near the end of onViewCreated, before
     * any click can reach it.
     */
    public PlanPagerAdapter planActionHandler;
    public FrameLayout moreLayout;

    /**
     * Reads every row of planDiscountPromotion into one CouponBanner, and each row overwrites the
     * previous row's fields, so the last row wins; returns null when the table is empty.
     */
    public static CouponBanner queryDiscountPromotion() {
        SQLiteDatabase db = AppUtils.getDatabase().getReadableDatabase();
        String query = " SELECT * FROM planDiscountPromotion";
        Cursor cursor = db.rawQuery(query, null);
        CouponBanner couponBanner = null;
        if (cursor.moveToFirst()) {
            couponBanner = new CouponBanner();
            do {
                couponBanner.setText(cursor.getString(cursor.getColumnIndex("text")));
                couponBanner.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                couponBanner.setCoupon(cursor.getString(cursor.getColumnIndex("coupon")));
                couponBanner.setBuyButtonTitle(cursor.getString(cursor.getColumnIndex("buyButtonTitle")));
                String appActionString = cursor.getString(cursor.getColumnIndex("appAction"));
                // The appAction column holds JSON that Gson turns into an AppAction; a null column
                // gives a null action, which the coupon button click checks for.
                AppAction appAction = new Gson().fromJson(appActionString, (AppAction.class));
                couponBanner.setAppAction(appAction);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return couponBanner;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; an id without a case does nothing.
        switch (view.getId()) {
            case R.id.img_close:
                activity.onBackPressed();
                break;
            case R.id.li_copyDiscountCode:
                // Swaps the code row for the copied message before copying; onViewCreated sets the
                // opposite state at start.
                setCouponCopiedVisible(false);
                // Trimming keeps surrounding whitespace out of the clipboard.
                String couponCode = discountCodeText.getText().toString().trim();
                AppUtils.copyToClipboard(activity, couponCode);
                break;
            case R.id.txt_buttonTitleForYou:
                // Reads the promotion again at click time instead of reusing the one shown in
                // onViewCreated, and does nothing when there is no row or no action.
                CouponBanner couponBanner = queryDiscountPromotion();
                if (couponBanner != null && couponBanner.getAppAction() != null) {
                    AppAction appAction = couponBanner.getAppAction();
                    PlanPagerAdapter actionHandler = planActionHandler;
                    // dataSource is set before openTarget is called, the same order
                    // BannerSelectListener uses.
                    actionHandler.dataSource = appAction;
                    actionHandler.openTarget(appAction.getTargetType());
                }
                break;
            case R.id.ll_showMore:
                // Shows every premium feature, including those not flagged to show on top, and
                // switches the toggle to its less state.
                planItems.clear();
                planItems.addAll(planStore.getPremiumFeatures());
                showMoreLayout.setVisibility(View.GONE);
                lessMoreLayout.setVisibility(View.VISIBLE);
                advantagesAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_lessMore:
                // Collapsing reuses refreshVisiblePlans, which also restores the show more toggle.
                refreshVisiblePlans();
                break;
        }
    }

    /**
     * Rebuilds planItems from the stored premium features and keeps only those with showOnTop set,
     * then resets the toggle to show more. Example: features A (top), B, C (top) give planItems A,
     * C.
     */
    public final void refreshVisiblePlans() {
        planItems.clear();
        for (FeatureFlag premiumFeature : planStore.getPremiumFeatures()) {
            if (premiumFeature.getShowOnTop())
                planItems.add(premiumFeature);
        }
        showMoreLayout.setVisibility(View.VISIBLE);
        lessMoreLayout.setVisibility(View.GONE);
        advantagesAdapter.notifyDataSetChanged();
    }

    /**
     * Only inflates and stores the root view; all binding waits for onViewCreated, which finds
     * every view through rootView.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_plan_list, container, false);
        return rootView;
    }

    /**
     * Lists are filled before their adapters are attached, and bindPlanBanner runs after banners
     * is filled. The network request starts last, after every view, adapter and handler that the
     * callback touches has been set.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // activity is stored once here; the listeners and PlansCallback read this field later.
        activity = getActivity();
        couponCopiedText = rootView.findViewById(R.id.txt_couponCodeHasCopied);
        featureListLayout = rootView.findViewById(R.id.li_featureList);
        couponCodeLayout = rootView.findViewById(R.id.li_couponCode);
        discountForYouImage = rootView.findViewById(R.id.img_discountForYou);
        discountButtonTitle = rootView.findViewById(R.id.txt_buttonTitleForYou);
        blurRootLayout = rootView.findViewById(R.id.frm_blurRoot);
        planRecycler = rootView.findViewById(R.id.rec_plan);
        advantagesRecycler = rootView.findViewById(R.id.rec_advantages);
        TextView toolbarTitle = rootView.findViewById(R.id.txt_toolbarTitle);
        advantageTitle = rootView.findViewById(R.id.txt_advantageTitle);
        advantageDescription = rootView.findViewById(R.id.txt_advantageDescription);
        ImageView menuIcon = rootView.findViewById(R.id.img_menu);
        discountForYouLayout = rootView.findViewById(R.id.ll_discountForYou);
        discountForYouText = rootView.findViewById(R.id.txt_discountForYou);
        bannerPager = rootView.findViewById(R.id.banner);
        closeButton = rootView.findViewById(R.id.img_close);
        blurView = rootView.findViewById(R.id.blurView);
        backgroundImage = rootView.findViewById(R.id.img_background);

        yourCouponLayout = rootView.findViewById(R.id.ll_yourCoupon);
        yourCouponActiveText = rootView.findViewById(R.id.txt_yourCouponActive);
        discountCodeText = rootView.findViewById(R.id.txt_discountCode);
        discountImage = rootView.findViewById(R.id.img_discount);
        copyDiscountCodeLayout = rootView.findViewById(R.id.li_copyDiscountCode);
        lessMoreLayout = rootView.findViewById(R.id.ll_lessMore);
        showMoreLayout = rootView.findViewById(R.id.ll_showMore);
        moreLayout = rootView.findViewById(R.id.frm_more);
        featureBannerLayout = rootView.findViewById(R.id.ll_featureBannerAndDiscount);
        giftHeaderLayout = rootView.findViewById(R.id.ll_giftSubscriptionHeader);


        // These five views send their clicks to onClick; the banner pager and the plan grid use
        // their own listeners.
        copyDiscountCodeLayout.setOnClickListener(this);
        discountButtonTitle.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        showMoreLayout.setOnClickListener(this);
        lessMoreLayout.setOnClickListener(this);

        planStore = new MusicSearchDatabase(activity);
        subscriptionState = new UserPreferences();
        FragmentNavigator.getOuterParentFragment(this).getChildFragmentManager();
        fragmentManager = activity.getSupportFragmentManager();
        // getArguments() is used without a null check, so the fragment needs an arguments bundle.
        // A gift subscription shows the gift header in place of the feature banner area.
        if (getArguments().getBoolean("isFromGiftSubscription")) {
            giftHeaderLayout.setVisibility(View.VISIBLE);
            featureBannerLayout.setVisibility(View.GONE);
        } else {
            giftHeaderLayout.setVisibility(View.GONE);
            featureBannerLayout.setVisibility(View.VISIBLE);
        }

        // Stored plans fill the grid first, so the screen has content before the network reply
        // arrives.
        ArrayList<SubscriptionPlan> plans = planStore.getNewPlans();
        advantages.clear();
        advantages.addAll(plans);

        ArrayList<PromoBanner> plansBanner = planStore.getBanners("plansBanner");
        banners.clear();
        banners.addAll(plansBanner);
        // The grid gets its two-column layout and its adapter only when stored plans exist.
        if (!planStore.getNewPlans().isEmpty()) {
            planAdapter = new PlanAdapter(advantages, activity, new PlanItemListener(this));
            planRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
            planRecycler.setAdapter(planAdapter);
        }
        // The features adapter is built over planItems, which stays empty unless
        // refreshVisiblePlans runs below.
        advantagesAdapter = new AdvantageAdapter(planItems);
        androidx.datastore.preferences.protobuf.J_2.r(advantagesRecycler, 1);
        advantagesRecycler.setAdapter(advantagesAdapter);
        final BannerStyle2 planDbSetting = planStore.getPlanSettings();
        // A null stored setting makes bindPlanBanner return without binding anything.
        bindPlanBanner(planDbSetting);
        if (planStore.isPremiumFeatureShown()) {
            // The feature list starts collapsed to the top features, with the stored title and
            // subtitle passed through setTextOrHide.
            refreshVisiblePlans();
            showMoreLayout.setVisibility(View.VISIBLE);
            lessMoreLayout.setVisibility(View.GONE);
            TextViewUtils.setTextOrHide(advantageTitle, planStore.getPremiumFeatureTitle());
            TextViewUtils.setTextOrHide(advantageDescription, planStore.getPremiumFeatureSubtitle());
            featureListLayout.setVisibility(View.VISIBLE);
        } else {
            featureListLayout.setVisibility(View.GONE);
        }

        // When subscriptionState.isForeign() is true, the plan grid is hidden; the other sections
        // stay as set above.
        if (subscriptionState.isForeign()) {
            planRecycler.setVisibility(View.GONE);
        } else {
            planRecycler.setVisibility(View.VISIBLE);
        }

        FragmentActivity windowBackground = activity;
        ViewGroup rootView = blurRootLayout;

        // The blur is built over blurRootLayout, and the activity is passed for RenderScriptBlur.
        setupBlur(windowBackground, rootView);

        // Both coupon sections start hidden, and a stored promotion then shows exactly one. A
        // non-blank coupon shows the code row; otherwise the discount offer appears with its buy
        // button.
        discountForYouLayout.setVisibility(View.GONE);
        yourCouponLayout.setVisibility(View.GONE);
        CouponBanner promotion = queryDiscountPromotion();
        if (promotion != null) {
            String coupon = promotion.getCoupon();
            if (AppUtils.isNotBlank(coupon)) {
                yourCouponLayout.setVisibility(View.VISIBLE);
                TextViewUtils.setTextOrHide(yourCouponActiveText, promotion.getText());
                TextViewUtils.setTextOrHide(discountCodeText, coupon);
                String icon = promotion.getIcon();
                if (AppUtils.isNotBlank(icon)) {
                    // An image load starts only for a non-blank icon.
                    GlideImageLoader.loadImage(activity, icon, discountImage, null);
                }
            } else {
                discountForYouLayout.setVisibility(View.VISIBLE);
                TextViewUtils.setTextOrHide(discountForYouText, promotion.getText());
                TextViewUtils.setTextOrHide(discountButtonTitle, promotion.getBuyButtonTitle());
                String icon = promotion.getIcon();
                if (AppUtils.isNotBlank(icon)) {
                    GlideImageLoader.loadImage(activity, icon, discountForYouImage, null);
                }
            }
        }
        planActionHandler = new PlanPagerAdapter(activity);
        // Starts with the coupon code visible and the copied message hidden.
        setCouponCopiedVisible(true);
        // Blur area visibility depends on banners and premium features, and both are loaded above.
        updateBannerVisibility();
        // Counts the features flagged for the top; when that equals the total, the collapsed view
        // already shows everything, so the more area is hidden. Example: 5 features with 5 flagged
        // hide it, 5 with 2 flagged show it, and no features at all (0 equals 0) hide it.
        int numberOfFeatures = 0;
        for (FeatureFlag premiumFeature : planStore.getPremiumFeatures()) {
            if (premiumFeature.getShowOnTop())
                numberOfFeatures++;
        }
        if (numberOfFeatures == planStore.getPremiumFeatures().size()) {
            moreLayout.setVisibility(View.GONE);
        } else {
            moreLayout.setVisibility(View.VISIBLE);
        }
        // The checksums stay null when no remote config is stored, and are sent as null.
        String plansChecksum = null;
        String planSettingChecksum = null;
        String plansBannerChecksum = null;
        RemoteConfig remoteConfig = planStore.getChecksum();
        if (remoteConfig != null) {
            plansChecksum = remoteConfig.getPlans();
            planSettingChecksum = remoteConfig.getPlanSettings();
            plansBannerChecksum = remoteConfig.getPlansBanner();

        }
        // The three stored checksums go with the request; PlansCallback applies each section that
        // comes back non-null and saves it with its new checksum.
        Call<ApiResponse<PlansResponse>> plans1 = ApiClient.getApi().getPlans(plansChecksum, plansBannerChecksum, planSettingChecksum);
        AppUtils.executeRequest(plans1, new PlansCallback(this), activity);
    }

    /**
     * Shows the blur area when there is at least one banner or premium features are shown, and
     * hides it only when both are absent; runs at start and again after PlansCallback replaces the
     * banners.
     */
    public final void updateBannerVisibility() {
        if (AppUtils.isListNotEmpty(banners) || planStore.isPremiumFeatureShown()) {
            blurRootLayout.setVisibility(View.VISIBLE);
        } else {
            blurRootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the settings' background image, builds a new BannerAdapter over the shared banners
     * list, then sizes or hides the pager. A null model binds nothing. It runs in onViewCreated
     * and again from PlansCallback with fresh settings.
     */
    public final void bindPlanBanner(BannerStyle2 model) {
        if (model == null) {
            return;
        }
        final PlanListFragment fragment = this;
        GlideImageLoader.loadImage(activity, model.getBackgroundImage(), backgroundImage, new GlideImageLoader.ImageLoadCallback() {

            @Override
            public final void onStart() {
            }

            @Override
            public final void onSuccess() {
                // Success and failure both set the background color to transparent once loading
                // ends.
                fragment.backgroundImage.setBackgroundColor(ContextCompat.getColor(fragment.activity, R.color.transparent));
            }

            @Override
            public final void onFailure() {
                fragment.backgroundImage.setBackgroundColor(ContextCompat.getColor(fragment.activity, R.color.transparent));
            }

            @Override
            public final void onFinish() {
            }
        });

        final float bannerHeightRelation = model.getBannerHeightRelation();
        // BannerSelectListener sends taps back to this fragment's action handler.
        bannerAdapter = new BannerAdapter(activity, model.getBannerPlaceholder(), banners, new BannerSelectListener(this));
        bannerPager.setAdapter(bannerAdapter);
        final ArrayList<PromoBanner> bannerListSize = banners;
        // The pager shows only when banners exist; a height relation of exactly 0 is replaced by 3
        // before sizing.
        if (AppUtils.isListNotEmpty(bannerListSize)) {
            bannerPager.setVisibility(View.VISIBLE);
            if (bannerHeightRelation != 0) {
                ScreenSizer.sizeViewHeight(bannerPager, 42, bannerHeightRelation);
            } else {
                ScreenSizer.sizeViewHeight(bannerPager, 42, 3);
            }
        } else {
            bannerPager.setVisibility(View.GONE);
        }
    }

    /**
     * Installs a new BlurController on blurView over the given root, using RenderScript blur at
     * radius 5 with automatic updates.
     */
    private void setupBlur(final FragmentActivity windowBackground, ViewGroup rootView) {
        BlurView blurView = this.blurView;
        BlurController blurController = new BlurController(blurView.e, blurView, rootView);
        // Replace the view's current controller with the new one
        blurView.d.destroy();
        blurView.d = blurController;
        blurController.blurAlgorithm = new RenderScriptBlur(windowBackground);
        blurController.blurRadius = 5f;
        blurController.setBlurAutoUpdate(true);
        blurController.isRootView = true;
    }

    /**
     * INVISIBLE keeps the hidden view's space, so the layout does not shift when the coupon row
     * and the copied message swap.
     */
    public final void setCouponCopiedVisible(boolean isCopyVisible) {
        if (isCopyVisible) {
            couponCodeLayout.setVisibility(View.VISIBLE);
            couponCopiedText.setVisibility(View.INVISIBLE);
        } else {
            couponCodeLayout.setVisibility(View.INVISIBLE);
            couponCopiedText.setVisibility(View.VISIBLE);
        }
    }
}
