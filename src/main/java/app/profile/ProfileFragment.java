/*
 * Shows the social profile named by the socialProfileToken argument. onViewCreated binds views,
 * wires clicks and two tabs, and then calls loadProfile. loadProfile shows a cached copy at once
 * and asks the server for a fresh one. bindProfile fills the header, counts, medals and follow
 * buttons from a GetProfileResponse. It is called from loadProfile and from ProfileLoadCallback,
 * which also rewrites the cache under cacheKey. The last bound response is kept in
 * profileResponse, which the medals, followers and followings taps read, so those taps require a
 * profile to have been bound first.
 */
package app.profile;

import app.screens.FollowersFragment;
import app.screens.FollowingsFragment;

import app.callbacks.AppUtils;

import A2.StringUtils;

import app.ui.GlideImageLoader;

import app.callback.ResponseHandler;

import app.dialog2.ConfigurableDialog;

import app.model.ConfirmDialogConfig;

import app.dialogs2.SocialProfileMenuDialog;

import app.files.StorageUtils;

import app.brilavio.fragments.SocialProfileFragment;

import app.ui.lists.MultiTypeAdapter;
import app.ui.lists.TabsPagerAdapter;

import app.ui2.FragmentNav;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import io.sentry.Sentry;

import net.welretro.android.activities.AllMedalActivity;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.activities.profile.EditSocialProfileActivity;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.GetProfileResponse;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.TextStyle;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

public class ProfileFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onViewCreated and passed as the context for images, dialogs, intents and network
     * queuing.
     */
    public BaseActivity activity;

  public AppBarLayout appBar;
    public FrameLayout errorView;
    public FrameLayout loadingView;
  public TextView followersView;
    public TextView followingsView;
    public TextView nameView;
    public TextView userNameView;
    public View rootView;
    public ImageView avatarView;
    public ImageView backButton;
    public CardView avatarCard;
    public LinearLayout contentLayout;
    public ImageView onlineIndicator;
    public LinearLayout medalsLayout;
    public RecyclerView medalsRecycler;
    public LinearLayout followLayout;
   /**
    * Registered at the end of onViewCreated. While it is null, the edit screen is opened with
    * startActivity instead, and no reload follows its result.
    */
   public ActivityResultLauncher editLauncher;
    public ImageView optionsButton;
    public TabsPagerAdapter pagerAdapter;
  public ShimmerFrameLayout shimmerLayout;
    /**
     * The child manager of the host fragment from FragmentNav, used to push the followers and
     * followings screens. It is separate from this fragment's own child manager, which the tab
     * pager uses.
     */
    public FragmentManager fragmentManager;
    public ImageView premiumIcon;
    public ImageView verifiedIcon;
    public ViewPager viewPager;
    public LinearLayout requestLayout;
    /**
     * The last bound response, from the cache or the server. It is null until one arrives, and is
     * passed as is to the options menu.
     */
    public GetProfileResponse profileResponse;
    public LinearLayout unfollowLayout;
    public TabLayout tabLayout;
    public LinearLayout editLayout;
    public LinearLayout extraLayout;

    /**
     * Per-profile key set in loadProfile from the profile token, used both to read the cache in
     * loadProfile and to write it in ProfileLoadCallback.
     */
    public String cacheKey = "";
    /**
     * Joins the count and label with two spaces. It builds a style for the count text alone
     * (white, bold, size 1.1) and hands it to showWithStyle. For example, "12" and a label give
     * "12  label" with "12" as the styled segment.
     */
    public static void setCountText(TextView textView, String str, String str2) {
        String join = StringUtils.concat(str, "  ", str2);
        io.sentry.internal.debugmeta.TextStylerCallbacks textStyler = new io.sentry.internal.debugmeta.TextStylerCallbacks(join);
        TextStyle textStyle = new TextStyle();
        textStyle.setText(str);
        textStyle.setColor("#FFFFFF");
        textStyle.setFontSize(1.1f);
        textStyle.setBold(Boolean.TRUE);
        textStyler.showWithStyle(textView, textStyle);
    }

    /**
     * Static, so callbacks can bind a fragment directly. It requires onViewCreated to have run,
     * because every view field is used, and a response with a non-null social profile and medals
     * list.
     */
    public static void bindProfile(ProfileFragment profileFragment, GetProfileResponse getProfileResponse) {
        SocialProfile socialProfile = getProfileResponse.getSocialProfile();
        GlideImageLoader.loadImage(profileFragment.activity, socialProfile.getAvatar(), profileFragment.avatarView, null);
        io.sentry.config.UiHelpers.sizeRoundCard(profileFragment.avatarCard, 5.0f);
        io.sentry.config.UiHelpers.sizeSquare(profileFragment.onlineIndicator, 22.0f);
        profileFragment.nameView.setText(socialProfile.getName());
        profileFragment.userNameView.setText(socialProfile.getUserName());
        // The premium flag alone drives both the premium and verified icons, together.
        if (socialProfile.isPremium()) {
            profileFragment.premiumIcon.setVisibility(View.VISIBLE);
            profileFragment.verifiedIcon.setVisibility(View.VISIBLE);
        } else {
            profileFragment.premiumIcon.setVisibility(View.GONE);
            profileFragment.verifiedIcon.setVisibility(View.GONE);
        }
        setCountText(profileFragment.followersView, getProfileResponse.getFollowersCount(), AppUtils.getLocalizedString(2131886465));
        setCountText(profileFragment.followingsView, getProfileResponse.getFollowingsCount(), AppUtils.getLocalizedString(2131886466));
        profileFragment.updateFollowButtons(getProfileResponse);
        // The numbers passed to setVisibility here and below are 0 for View.VISIBLE, 8 for
        // View.GONE and 4 for View.INVISIBLE.
        profileFragment.optionsButton.setVisibility(0);
        if (getProfileResponse.isOnline()) {
            profileFragment.onlineIndicator.setVisibility(0);
        } else {
            profileFragment.onlineIndicator.setVisibility(8);
        }
        if (getProfileResponse.getMedals().isEmpty()) {
            profileFragment.medalsLayout.setVisibility(8);
        } else {
            profileFragment.medalsLayout.setVisibility(0);
            // Every bind with medals builds a new adapter with a mode 0 ProfileActionCallback,
            // replacing any earlier one.
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(profileFragment.activity, getProfileResponse.getMedals(), 12, new ProfileActionCallback(profileFragment, 0));
            J_2.r(profileFragment.medalsRecycler, 0);
            profileFragment.medalsRecycler.setAdapter(multiTypeAdapter);
        }
        // True only for a private profile whose own token fails isSocialTokenMatch.
        boolean isSocialTokenMatch = getProfileResponse.isPrivate() && !AppUtils.isSocialTokenMatch(getProfileResponse.getSocialProfile().getToken());
        // The counts stay tappable unless the profile is private and non-matching and its status
        // is anything but followed. For example, a private, non-matching profile with status
        // follow_request disables both the followers and followings views.
        profileFragment.followersView.setEnabled(!isSocialTokenMatch || getProfileResponse.getFollowStatus().equals("followed"));
        profileFragment.followingsView.setEnabled(!isSocialTokenMatch || getProfileResponse.getFollowStatus().equals("followed"));
    }

    /**
     * Returns null when no arguments were set. The request, the cache key and both tab arguments
     * derive from this value, so a null token gives the key socialProfile_null.
     */
    public final String getProfileToken() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getString("socialProfileToken");
        }
        return null;
    }

    /**
     * The request is built before the cache is read. Any cached copy is bound and shown at once.
     * Without one, content is hidden behind the shimmer until
     * ProfileLoadCallback (mode 1) reveals it.
     */
    public final void loadProfile() {
        Call<ApiResponse<GetProfileResponse>> profile = ApiClient.getApiService().getSocialProfile(getProfileToken());
        // ProfileLoadCallback writes under this same key, so the cache is per token. It must be
        // set before that callback runs.
        cacheKey = "socialProfile_" + getProfileToken();
        String cachedJson = StorageUtils.readRequest(cacheKey);
        boolean noCachedProfile = true;
        if (cachedJson != null) {
            // A parse that returns null counts as no cache, so the shimmer path below runs.
            Object cachedProfile = J_2.k(GetProfileResponse.class, cachedJson);
            if (cachedProfile != null) {
                noCachedProfile = false;
                AppUtils.hideShimmer(rootView, shimmerLayout);
                contentLayout.setVisibility(0);
                bindProfile(this, profileResponse = (GetProfileResponse) cachedProfile);
            }
        }
        if (noCachedProfile) {
            AppUtils.showShimmer(rootView, shimmerLayout);
            // INVISIBLE rather than GONE keeps the content's layout space while the shimmer shows.
            contentLayout.setVisibility(4);
        }
        // The server request is queued even when a cached copy was shown. ProfileLoadCallback with
        // mode 1 then rebinds only if StorageUtils reports a change.
        AppUtils.enqueueIfOnline(profile, new ProfileLoadCallback(this, 1), this.activity);
    }

    /**
     * A blank status leaves all three layouts as they were. An unrecognised status falls back to
     * the follow button and passes an exception to Sentry.a.
     */
    public final void updateFollowButtons(GetProfileResponse getProfileResponse) {
        if (AppUtils.isNotBlank(getProfileResponse.getFollowStatus())) {
            String followStatus = getProfileResponse.getFollowStatus();
            // For each recognised status, exactly one of the follow, unfollow and request layouts
            // ends up visible.
            switch (followStatus) {
                case "not_followed":
                    followLayout.setVisibility(0);
                    unfollowLayout.setVisibility(8);
                    requestLayout.setVisibility(8);
                    break;
                case "followed":
                    unfollowLayout.setVisibility(0);
                    followLayout.setVisibility(8);
                    requestLayout.setVisibility(8);
                    return;
                case "follow_request":
                    requestLayout.setVisibility(0);
                    unfollowLayout.setVisibility(8);
                    followLayout.setVisibility(8);
                    return;
                default:
                    followLayout.setVisibility(0);
                    unfollowLayout.setVisibility(8);
                    requestLayout.setVisibility(8);
                    Sentry.captureException(new Exception("profile_follow_button_exception"));
                    return;
            }
        }
    }

    /**
     * true shows the loading view and hides errorView, and false does the reverse. After any
     * action completes with false, errorView is visible regardless of what onViewCreated set.
     */
    public final void showLoading(boolean z) {
        if (z) {
            loadingView.setVisibility(0);
            errorView.setVisibility(8);
            return;
        }
        loadingView.setVisibility(8);
        errorView.setVisibility(0);
    }

    @Override
    public void onClick(View view) {
        // Each id matches a view wired in onViewCreated. For example, 2131362695 is followLayout,
        // 2131362697 is unfollowLayout, 2131362773 is requestLayout and 2131363454 is
        // followersView.
        if (view.getId() == 2131362413) {
            this.activity.goBack();
        } else if (view.getId() == 2131362494) {
            // The options menu receives profileResponse as a parcelable, possibly null, plus a
            // ProfileReloadCallback for its actions.
            FragmentActivity fragmentActivity = this.activity;
            GetProfileResponse response = profileResponse;
            ProfileReloadCallback callback = new ProfileReloadCallback(this);
            SocialProfileMenuDialog dialog = new SocialProfileMenuDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("profileResponse", response);
            dialog.setArguments(bundle);
            dialog.profileController = callback;
            dialog.show(fragmentActivity.getSupportFragmentManager(), null);
        } else if (view.getId() == 2131362673) {
            Context context = this.activity;
            // Falls back to startActivity while editLauncher is unset, so an edit finished that
            // way returns no result here.
            ActivityResultLauncher activityResultLauncher = editLauncher;
            Intent intent = new Intent(context, EditSocialProfileActivity.class);
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(intent);
            } else {
                context.startActivity(intent);
            }
        } else if (view.getId() == 2131362695) {
            // Shows loading, then queues the follow call with a mode 2 ProfileActionCallback as
            // the handler's callback.
            showLoading(true);
            BaseActivity baseActivity = this.activity;
            String profileToken = getProfileToken();
            ProfileActionCallback callback = new ProfileActionCallback(this, 2);
            AppUtils.enqueueIfOnline(ApiClient.getApiService().followUser(profileToken), new ResponseHandler(baseActivity, callback, 2, false), baseActivity);
        } else if (view.getId() == 2131362697) {
            // An unfollow tap first asks for confirmation. ProfileReloadCallback.onConfirm then
            // sends the unfollow call.
            ConfigurableDialog progressDialog = new ConfigurableDialog(this.activity, new ConfirmDialogConfig(AppUtils.getLocalizedString(2131886991), AppUtils.getLocalizedString(2131886955), AppUtils.getLocalizedString(2131887046), AppUtils.getLocalizedString(2131886212), 0, true), new ProfileReloadCallback(this));
            progressDialog.show();
        } else if (view.getId() == 2131362728) {
            Context context2 = this.activity;
            // Requires a bound profileResponse, since the token comes from its social profile.
            String token2 = this.profileResponse.getSocialProfile().getToken();
            Intent intent2 = new Intent(context2, AllMedalActivity.class);
            intent2.putExtra("socialProfileToken", token2);
            context2.startActivity(intent2);
        } else if (view.getId() == 2131362736) {
            com.bumptech.glide.d.L0(this.activity);
        } else if (view.getId() == 2131362773) {
            // Uses the same dialog texts as unfollow but a mode 1 ProfileActionCallback, whose
            // onConfirm sends the remove-follow-request call instead.
            ConfigurableDialog progressDialog2 = new ConfigurableDialog(this.activity, new ConfirmDialogConfig(AppUtils.getLocalizedString(2131886991), AppUtils.getLocalizedString(2131886955), AppUtils.getLocalizedString(2131887046), AppUtils.getLocalizedString(2131886212), 0, true), new ProfileActionCallback(this, 1));
            progressDialog2.show();
        } else if (view.getId() == 2131363454) {
            FragmentManager manager = this.fragmentManager;
            // The followers screen gets just the token string under socialProfileToken.
            String token = this.profileResponse.getSocialProfile().getToken();
            // Nothing is pushed when no manager is available.
            if (manager != null) {
                Bundle bundle = new Bundle();
                Fragment followersFragment = new FollowersFragment();
                bundle.putString("socialProfileToken", token);
                followersFragment.setArguments(bundle);
                FragmentNav.addChildFragment(manager, followersFragment);
            }
        } else if (view.getId() == 2131363455) {
            FragmentManager manager2 = this.fragmentManager;
            SocialProfile socialProfile = this.profileResponse.getSocialProfile();
            if (manager2 != null) {
                Bundle bundle2 = new Bundle();
                Fragment mediaFragment = new FollowingsFragment();
                // Unlike followers, the followings screen gets the whole SocialProfile parcelable
                // under a different key.
                bundle2.putParcelable("social_profile", socialProfile);
                mediaFragment.setArguments(bundle2);
                FragmentNav.addChildFragment(manager2, mediaFragment);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept because onViewCreated, bindProfile and the callbacks all reach views
        // through it.
        return this.rootView = inflater.inflate(2131558689, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host activity to be a BaseActivity.
        this.activity = (BaseActivity) getActivity();
        // Screens pushed from clicks go onto the host fragment's child manager, not this
        // fragment's.
        this.fragmentManager = FragmentNav.getHostFragment(this).getChildFragmentManager();
        this.appBar = rootView.findViewById(2131361878);
        this.medalsRecycler = rootView.findViewById(2131363033);
        this.medalsLayout = rootView.findViewById(2131362728);
        this.avatarCard = rootView.findViewById(2131362008);
        this.avatarView = rootView.findViewById(2131362544);
        this.verifiedIcon = rootView.findViewById(2131362545);
        this.premiumIcon = rootView.findViewById(2131362435);
        this.nameView = rootView.findViewById(2131363521);
        this.userNameView = rootView.findViewById(2131363672);
        this.requestLayout = rootView.findViewById(2131362773);
        this.unfollowLayout = rootView.findViewById(2131362697);
        this.followLayout = rootView.findViewById(2131362695);
        this.editLayout = rootView.findViewById(2131362673);
        this.followersView = rootView.findViewById(2131363454);
        this.followingsView = rootView.findViewById(2131363455);
        this.viewPager = rootView.findViewById(2131363690);
        this.tabLayout = rootView.findViewById(2131363177);
        this.onlineIndicator = rootView.findViewById(2131362493);
        this.backButton = rootView.findViewById(2131362413);
        this.optionsButton = rootView.findViewById(2131362494);
        this.errorView = rootView.findViewById(2131362187);
        this.shimmerLayout = rootView.findViewById(2131362973);
        this.contentLayout = rootView.findViewById(2131362712);
        this.loadingView = rootView.findViewById(2131362186);
        this.extraLayout = rootView.findViewById(2131362736);
        this.medalsLayout.setOnClickListener(this);
        this.editLayout.setOnClickListener(this);
        this.avatarCard.setOnClickListener(this);
        this.followingsView.setOnClickListener(this);
        this.followersView.setOnClickListener(this);
        this.followLayout.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.optionsButton.setOnClickListener(this);
        this.requestLayout.setOnClickListener(this);
        this.unfollowLayout.setOnClickListener(this);
        this.extraLayout.setOnClickListener(this);
        // Two different classes share the name SocialProfileFragment. Each gets its own bundle
        // carrying the same token.
        Fragment socialProfileFragment = new SocialProfileFragment();
        Fragment profileTabFragment = new app.screens.SocialProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putString("socialProfileToken", getProfileToken());
        socialProfileFragment.setArguments(bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putString("socialProfileToken", getProfileToken());
        profileTabFragment.setArguments(bundle2);
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.pagerAdapter = new TabsPagerAdapter(getChildFragmentManager());
        // The tab order is fixed: index 0 is the app.screens fragment and index 1 the other.
        // TabSelectListener relies on index 1 when deciding whether to show extraLayout. Both
        // titles change when the token passes isSocialTokenMatch.
        this.pagerAdapter.addFragment(profileTabFragment,
                AppUtils.isSocialTokenMatch(getProfileToken()) ?
                        AppUtils.getLocalizedString(2131886709) :
                        AppUtils.getLocalizedString(2131886242));
        this.pagerAdapter.addFragment(socialProfileFragment,
                AppUtils.isSocialTokenMatch(getProfileToken()) ?
                        AppUtils.getLocalizedString(2131886711) :
                        AppUtils.getLocalizedString(2131886630));
        this.viewPager.setAdapter(this.pagerAdapter);
        // Only a token that passes isSocialTokenMatch shows the edit entry. errorView takes the
        // opposite state until showLoading changes it.
        if (AppUtils.isSocialTokenMatch(getProfileToken())) {
            this.editLayout.setVisibility(View.VISIBLE);
            this.errorView.setVisibility(View.GONE);
        } else {
            this.editLayout.setVisibility(View.GONE);
            this.errorView.setVisibility(View.VISIBLE);
        }
        // loadProfile runs before extraLayout is hidden and the tab listener is added, so the
        // first tab starts with extraLayout hidden whatever the cache holds.
        loadProfile();
        this.extraLayout.setVisibility(8);
        this.tabLayout.addOnTabSelectedListener(new TabSelectListener(this, 0));
        // A RESULT_OK return from the edit screen makes ProfileReloadCallback call loadProfile
        // again.
        this.editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ProfileReloadCallback(this));
    }

}
