/*
 * Builds the subscription plans screen from locally stored data, then asks the web service for
 * fresh plans. onViewCreated binds every view and fills the featured plan, banner and premium
 * feature lists. It then applies stored plan settings, shows a coupon or a buy-promotion block
 * from the stored discount promotion, and sends a plans request with the stored checksums. The
 * premiumFeatures list is shared with featureAdapter, so onClick and refreshTopFeatures change
 * what it shows by refilling that list in place and calling refresh. Because the fields are
 * assigned in onViewCreated, applySettings, onClick and refreshTopFeatures rely on it having run
 * first.
 */
package app.invoice;

import app.dialogs.UserPreferences;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.islamkhsh.CardSliderViewPager;

import app.ui2.FragmentNav;

import java.util.ArrayList;

import app.ui.lists.FeatureAdapter;
import app.ui.lists.MultiTypeAdapter3;
import app.ui.lists.BannerAdapter;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.entities.Checksum;
import net.welretro.android.struct.entities.PlanDiscountPromotion;
import net.welretro.android.struct.entities.PlanSettings;
import net.welretro.android.struct.entities.PremiumFeature;
import net.welretro.android.struct.entities.PremiumFeatureData;
import net.welretro.android.webservice.ApiClient;
import net.welretro.android.webservice.WelretroApiService;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.query.AppQueries;

import app.database.PlanDiscountDao;

import app.files.StorageUtils;

import app.screens.ResponseCallback;

import concurrent.DelegatingListener;

import app.data.util.AppDataUtils;

import com.bumptech.glide.d;

import app.ui.GlideImageLoader;

import io.sentry.config.UiHelpers;

import app.callbacks.AppUtils;

/**
 * All view and adapter fields stay null until onViewCreated assigns them.
 */
public class PlansFragment extends Fragment implements View.OnClickListener {
    public BaseActivity activity;
    public LinearLayout applyCouponButton;
    public BannerAdapter bannerAdapter;
    public CardSliderViewPager bannerSlider;
    public FrameLayout bannerFrame;
    public FrameLayout topFeaturesFrame;
    public View rootView;
    public ImageView couponIcon;
    public LinearLayout promoLayout;
    public LinearLayout contentLayout;
    public UserPreferences subscriptionHelper;
    public TextView buyButton;
    public ImageView closeButton;
    public ImageView backgroundImage;
    public ImageView promotionIcon;
    public LinearLayout couponLayout;
    public TextView couponText;
    public TextView promoText;
    public TextView promoTitle;
    public TextView headerTitle;
    public RecyclerView featuredList;
    public RecyclerView featureList;
    public MultiTypeAdapter3 featuredAdapter;
    public LinearLayout defaultSubscribeLayout;
    public LinearLayout giftLayout;
    public FeatureAdapter featureAdapter;
    public LinearLayout premiumBanner;
    public TextView premiumTitle;
    public TextView premiumSubtitle;
    public LinearLayout premiumLayout;
    public LinearLayout premiumHintLayout;
    /**
     * The same list object becomes featureAdapter.items, so it must be changed in place and never
     * replaced.
     */
    public final ArrayList premiumFeatures = new ArrayList();
    /**
     * Handed to MultiTypeAdapter3 when plans exist.
     */
    public final ArrayList featuredPlans = new ArrayList();
    /**
     * Handed to BannerAdapter in applySettings, so it has to be filled before that call.
     */
    public final ArrayList banners = new ArrayList();
    public FragmentManager fragmentManager;

    // Reads the stored discount promotion, if any, and parses its app action
    public static PlanDiscountPromotion loadPromotion() {
        // Runs the query synchronously on the calling thread through the DAO's Room database.
        PlanDiscountDao planDiscountDao = AppDatabase.getInstance(MyApplication.appContext).getPlanDiscountDao();
        // The query has no bind arguments, hence the count of 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM plan_discount_promotion", 0);
        RoomDatabase database = (RoomDatabase) planDiscountDao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        PlanDiscountPromotion planDiscountPromotion = null;
        try {
            // Each lookup throws if the column is missing, and the finally block still closes the
            // cursor.
            int columnIndexOrThrow = app.cursor.AppUtils.getColumnIndexOrThrow(cursor, "row_id");
            int columnIndexOrThrow2 = app.cursor.AppUtils.getColumnIndexOrThrow(cursor, "coupon");
            int columnIndexOrThrow3 = app.cursor.AppUtils.getColumnIndexOrThrow(cursor, "icon");
            int columnIndexOrThrow4 = app.cursor.AppUtils.getColumnIndexOrThrow(cursor, "text");
            int columnIndexOrThrow5 = app.cursor.AppUtils.getColumnIndexOrThrow(cursor, "buy_button_title");
            int columnIndexOrThrow6 = app.cursor.AppUtils.getColumnIndexOrThrow(cursor, "app_action_json");
            // Only the first row is read; an empty table leaves the result null.
            if (cursor.moveToFirst()) {
                PlanDiscountPromotion promotion = new PlanDiscountPromotion();
                promotion.setRowId(cursor.getInt(columnIndexOrThrow));
                // Nullable text columns are copied as null instead of calling getString on a null
                // value.
                promotion.setCoupon(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                promotion.setIcon(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                promotion.setText(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                promotion.setBuyButtonTitle(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                promotion.appActionJson = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                planDiscountPromotion = promotion;
            }
        } finally {
            // The cursor is closed and the pooled query released even when a column lookup throws.
            cursor.close();
            query.release();
        }
        // The JSON action is parsed only after the cursor is closed and only when a row was found.
        if (planDiscountPromotion != null) {
            planDiscountPromotion.setAppAction((Action) AppUtils.deserialize(Action.class, planDiscountPromotion.getAppActionJson()));
        }
        return planDiscountPromotion;
    }

    /**
     * With null settings nothing changes: the background is not loaded and no banner adapter is
     * created, so bannerAdapter keeps its old value.
     */
    public final void applySettings(@Nullable PlanSettings planSettings) {
        if (planSettings == null) {
            return;
        }
        // The BannerActions passed as the load callback paints the background color once the image
        // load finishes or is ready.
        GlideImageLoader.loadImage(this.activity, planSettings.getBackgroundImage(), this.backgroundImage, new GlideImageLoader.LoadCallbackBridge(new BannerActions(this)));
        float bannerHeightRelation = planSettings.getBannerHeightRelation();
        boolean isBannerPlaceholder = planSettings.isBannerPlaceholder();
        BannerActions bannerActions = new BannerActions(this);
        BaseActivity baseActivity = this.activity;
        ArrayList arrayList = this.banners;
        // The adapter receives the banners list itself, so it shows whatever onViewCreated loaded
        // before this call.
        BannerAdapter bannerAdapter = new BannerAdapter(baseActivity, isBannerPlaceholder, arrayList, bannerActions);
        this.bannerAdapter = bannerAdapter;
        this.bannerSlider.setAdapter(bannerAdapter);
        // The adapter is attached even when there are no banners, but the slider is then hidden.
        if (AppUtils.isNotEmpty(arrayList)) {
            this.bannerSlider.setVisibility(View.VISIBLE);
            // A relation of 0 means none was set, so the slider is sized with 3.0 instead; for
            // example, a relation of 2.5 is used as is, together with the margin value of 42.
            if (bannerHeightRelation != 0.0f) {
                UiHelpers.sizeHeightLessMargin(this.bannerSlider, 42, bannerHeightRelation);
                return;
            }
            UiHelpers.sizeHeightLessMargin(this.bannerSlider, 42, 3.0f);
            return;
        }
        this.bannerSlider.setVisibility(View.GONE);
    }

    /**
     * Passing true shows contentLayout and hides headerTitle, and false does the reverse;
     * onViewCreated ends with true, and the coupon click passes false.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            this.contentLayout.setVisibility(View.VISIBLE);
            this.headerTitle.setVisibility(View.INVISIBLE);
        } else {
            this.contentLayout.setVisibility(View.INVISIBLE);
            this.headerTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only the five views given this listener in onViewCreated reach this switch; any other id
        // is ignored.
        switch (view.getId()) {
            case R.id.btnApplyCoupon /* 2131362570 */:
                setLoading(false);
                // The coupon text is trimmed before being copied, so padding in the stored value
                // never reaches the clipboard.
                AppUtils.copyToClipboard(this.activity, this.couponText.getText().toString().trim());
                break;
            case R.id.btnBuyPromo /* 2131363388 */:
                // The promotion is read from the database again on each tap, and the tap does
                // nothing when there is no row or its action could not be parsed.
                PlanDiscountPromotion load = loadPromotion();
                if (load != null && load.getAppAction() != null) {
                    BaseActivity baseActivity = this.activity;
                    Action appAction = load.getAppAction();
                    Bundle arguments = getArguments();
                    AppUtils.openAction(baseActivity, appAction, "PLAN_LIST_DISCOUNT_PROMOTION", arguments != null ? arguments.getString("refId") : null);
                    break;
                }
                break;
            case R.id.btnCloseToolbar /* 2131362425 */:
                this.activity.goBack();
                break;
            // Tapping the top-features block swaps it for the hint block and shows the full
            // feature list; the hint block's tap reverses this through refreshTopFeatures.
            case R.id.premiumFeatures /* 2131362795 */:
                this.premiumFeatures.clear();
                this.premiumFeatures.addAll(StorageUtils.getPremiumFeatures());
                this.premiumLayout.setVisibility(View.GONE);
                this.premiumHintLayout.setVisibility(View.VISIBLE);
                this.featureAdapter.refresh();
                break;
            case R.id.btnOpeniTopFeatures /* 2131362721 */:
                refreshTopFeatures();
                break;
        }
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The view is not attached here because the fragment manager attaches it; it is kept in
        // rootView for the lookups in onViewCreated.
        View inflate = layoutInflater.inflate(R.layout.fragment_plans, viewGroup, false);
        this.rootView = inflate;
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        this.activity = (BaseActivity) getActivity();
        this.headerTitle = (TextView) this.rootView.findViewById(R.id.tvTitle);
        this.premiumBanner = (LinearLayout) this.rootView.findViewById(R.id.premiumBanner);
        this.contentLayout = (LinearLayout) this.rootView.findViewById(R.id.contentLayout);
        this.promotionIcon = (ImageView) this.rootView.findViewById(R.id.promotionIcon);
        this.buyButton = (TextView) this.rootView.findViewById(R.id.btnBuyPromo);
        this.bannerFrame = (FrameLayout) this.rootView.findViewById(R.id.bannerFrame);
        this.featuredList = (RecyclerView) this.rootView.findViewById(R.id.mainList);
        this.featureList = (RecyclerView) this.rootView.findViewById(R.id.featureList);
        TextView textView = (TextView) this.rootView.findViewById(2131363644);
        this.premiumTitle = (TextView) this.rootView.findViewById(R.id.premiumTitle);
        this.premiumSubtitle = (TextView) this.rootView.findViewById(R.id.premiumSubtitle);
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.premiumIcon);
        this.promoLayout = (LinearLayout) this.rootView.findViewById(R.id.promoLayout);
        this.promoTitle = (TextView) this.rootView.findViewById(R.id.promoTitle);
        this.bannerSlider = (CardSliderViewPager) this.rootView.findViewById(R.id.sliderView);
        this.closeButton = (ImageView) this.rootView.findViewById(R.id.btnCloseToolbar);
        this.backgroundImage = (ImageView) this.rootView.findViewById(R.id.backgroundImage);
        this.couponLayout = (LinearLayout) this.rootView.findViewById(R.id.couponLayout);
        this.promoText = (TextView) this.rootView.findViewById(R.id.promoText);
        this.couponText = (TextView) this.rootView.findViewById(R.id.couponText);
        this.couponIcon = (ImageView) this.rootView.findViewById(R.id.couponIcon);
        this.applyCouponButton = (LinearLayout) this.rootView.findViewById(R.id.btnApplyCoupon);
        LinearLayout linearLayout = (LinearLayout) this.rootView.findViewById(R.id.btnOpeniTopFeatures);
        this.premiumHintLayout = linearLayout;
        this.premiumLayout = (LinearLayout) this.rootView.findViewById(R.id.premiumFeatures);
        this.topFeaturesFrame = (FrameLayout) rootView.findViewById(R.id.topFeaturesFrame);
        this.defaultSubscribeLayout = (LinearLayout) this.rootView.findViewById(R.id.defaultSubscribeLayout);
        this.giftLayout = (LinearLayout) this.rootView.findViewById(R.id.giftLayout);
        // All clickable parts route to onClick, which tells them apart by view id.
        this.applyCouponButton.setOnClickListener(this);
        this.buyButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.premiumLayout.setOnClickListener(this);
        this.premiumHintLayout.setOnClickListener(this);
        this.subscriptionHelper = new UserPreferences();
        FragmentNav.getHostFragment(this).getChildFragmentManager();
        this.fragmentManager = this.activity.getSupportFragmentManager();
        // This call needs an arguments bundle, since getBoolean is called on it directly; later
        // reads of ref and refId tolerate a missing bundle.
        if (getArguments().getBoolean("isFromGiftSubscription")) {
            this.giftLayout.setVisibility(View.VISIBLE);
            this.defaultSubscribeLayout.setVisibility(View.GONE);
        } else {
            this.giftLayout.setVisibility(View.GONE);
            this.defaultSubscribeLayout.setVisibility(View.VISIBLE);
        }
        // The plans are copied into the field list so the adapter built below shows them.
        ArrayList plans = AppQueries.getPlans();
        this.featuredPlans.clear();
        this.featuredPlans.addAll(plans);
        ArrayList plansBanners = AppDataUtils.getPlansBanners();
        this.banners.clear();
        this.banners.addAll(plansBanners);
        // When no plans are stored, featuredAdapter stays null and the list has no adapter.
        if (!AppQueries.getPlans().isEmpty()) {
            DelegatingListener delegatingListener = new DelegatingListener(this, 13);
            BaseActivity baseActivity = this.activity;
            ArrayList arrayList = this.featuredPlans;
            this.featuredAdapter = new MultiTypeAdapter3(arrayList, baseActivity, delegatingListener, 7);
            J_2.x(this.featuredList, 2);
            this.featuredList.setAdapter(this.featuredAdapter);
        }
        FeatureAdapter featureAdapter = new FeatureAdapter(0);
        ArrayList<PremiumFeature> arrayList2 = this.premiumFeatures;
        // The adapter's items field is set to the shared list, so later clears and refills
        // followed by refresh() update the display.
        featureAdapter.items = arrayList2;
        this.featureAdapter = featureAdapter;
        J_2.r(this.featureList, 1);
        this.featureList.setAdapter(this.featureAdapter);
        // This runs after banners is filled, so the banner adapter starts with the stored banners.
        applySettings(app.cursor.AppUtils.getPlanSettings());
        PremiumFeatureData premiumData = AppDatabase.getInstance(MyApplication.appContext).getPremiumFeatureDataDao().getData();
        PremiumFeatureData shownData = AppDatabase.getInstance(MyApplication.appContext).getPremiumFeatureDataDao().getData();
        // The premium banner is shown only when a data row exists and its show flag is set; top
        // features are then loaded into the shared list.
        if (shownData == null || !shownData.isShow()) {
            this.premiumBanner.setVisibility(View.GONE);
        } else {
            refreshTopFeatures();
            this.premiumLayout.setVisibility(View.VISIBLE);
            this.premiumHintLayout.setVisibility(View.GONE);
            d.c1(this.premiumTitle, premiumData.getTitle());
            d.c1(this.premiumSubtitle, premiumData.getSubtitle());
            this.premiumBanner.setVisibility(View.VISIBLE);
        }
        // Premium users do not see the featured plan list.
        if (this.subscriptionHelper.isPremium()) {
            this.featuredList.setVisibility(View.GONE);
        } else {
            this.featuredList.setVisibility(View.VISIBLE);
        }
        // Both promotion blocks start hidden, so at most one becomes visible below, and neither
        // does when no promotion is stored.
        this.promoLayout.setVisibility(View.GONE);
        this.couponLayout.setVisibility(View.GONE);
        PlanDiscountPromotion load = loadPromotion();
        String str = null;
        if (load != null) {
            // A non-blank coupon selects the coupon block; otherwise the buy-promotion block is
            // used, so a row with text but a blank coupon shows the buy button with its title.
            if (AppUtils.isNotBlank(load.getCoupon())) {
                this.couponLayout.setVisibility(View.VISIBLE);
                d.c1(this.promoText, load.getText());
                d.c1(this.couponText, load.getCoupon());
                String icon = load.getIcon();
                if (AppUtils.isNotBlank(icon)) {
                    BaseActivity baseActivity2 = this.activity;
                    // The icon is loaded without a completion callback, and only when its URL is
                    // not blank.
                    GlideImageLoader.loadImage(baseActivity2, icon, this.couponIcon, null);
                }
            } else {
                this.promoLayout.setVisibility(View.VISIBLE);
                d.c1(this.promoTitle, load.getText());
                d.c1(this.buyButton, load.getBuyButtonTitle());
                String icon2 = load.getIcon();
                if (AppUtils.isNotBlank(icon2)) {
                    BaseActivity baseActivity3 = this.activity;
                    GlideImageLoader.loadImage(baseActivity3, icon2, this.promotionIcon, null);
                }
            }
        }
        setLoading(true);
        // The banner frame stays visible when banners exist, or, when there are none, when the
        // premium data row is present and marked to be shown.
        if (!AppUtils.isNotEmpty(this.banners)) {
            PremiumFeatureData bannerData = AppDatabase.getInstance(MyApplication.appContext).getPremiumFeatureDataDao().getData();
            if (bannerData == null || !bannerData.isShow()) {
                this.bannerFrame.setVisibility(View.GONE);
            } else {
                this.bannerFrame.setVisibility(View.VISIBLE);
            }
        } else this.bannerFrame.setVisibility(View.VISIBLE);

        // Counts the features flagged to show on top, so the extra-features frame can be hidden
        // when nothing else is left to reveal.
        int count = 0;
        for (PremiumFeature premiumFeature : (ArrayList<PremiumFeature>) StorageUtils.getPremiumFeatures()) {
            if (premiumFeature.isShowOnTop()) {
                count++;
            }
        }

        // For example, three features all flagged on top give 3 == 3 and hide the frame; an empty
        // list gives 0 == 0 and also hides it.
        if (count == StorageUtils.getPremiumFeatures().size()) {
            this.topFeaturesFrame.setVisibility(View.GONE);
        } else {
            this.topFeaturesFrame.setVisibility(View.VISIBLE);
        }

        Checksum checksum = app.cursor.AppUtils.getChecksum();
        String plansChecksum = null;
        String planSettingsChecksum = null;
        String planBannersChecksum = null;
        // When no Checksum row is stored, all three checksums are sent as null.
        if (checksum != null) {
            plansChecksum = checksum.getPlansChecksum();
            planSettingsChecksum = checksum.getPlanSettingsChecksum();
            planBannersChecksum = checksum.getPlansBannerChecksum();
        }
        WelretroApiService apiService = ApiClient.getApiService();

        Bundle arguments = getArguments();
        // The ref and refId arguments are read separately, and each is null when there is no
        // arguments bundle.
        String string = arguments != null ? arguments.getString("ref") : null;
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            str = arguments2.getString("refId");
        }
        // The request goes through enqueueIfOnline with the activity, and its response is handled
        // by a ResponseCallback bound to this fragment.
        AppUtils.enqueueIfOnline(apiService.getPlans(plansChecksum, planBannersChecksum, planSettingsChecksum, string, str), new ResponseCallback(this, 10), this.activity);
    }

    /**
     * Rebuilds the shared list with only the features flagged for the top, shows the top-features
     * block and hides the hint; featureAdapter must already be set.
     */
    public final void refreshTopFeatures() {
        this.premiumFeatures.clear();
        for (PremiumFeature premiumFeature : (ArrayList<PremiumFeature>) StorageUtils.getPremiumFeatures()) {
            if (premiumFeature.isShowOnTop()) {
                this.premiumFeatures.add(premiumFeature);
            }
        }
        this.premiumLayout.setVisibility(View.VISIBLE);
        this.premiumHintLayout.setVisibility(View.GONE);
        this.featureAdapter.refresh();
    }
}
