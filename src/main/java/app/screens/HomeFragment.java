/*
 * Builds the home tab: recent collections and artists from local queries, server collections and
 * activity options from a cached-then-network request, an unread-ticket badge, a ticket banner and
 * a profile card whose layout depends on subscription. onViewCreated finds the views, binds each
 * RecyclerView to an adapter over one of the fragment's final lists, fills those lists and builds
 * the ProfileCardHolder that onResume later styles. The lists are always changed in place and
 * their adapter notified. refreshSections derives each local section's empty, list and more-entry
 * visibility from list sizes, on creation, resume and un-hiding.
 */
package app.screens;

import app.ui.FaqRepository;
import app.ui.HeaderClickListener;
import app.ui.HeaderTapListener;
import app.ui.ProfileCardHolder;
import app.ui.ProfileViewBinder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.SettingActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.MyWelretroResponse;
import net.welretro.android.struct.UserPublishedTracksBanners;
import net.welretro.android.struct.entities.TicketPage;
import net.welretro.android.webservice.ApiClient;

import app.adapter.MultiTypeAdapter;
import app.callbacks.AppUtils;
import app.callbacks.MarqueeLayoutListener;
import app.collection.CollectionListFragment2;
import app.data.util.AppDataUtils;
import app.dialogs2.FeedbackDialog;
import app.ui.GlideImageLoader;
import app.dialogs.UserPreferences;
import app.query.AppQueries;
import app.ui.lists.CollectionAdapter;
import app.ui.lists.MultiTypeAdapter3;
import app.ui.lists.MultiViewAdapter;
import app.ui2.FragmentNav;

import androidx.datastore.preferences.protobuf.J_2;

import concurrent.DelegatingListener;

import io.sentry.config.UiHelpers;

import retrofit2.Call;

public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * The visibility ints are the View constants: 0 is VISIBLE, 4 INVISIBLE and 8 GONE. With no
     * items only the empty icon shows, and the list and more entry collapse. With 1 or 2 items the
     * list shows, but the more entry is INVISIBLE: it keeps its space and takes no taps. From 3
     * items up the more entry is shown. Example: 2 recent items give icon GONE, list VISIBLE, more
     * entry INVISIBLE.
     */
    public static void updateSectionVisibility(int count, ImageView emptyView,
            RecyclerView recyclerView, LinearLayout moreButton) {
        if (count != 0) {
            emptyView.setVisibility(8);
            recyclerView.setVisibility(0);
            if (count >= 3) {
                moreButton.setVisibility(0);
                return;
            } else {
                moreButton.setVisibility(4);
                return;
            }
        }
        emptyView.setVisibility(0);
        recyclerView.setVisibility(8);
        moreButton.setVisibility(8);
    }

    /**
     * Static, taking the fragment as an argument; it requires onViewCreated to have created
     * bannersAdapter and activityAdapter. publishedBanners takes whatever the response holds. Each
     * list is replaced only when AppUtils.isNotEmpty accepts the new one, so a response with an
     * empty list keeps the items already shown, such as those from the cache.
     */
    public static void applyResponse(HomeFragment fragment, MyWelretroResponse response) {
        fragment.publishedBanners = response.getUserPublishedTracksBanners();
        ArrayList collectionList = fragment.collections;
        List<Collection> generatedCollections = response.getGeneratedCollections();
        if (AppUtils.isNotEmpty(generatedCollections)) {
            // The list is cleared and refilled rather than replaced because bannersAdapter.items
            // is this same ArrayList; a new list would never reach the adapter.
            collectionList.clear();
            collectionList.addAll(generatedCollections);
            fragment.bannersAdapter.notifyDataSetChanged();
        }
        ArrayList activityList = fragment.activityOptions;
        if (AppUtils.isNotEmpty(response.getUserActivityOptions())) {
            activityList.clear();
            activityList.addAll(response.getUserActivityOptions());
            fragment.activityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The child manager of the host fragment found by FragmentNav, not this fragment's own; the
     * section pages opened from onClick go into it.
     */
    public FragmentManager childFragmentManager;
    public CollectionAdapter tracksAdapter;
    public CardView cardView;
    public LinearLayout createPlaylistButton;
    /**
     * Holds recent artists from AppQueries, requested with a limit of 15; its size drives the
     * artists section's visibility.
     */
    public final ArrayList artists = new ArrayList();
    /**
     * Despite its name, holds the recent collections from getRecentCollections(15); its size
     * drives the tracks section's visibility.
     */
    public final ArrayList tracks = new ArrayList();
    public ImageView artistsEmptyIcon;
    public LinearLayout artistsLayout;
    public RecyclerView artistsRecycler;
    public MultiViewAdapter artistsAdapter;
    public RecyclerView activityRecycler;
    public MultiTypeAdapter3 activityAdapter;
    /**
     * Holds the server-generated collections; bannersAdapter.items points at this list, so it must
     * only be changed in place.
     */
    public final ArrayList collections = new ArrayList();
    public RecyclerView featuredRecycler;
    public MultiTypeAdapter3 bannersAdapter;
    public FrameLayout guestFrame;
    /**
     * Set once the first network fetch starts. Instance fields outlive the view, so a recreated
     * view reuses these lists and skips refetching.
     */
    public boolean initialized;
    /**
     * Stays true until a cached response has been applied; it decides whether the shimmer shows
     * while the request runs.
     */
    public boolean isLoading;
    public FragmentActivity activity;
    public ShimmerFrameLayout shimmerLayout;
    public ImageView ticketImage;
    public TextView ticketSubtitleView;
    public TextView ticketTitleView;
    public TextView unreadCountView;
    public View rootView;
    /**
     * Built at the end of onViewCreated; onResume dereferences it and relies on onViewCreated
     * running first.
     */
    public ProfileCardHolder promoCard;
    /**
     * Supplies the login state and the user preference store that the badge and the ticket click
     * read.
     */
    public UserPreferences session;
    // The manager the collection rows open into (the host's child manager).
    public FragmentManager fragmentManager;
    public ImageView tracksEmptyIcon;
    public LinearLayout tracksLayout;
    public RecyclerView tracksRecycler;

    /**
     * Holds activity options from the server; activityAdapter.items points at this list.
     */
    public final ArrayList activityOptions = new ArrayList();
    /**
     * Holds the banners from the latest applied response, replaced on each applyResponse.
     */
    public UserPublishedTracksBanners publishedBanners;

    public HomeFragment() {
        this.initialized = false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.fragment_home, container, false);
        this.rootView = inflate;
        return inflate;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back from hidden only re-evaluates section visibility from the current list
        // sizes; the lists themselves are not reloaded.
        if (!hidden) {
            refreshSections();
        }
    }

    public final void setShimmerVisible(boolean isLoading) {
        // Does nothing before onViewCreated has found the shimmer view.
        if (this.shimmerLayout != null) {
            if (isLoading) {
                AppUtils.showShimmer(this.rootView, this.shimmerLayout);
            } else {
                AppUtils.hideShimmer(this.rootView, this.shimmerLayout);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ProfileCardHolder profileCardHolder = this.promoCard;
        // Subscription decides which of the two card layouts is shown and which header listener is
        // attached. The sizing and text styling below run again on every resume.
        if (profileCardHolder.user.isPremium()) {
            profileCardHolder.rightLayout.setVisibility(View.VISIBLE);
            profileCardHolder.leftLayout.setVisibility(View.GONE);
            CardView innerCard = profileCardHolder.leftCard;
            View turnRightIcon = profileCardHolder.iconView;
            turnRightIcon.getViewTreeObserver().addOnGlobalLayoutListener(new MarqueeLayoutListener(turnRightIcon, innerCard));
            UiHelpers.sizeSquare(profileCardHolder.avatarView, 8.3f);
            View leftFrame = profileCardHolder.leftFrame;
            // Frame height is the screen width less 32 dp, divided by 2.8. Example: on a 1080 px
            // screen where dpToPx(32) returns 96, 984 / 2.8 truncates to 351 px.
            int circleDiameter = UiHelpers.screenMetrics().widthPixels - AppUtils.dpToPx(32);
            leftFrame.getLayoutParams().height = (int) (((float) circleDiameter) / 2.8f);
            // Margins go to setMarginsDp as 16, then 8 plus whatever screenWidthDpOver(8.3f)
            // yields, then 16 and 0.
            AppUtils.setMarginsDp(profileCardHolder.leftFrame, 16, 8 + UiHelpers.screenWidthDpOver(8.3f), 16, 0);
            UserPreferences preferences = profileCardHolder.user;
            // More than 3 remaining days get the first status color; 3 or fewer get the second.
            if (preferences.getRemainingDays() > 3) {
                profileCardHolder.bindStatus("#FFFFFF");
            } else {
                profileCardHolder.bindStatus("#EB5757");
            }
            TextView mainText = profileCardHolder.subtitleView;
            String countPart = AppUtils.getLocalizedString(R.string.hello);
            String namePart = AppUtils.getLocalizedString(R.string.featured);
            String color = "#EDAA28";
            ProfileCardHolder.styleText(mainText, countPart, namePart, color, 1.3f);
            // The visible right layout gets HeaderClickListener; the other branch attaches
            // HeaderTapListener to the left layout.
            profileCardHolder.rightLayout.setOnClickListener(new HeaderClickListener(profileCardHolder));
        } else {
            // Mirrors the premium branch on the opposite views, with its own strings, a fixed text
            // color and no status binding.
            profileCardHolder.leftLayout.setVisibility(0);
            profileCardHolder.rightLayout.setVisibility(8);
            CardView v2Card = profileCardHolder.rightCard;
            View leftLogoImage = profileCardHolder.thumbView;
            leftLogoImage.getViewTreeObserver().addOnGlobalLayoutListener(new MarqueeLayoutListener(leftLogoImage, v2Card));
            UiHelpers.sizeSquare(profileCardHolder.badgeView, 8.3f);
            View rightFrame = profileCardHolder.rightFrame;
            int circleDiameter = UiHelpers.screenMetrics().widthPixels - AppUtils.dpToPx(32);
            rightFrame.getLayoutParams().height = (int) (((float) circleDiameter) / 2.8f);
            AppUtils.setMarginsDp(profileCardHolder.rightFrame, 16, 8 + UiHelpers.screenWidthDpOver(8.3f), 16, 0);
            TextView mainText = profileCardHolder.countView;
            String countPart = AppUtils.getLocalizedString(R.string.congrats);
            String namePart = AppUtils.getLocalizedString(R.string.coming_soon);
            String color = "#FFFFFF";
            ProfileCardHolder.styleText(mainText, countPart, namePart, color, 1.3f);
            profileCardHolder.leftLayout.setOnClickListener(new HeaderTapListener(profileCardHolder));
        }
        // Runs after the card styling, so section visibility is re-derived on every resume and not
        // only on creation.
        refreshSections();
        // Reset the shared repository state.
        FaqRepository faqRepository = FaqRepository.getInstance();
        FaqRepository.instance = null;
        faqRepository.data = null;
        faqRepository.faqCategory = null;
        faqRepository.faq = null;
        faqRepository.selectedCategoryId = 0;
        faqRepository.selectedFaqId = 0;
        faqRepository.shouldOpen = false;
        new ProfileViewBinder(this).bind(AppUtils.getLocalizedString(R.string.home), false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        this.activity = activity;
        // Uses the host fragment's child manager, not this fragment's own; both manager fields
        // refer to it.
        this.childFragmentManager = FragmentNav.getHostFragment(this).getChildFragmentManager();
        this.fragmentManager = this.childFragmentManager;
        // Must exist before updateUnreadBadge and the login check below, because both read it.
        this.session = new UserPreferences();
        this.shimmerLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_loading);
        this.unreadCountView = (TextView) view.findViewById(R.id.unread_count);
        this.activityRecycler = (RecyclerView) view.findViewById(R.id.activity_recycler);
        this.featuredRecycler = (RecyclerView) view.findViewById(R.id.featured_recycler);
        NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.nestedScrollView);
        TextView textView = (TextView) view.findViewById(R.id.see_all_collections);
        this.artistsRecycler = (RecyclerView) view.findViewById(R.id.artists_recycler);
        this.tracksRecycler = (RecyclerView) view.findViewById(R.id.tracks_recycler);
        this.artistsEmptyIcon = (ImageView) view.findViewById(R.id.artists_empty_icon);
        this.tracksEmptyIcon = (ImageView) view.findViewById(R.id.tracks_empty_icon);
        this.tracksLayout = (LinearLayout) view.findViewById(R.id.tracks_layout);
        this.artistsLayout = (LinearLayout) view.findViewById(R.id.artists_layout);
        this.createPlaylistButton = (LinearLayout) view.findViewById(R.id.ticketLayout);
        this.ticketSubtitleView = (TextView) view.findViewById(R.id.ticket_subtitle);
        this.ticketTitleView = (TextView) view.findViewById(R.id.ticket_header);
        this.ticketImage = (ImageView) view.findViewById(R.id.ticket_image);
        this.cardView = (CardView) view.findViewById(R.id.card_view);
        this.guestFrame = (FrameLayout) view.findViewById(R.id.guest_frame);
        // fragment_home serves the other tabs too, which leave this tab's lists hidden.
        view.findViewById(R.id.my_music_lists).setVisibility(View.VISIBLE);
        // Logged-in users see neither the featured collections list nor the guest frame; guests
        // see both.
        if (this.session.isLoggedIn()) {
            this.featuredRecycler.setVisibility(8);
            this.guestFrame.setVisibility(8);
        } else {
            this.guestFrame.setVisibility(0);
            this.featuredRecycler.setVisibility(0);
        }
        // The placeholder rows for the loading state get their own adapter and layout manager,
        // separate from the real tracks list.
        RecyclerView tracksPlaceholder = (RecyclerView) view.findViewById(R.id.tracks_placeholder);
        MultiTypeAdapter trackShimmer = new MultiTypeAdapter(7);
        trackShimmer.mode = 5;
        LinearLayoutManager tracksLayoutManager = new LinearLayoutManager(getContext());
        tracksPlaceholder.setLayoutManager(tracksLayoutManager);
        tracksPlaceholder.setAdapter(trackShimmer);
        updateUnreadBadge();
        // MyApplication.instance.mainActivity can be null, so the badge update on it is guarded.
        MainActivity mainActivity = MyApplication.instance.mainActivity;
        if (mainActivity != null) {
            mainActivity.updateBadges();
        }
        // createPlaylistButton is the view with id ticketLayout, so its clicks reach the ticket
        // case of onClick.
        this.tracksLayout.setOnClickListener(this);
        this.artistsLayout.setOnClickListener(this);
        this.tracksEmptyIcon.setOnClickListener(this);
        this.artistsEmptyIcon.setOnClickListener(this);
        this.createPlaylistButton.setOnClickListener(this);
        ArrayList tracks = this.tracks;
        tracks.clear();
        FragmentActivity context = this.activity;
        DelegatingListener delegatingListener = new DelegatingListener(this, 5);
        this.tracksAdapter = new CollectionAdapter(tracks, 200, context, delegatingListener);
        RecyclerView sectionRecycler = this.tracksRecycler;
        int gravity = 0;
        J_2.r(sectionRecycler, gravity);
        RecyclerView v14 = this.tracksRecycler;
        v14.setAdapter(this.tracksAdapter);
        FragmentActivity context2 = this.activity;
        CollectionsViewModelHolder collectionsViewModelHolder = new CollectionsViewModelHolder(this, 3);
        // Adapters of this type take their list by field assignment, so items becomes the
        // fragment's collections list itself.
        final MultiTypeAdapter3 adapter = new MultiTypeAdapter3(5);
        adapter.items = this.collections;
        adapter.context = context2;
        adapter.extra = collectionsViewModelHolder;
        this.bannersAdapter = adapter;
        RecyclerView collectionRecycler = this.featuredRecycler;
        J_2.r(collectionRecycler, 0);
        RecyclerView v10 = this.featuredRecycler;
        v10.setAdapter(this.bannersAdapter);
        // Cleared again right before filling, because the field survives view recreation; without
        // this a rebuilt view would show rows twice.
        ArrayList localCollections = this.tracks;
        localCollections.clear();
        // Any exception leaves the list empty, so refreshSections later shows the section's empty
        // icon.
        try {
            List recentCollections = app.cursor.AppUtils.getRecentCollections(15);
            localCollections.addAll(recentCollections);
            this.tracksAdapter.notifyDataSetChanged();
        } catch (Exception unused) {
        }
        ArrayList artists = this.artists;
        artists.clear();
        FragmentActivity artistContext = this.activity;
        // Artist taps and activity-option taps both go to an ArtistClickHandler for this fragment.
        MultiViewAdapter artistAdapter = new MultiViewAdapter(artists, artistContext, 2, new ArtistClickHandler(this));
        this.artistsAdapter = artistAdapter;
        RecyclerView artistRecycler = this.artistsRecycler;
        J_2.r(artistRecycler, 0);
        RecyclerView v7 = this.artistsRecycler;
        v7.setAdapter(this.artistsAdapter);
        FragmentActivity activityContext = this.activity;
        ArtistClickHandler activityClickHandler = new ArtistClickHandler(this);
        final MultiTypeAdapter3 activityAdapter = new MultiTypeAdapter3(12);
        activityAdapter.items = this.activityOptions;
        activityAdapter.context = activityContext;
        activityAdapter.extra = activityClickHandler;
        this.activityAdapter = activityAdapter;
        RecyclerView activityRecycler = this.activityRecycler;
        int dir = 1;
        J_2.r(activityRecycler, dir);
        RecyclerView v12 = this.activityRecycler;
        v12.setAdapter(this.activityAdapter);
        // The cached response is applied here, after both server-backed adapters exist, which
        // applyResponse requires.
        if (!this.initialized) {
            this.initialized = true;
            this.isLoading = true;
            Call<ApiResponse<MyWelretroResponse>> request = ApiClient.getApiService().getMyWelretro();
            // Show the cached response first, then refresh from the network.
            String cached = J_2.p(request);
            if (cached != null) {
                // If J_2.k returns null, the cache is ignored and isLoading stays true.
                MyWelretroResponse response = (MyWelretroResponse) J_2.k(MyWelretroResponse.class, cached);
                if (response != null) {
                    this.isLoading = false;
                    applyResponse(this, response);
                }
            }
            // The shimmer shows only when no usable cache was found. With a parsed cache the
            // screen appears filled at once while the network request still runs.
            setShimmerVisible(this.isLoading);
            AppUtils.enqueueIfOnline(request, new ResponseCallback(this, 4), this.activity);
        }
        ArrayList recentArtists = this.artists;
        // Cleared before refilling for the same reason as the collections list: the field survives
        // view recreation.
        recentArtists.clear();
        try {
            List artistsList = AppQueries.getRecentlyArtists(15);
            recentArtists.addAll(artistsList);
            this.artistsAdapter.notifyDataSetChanged();
        } catch (Exception unused2) {
        }
        // Called after both local lists are filled, so visibility reflects their loaded sizes.
        refreshSections();
        TicketPage ticketPage = AppDataUtils.getTicketPage();
        // Without a TicketPage the ticket views keep their layout defaults.
        if (ticketPage != null) {
            GlideImageLoader.loadImage(this.activity, ticketPage.getMyWelretroTicketImage(), this.ticketImage, null);
            AppUtils.setTextWithColor(this.ticketTitleView, ticketPage.getMyWelretroTicketTitle(), ticketPage.getMyWelretroTicketTitleColor());
            AppUtils.setTextWithColor(this.ticketSubtitleView, ticketPage.getMyWelretroTicketSubtitle(), ticketPage.getMyWelretroTicketSubtitleColor());
        }
        UiHelpers.sizeSquare(this.cardView, 6.0f);
        FragmentActivity cardActivity = this.activity;
        View cardContainer = this.rootView;
        // Every card view is looked up from rootView, the view inflated in onCreateView.
        ProfileCardHolder profileCardHolder = new ProfileCardHolder();
        profileCardHolder.activity = cardActivity;
        profileCardHolder.container = cardContainer;
        profileCardHolder.nameView = (TextView) cardContainer.findViewById(R.id.name);
        profileCardHolder.subtitleView = (TextView) cardContainer.findViewById(R.id.name_desc);
        profileCardHolder.avatarView = (ImageView) cardContainer.findViewById(R.id.avatar);
        profileCardHolder.leftFrame = (FrameLayout) cardContainer.findViewById(R.id.left_frame);
        profileCardHolder.badgeView = (ImageView) cardContainer.findViewById(R.id.icon_level);
        profileCardHolder.rightFrame = (FrameLayout) cardContainer.findViewById(R.id.right_frame);
        profileCardHolder.countView = (TextView) cardContainer.findViewById(R.id.count);
        TextView textView2 = (TextView) cardContainer.findViewById(R.id.count_desc_);
        profileCardHolder.rightLayout = (LinearLayout) cardContainer.findViewById(R.id.rightLayout);
        profileCardHolder.leftLayout = (LinearLayout) cardContainer.findViewById(R.id.leftLayout);
        profileCardHolder.iconView = (ImageView) cardContainer.findViewById(R.id.icon);
        profileCardHolder.rightCard = (CardView) cardContainer.findViewById(R.id.card_view_right);
        profileCardHolder.leftCard = (CardView) cardContainer.findViewById(R.id.card_view_left);
        profileCardHolder.thumbView = (ImageView) cardContainer.findViewById(R.id.small_image);
        // A separate UserPreferences from session; onResume reads the subscription and level from
        // this one.
        profileCardHolder.user = new UserPreferences();
        // Assigned last, so onResume sees a fully wired holder.
        this.promoCard = profileCardHolder;
    }

    @Override
    public void onClick(View view) {
        // Both empty icons lead to the search tab: the "search" child is removed from the
        // activity's support manager, and MainActivity switches to "search_page" when it exists.
        // The section layouts open full lists in the host's child manager.
        int id = view.getId();
        switch (id) {
            case R.id.artists_empty_icon:
                FragmentNav.removeChildFragment(this.activity.getSupportFragmentManager(), "search");
                MainActivity mainActivity = MyApplication.instance.mainActivity;
                if (mainActivity != null) {
                    mainActivity.showTab("search_page");
                    return;
                }
                return;
            case R.id.ticketLayout:
                // Guests are routed to com.bumptech.glide.d.U0 instead of the feedback dialog,
                // which is shown with a null tag.
                if (!this.session.isLoggedIn()) {
                    com.bumptech.glide.d.U0(this.activity);
                    return;
                } else {
                    new FeedbackDialog().show(this.activity.getSupportFragmentManager(), null);
                    return;
                }
            case R.id.tracks_empty_icon:
                FragmentNav.removeChildFragment(this.activity.getSupportFragmentManager(), "search");
                MainActivity mainActivity2 = MyApplication.instance.mainActivity;
                if (mainActivity2 != null) {
                    mainActivity2.showTab("search_page");
                    return;
                }
                return;
            case R.id.tracks_layout:
                FragmentManager fm3 = this.childFragmentManager;
                if (fm3 != null) {
                    CollectionListFragment2 collectionListFragment = new CollectionListFragment2();
                    FragmentNav.replaceChildFragment(fm3, collectionListFragment);
                }
                return;
            case R.id.setting:
                this.activity.startActivityForResult(new Intent(this.activity, SettingActivity.class), 1001);
                return;
            case R.id.artists_layout:
                FragmentManager fm2 = this.childFragmentManager;
                if (fm2 != null) {
                    Fragment fragment = new ArtistsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "recentlyArtistsType");
                    fragment.setArguments(bundle);
                    FragmentNav.replaceChildFragment(fm2, fragment);
                }
                return;
            default:
                return;
        }
    }

    public final void updateUnreadBadge() {
        // A missing key and a count of 0 both hide the badge; any other count is shown as text, so
        // 3 becomes "3".
        int unreadCount = this.session.userPrefs.getInt("UNREAD_TICKET_COUNT", 0);
        if (unreadCount == 0) {
            this.unreadCountView.setVisibility(8);
            return;
        }
        this.unreadCountView.setVisibility(0);
        this.unreadCountView.setText("" + unreadCount);
    }

    public final void refreshSections() {
        // The tracks section is driven by the recent-collections list, and each section layout
        // doubles as that section's more entry.
        updateSectionVisibility(this.tracks.size(), this.tracksEmptyIcon, this.tracksRecycler, this.tracksLayout);
        updateSectionVisibility(this.artists.size(), this.artistsEmptyIcon, this.artistsRecycler, this.artistsLayout);
    }
}
