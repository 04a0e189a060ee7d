/*
 * Renders the home screen as a vertical list of mixed sections, one row per HomePageData entry.
 * getItemViewType turns each entry's view-type string into an integer, onCreateViewHolder builds
 * the matching holder for that integer, and onBindViewHolder switches on the same string to fill
 * the holder, attaching a nested adapter or banner slider. Nested adapters and click listeners
 * each get a small wrapper holding this adapter, which keeps the listener passed in at
 * construction. The string-to-integer mapping and the bind branches must change together, because
 * each branch casts the holder it receives.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.islamkhsh.CardSliderViewPager;

import java.util.ArrayList;

import app.dialogs.ScreenSizer;
import utils.AppUtils;
import app.fragments.PlayerLauncher;
import app.ui.GlideImageLoader;
import net.welretro.android.R;
import net.welretro.android.struct.CustomBannerSection;
import net.welretro.android.struct.ExclusiveSection;
import net.welretro.android.struct.HomePageData;
import net.welretro.android.struct.MainBannerSection;
import net.welretro.android.struct.PromoBanner;

public final class HomeSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Declares no methods; callbacks cast the stored value back to PlayerLauncher where they need
     * to act on it.
     */
    public interface HomeSectionListener {
    }//HomeSectionListener

    /**
     * Activity used to build every nested layout manager and adapter and to load the
     * exclusive-tracks image.
     */
    public final FragmentActivity context;
    /**
     * Assigned from a PlayerLauncher, so PlayerLauncher must implement HomeSectionListener for the
     * constructor to compile.
     */
    public final HomeSectionListener listener;
    /** The listener under the name the section listeners read it by. */
    public final HomeSectionListener launcher;
    /**
     * The caller's own list, not a copy; getItemCount and each bind read it directly, so the
     * caller must notify after changing it.
     */
    public final ArrayList<HomePageData> items;

    public HomeSectionAdapter(ArrayList<HomePageData> items, FragmentActivity context, PlayerLauncher listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.launcher = listener;
    }//HomeSectionAdapter

    /**
     * Maps each entry's view-type string to the integer onCreateViewHolder switches on. Any
     * unknown string gives 0, which yields an empty zero-size row; a null string makes the switch
     * throw NullPointerException.
     */
    @Override
    public int getItemViewType(int position) {
        HomePageData item = items.get(position);
        switch (item.getViewType()) {
            case "collection":
                return 1;
            case "collection_category":
                return 2;
            case "artist":
                return 3;
            case "track":
                return 4;
            case "main_banner":
                return 5;
            case "custom_banner":
                return 6;
            case "exclusive_tracks":
                return 7;
            // general_collections reuses the collection layout and holder but gets its own type 8,
            // so RecyclerView keeps its recycled holders apart from type 1 rows.
            case "general_collections":
                return 8;
            default:
                return 0;
        }//switch
    }//getItemViewType

    /**
     * Builds the holder for a type from getItemViewType; each case pairs one layout with the
     * holder class the same-named bind branch casts to, e.g. type 4 gives a TrackHolder for the
     * "track" branch.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View mainCollectionView = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.home_collection_type_item, parent, false);
                return new CollectionHolder(mainCollectionView);
            case 2:
                View collectionCategoryView = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.home_collection_category_type_item, parent, false);
                return new CategoryHolder(collectionCategoryView);
            case 3:
                View artistView = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.home_artist_type_item, parent, false);
                return new ArtistHolder(artistView);
            case 4:
                View trackView = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.home_track_type_item, parent, false);
                return new TrackHolder(trackView);
            case 5:
                View mainBannerView = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.home_main_banner_item, parent, false);
                return new MainBannerHolder(mainBannerView);
            case 6:
                View customBannerView = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.home_custom_banner_item, parent, false);
                return new CustomBannerHolder(customBannerView);
            case 7:
                View exclusiveTrackView = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.home_exclusive_track_type_item, parent, false);
                return new ExclusiveTracksHolder(exclusiveTrackView);
            case 8:
                // Same layout and holder as case 1; the general_collections branch fills it with a
                // ShowcaseAdapter instead of HomeSectionAdapter2.
                View showcaseView = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.home_collection_type_item, parent, false);
                return new CollectionHolder(showcaseView);
            default:
                // Fallback row for unknown types: a bare View with 0 by 0 layout params takes no
                // space, and binding leaves it alone because onBindViewHolder has no matching
                // branch.
                View emptyView = new View(parent.getContext());
                emptyView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                return new RecyclerView.ViewHolder(emptyView) {
                };
        }//switch
    }//onCreateViewHolder

    /**
     * Switches on the entry's string again rather than on the holder's type, so each cast holds
     * only while getItemViewType maps that same string to the holder built for it. Apart from the
     * banner branches, which depend on a check, every branch attaches a new nested adapter and
     * layout manager on each bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomePageData item = items.get(position);
        switch (item.getViewType()) {
            case "collection":
                CollectionHolder collectionHolder = (CollectionHolder) holder;
                // Each branch assumes its own metadata object is non-null; the first getter call
                // on a null one throws NullPointerException.
                AppUtils.setTextAndColor(collectionHolder.title, item.getCollectionMetaData().getTitle(), item.getCollectionMetaData().getTitleColor());
                AppUtils.setTextAndColor(collectionHolder.subtitle, item.getCollectionMetaData().getSubtitle(), item.getCollectionMetaData().getSubtitleColor());
                applyGradient(collectionHolder.frameParent, item.getCollectionMetaData().hasGradient());
                AppUtils.setTextAndColor(collectionHolder.seeAll, item.getCollectionMetaData().getSeeAllText(), item.getCollectionMetaData().getSeeAllColor());
                AppUtils.tintImage(collectionHolder.arrow, item.getCollectionMetaData().getSeeAllColor());
                // Both visibility states are set because the holder may be recycled from a section
                // that had the other state.
                if (item.getCollectionMetaData().isShowMore()) {
                    collectionHolder.seeAllContainer.setVisibility(View.VISIBLE);
                } else {
                    collectionHolder.seeAllContainer.setVisibility(View.GONE);
                }
                // The listener captures this adapter and the entry; it is set even when the
                // container is GONE, where it receives no taps.
                collectionHolder.seeAllContainer.setOnClickListener(new ActionClickListener(this, item));
                // Each section type hands its nested adapter a different small wrapper around this
                // adapter as its callback.
                HomeSectionAdapter2 collectionSectionAdapter = new HomeSectionAdapter2(context, item.getCollectionItems(), new OptionsCallbackWrapper(this));
                // Orientation 1 is LinearLayoutManager.VERTICAL, so the section's items stack top
                // to bottom; the other list sections use the same setting.
                collectionHolder.collectionList.setLayoutManager(new LinearLayoutManager(context, 1, false));
                collectionHolder.collectionList.setAdapter(collectionSectionAdapter);
                break;
            case "collection_category":
                CategoryHolder categoryHolder = (CategoryHolder) holder;
                // Category sections read their own metadata object and use PlayClickListener for
                // see-all; the rest mirrors the collection branch.
                if (item.getCollectionCategoryMetaData().isShowMore()) {
                    categoryHolder.seeAllContainer.setVisibility(View.VISIBLE);
                } else {
                    categoryHolder.seeAllContainer.setVisibility(View.GONE);
                }
                categoryHolder.seeAllContainer.setOnClickListener(new PlayClickListener(this, item));
                AppUtils.setTextAndColor(categoryHolder.title, item.getCollectionCategoryMetaData().getTitle(), item.getCollectionCategoryMetaData().getTitleColor());
                AppUtils.setTextAndColor(categoryHolder.seeAll, item.getCollectionCategoryMetaData().getSeeAllText(), item.getCollectionCategoryMetaData().getSeeAllColor());
                AppUtils.tintImage(categoryHolder.arrow, item.getCollectionCategoryMetaData().getSeeAllColor());
                applyGradient(categoryHolder.frameParent, item.getCollectionCategoryMetaData().hasGradient());
                CollectionCategoryAdapter categoryAdapter = new CollectionCategoryAdapter(context, item.getCollectionCategoryItems(), new OwnerCallback(this));
                categoryHolder.categoryList.setLayoutManager(new LinearLayoutManager(context, 1, false));
                categoryHolder.categoryList.setAdapter(categoryAdapter);
                break;
            case "artist":
                ArtistHolder artistHolder = (ArtistHolder) holder;
                AppUtils.setTextAndColor(artistHolder.title, item.getArtistMetaData().getTitle(), item.getArtistMetaData().getTitleColor());
                AppUtils.setTextAndColor(artistHolder.subtitle, item.getArtistMetaData().getSubtitle(), item.getArtistMetaData().getSubtitleColor());
                applyGradient(artistHolder.frameParent, item.getArtistMetaData().hasGradient());
                ArtistSectionAdapter artistAdapter = new ArtistSectionAdapter(context, item.getArtistItems(), new ArtistSectionListener(this));
                artistHolder.artistList.setLayoutManager(new LinearLayoutManager(context, 1, false));
                artistHolder.artistList.setAdapter(artistAdapter);
                break;
            case "track":
                TrackHolder trackHolder = (TrackHolder) holder;
                AppUtils.setTextAndColor(trackHolder.title, item.getTrackMetaData().getTitle(), item.getTrackMetaData().getTitleColor());
                AppUtils.setTextAndColor(trackHolder.subtitle, item.getTrackMetaData().getSubtitle(), item.getTrackMetaData().getSubtitleColor());
                applyGradient(trackHolder.frameParent, item.getTrackMetaData().hasGradient());
                TrackSectionAdapter trackAdapter = new TrackSectionAdapter(context, item.getTrackItems(), new TrackSectionListener(this));
                trackHolder.trackList.setLayoutManager(new LinearLayoutManager(context, 1, false));
                trackHolder.trackList.setAdapter(trackAdapter);
                break;
            case "main_banner":
                MainBannerHolder mainBannerHolder = (MainBannerHolder) holder;
                // Flattens every banner section into one list so the slider pages across sections
                // in order; sections of 2 and 3 banners give 5 pages.
                ArrayList<PromoBanner> mainBanners = new ArrayList<>();
                for (MainBannerSection section : item.getMainBannerItems()) {
                    mainBanners.addAll(section.getBanners());
                }//for
                // Boxed Float that may be null; it is passed with the banners to hasItemsAndAmount
                // before any view is touched.
                Float mainHeightController = item.getMainBannerMetaData().getHeightRatio();
                // When this check fails the branch sets nothing, leaving the slider, height and
                // background as the holder last had them.
                if (AppUtils.hasItemsAndAmount(mainBanners, mainHeightController)) {
                    // The main banner passes 32 with its height ratio, where the custom banner
                    // passes 20.
                    ScreenSizer.sizeViewHeight(mainBannerHolder.slider, 32, mainHeightController);
                    applyGradient(mainBannerHolder.frameParent, item.getMainBannerMetaData().hasGradient());
                    // The placeholder flag and flattened banners go to a fresh BannerAdapter; main
                    // banners use ItemPickerCallback and custom banners PlaylistSelectionHandler.
                    BannerAdapter mainBannerAdapter = new BannerAdapter(context, item.getMainBannerMetaData().isBannerPlaceholder(), mainBanners, new ItemPickerCallback(this));
                    mainBannerHolder.slider.setAdapter(mainBannerAdapter);
                    // The null check comes before the int assignment because unboxing a null
                    // Integer throws; a null time leaves the slider's current auto-slide setting.
                    if (item.getMainBannerMetaData().getAutoSlideTime() != null) {
                        int time = item.getMainBannerMetaData().getAutoSlideTime();
                        // Zero falls back to 5: a time of 0 becomes 5, while 3 stays 3.
                        mainBannerHolder.slider.setAutoSlideTime(time != 0 ? time : 5);
                    }//if
                }//if
                break;
            case "custom_banner":
                CustomBannerHolder customBannerHolder = (CustomBannerHolder) holder;
                ArrayList<PromoBanner> customBanners = new ArrayList<>();
                for (CustomBannerSection section : item.getCustomBannerItems()) {
                    customBanners.addAll(section.getBanners());
                }//for
                Float customHeightController = item.getCustomBannerMetaData().getHeightRatio();
                // Custom banners reuse the main banner's gating and slide-time rules, and also set
                // the title, see-all row and header.
                if (AppUtils.hasItemsAndAmount(customBanners, customHeightController)) {
                    ScreenSizer.sizeViewHeight(customBannerHolder.slider, 20, customHeightController);
                    AppUtils.setTextAndColor(customBannerHolder.title, item.getCustomBannerMetaData().getTitle(), item.getCustomBannerMetaData().getTitleColor());
                    AppUtils.setTextAndColor(customBannerHolder.seeAll, item.getCustomBannerMetaData().getSeeAllText(), item.getCustomBannerMetaData().getSeeAllColor());
                    AppUtils.tintImage(customBannerHolder.arrow, item.getCustomBannerMetaData().getSeeAllColor());
                    applyGradient(customBannerHolder.frameParent, item.getCustomBannerMetaData().hasGradient());
                    if (item.getCustomBannerMetaData().isShowMore()) {
                        customBannerHolder.seeAllContainer.setVisibility(View.VISIBLE);
                    } else {
                        customBannerHolder.seeAllContainer.setVisibility(View.GONE);
                    }//if
                    customBannerHolder.seeAllContainer.setOnClickListener(new SendClickListener(this, item));
                    BannerAdapter customBannerAdapter = new BannerAdapter(context, item.getCustomBannerMetaData().isBannerPlaceholder(), customBanners, new PlaylistSelectionHandler(this));
                    customBannerHolder.slider.setAdapter(customBannerAdapter);
                    if (item.getCustomBannerMetaData().getAutoSlideTime() != null) {
                        int time = item.getCustomBannerMetaData().getAutoSlideTime();
                        customBannerHolder.slider.setAutoSlideTime(time != 0 ? time : 5);
                    }//if
                    // A null title hides the header row and tightens the bottom margin from 32 to
                    // 16; both are set either way so recycled holders are reset.
                    if (item.getCustomBannerMetaData().getTitle() == null) {
                        customBannerHolder.header.setVisibility(View.GONE);
                        AppUtils.setBottomMargin(customBannerHolder.frameParent, 16);
                    } else {
                        customBannerHolder.header.setVisibility(View.VISIBLE);
                        AppUtils.setBottomMargin(customBannerHolder.frameParent, 32);
                    }//if
                }//if
                break;
            case "exclusive_tracks":
                ExclusiveTracksHolder exclusiveTracksHolder = (ExclusiveTracksHolder) holder;
                AppUtils.setTextAndColor(exclusiveTracksHolder.title, item.getExclusiveTracksMetaData().getTitle(), item.getExclusiveTracksMetaData().getTitleColor());
                AppUtils.setTextAndColor(exclusiveTracksHolder.subtitle, item.getExclusiveTracksMetaData().getSubtitle(), item.getExclusiveTracksMetaData().getSubtitleColor());
                applyGradient(exclusiveTracksHolder.frameParent, item.getExclusiveTracksMetaData().hasGradient());
                // Exclusive tracks use CollectionSliderAdapter in a vertical list, with
                // CollectionSliderCallback around this adapter.
                CollectionSliderAdapter collectionSliderAdapter = new CollectionSliderAdapter(context, item.getExclusiveTracksItems(), new CollectionSliderCallback(this));
                exclusiveTracksHolder.trackList.setLayoutManager(new LinearLayoutManager(context, 1, false));
                exclusiveTracksHolder.trackList.setAdapter(collectionSliderAdapter);
                // Two separate listeners: see-all goes to ItemPlayClickListener and the send
                // button to PlayFirstClickListener, both capturing this entry.
                exclusiveTracksHolder.seeAllContainer.setOnClickListener(new ItemPlayClickListener(this, item));
                exclusiveTracksHolder.sendButton.setOnClickListener(new PlayFirstClickListener(this, item));
                // The send button shows the image of the second entry, index 1, so it appears only
                // with at least two entries; with fewer, get(1) would be out of range, hence the
                // size check.
                if (item.getExclusiveTracksItems().size() > 1) {
                    exclusiveTracksHolder.sendButton.setVisibility(View.VISIBLE);
                    // The entry is cast to ExclusiveSection to reach its banner, so that index
                    // must hold one.
                    GlideImageLoader.loadImage(context, ((ExclusiveSection) item.getExclusiveTracksItems().get(1)).getBanner().getImageUrl(), exclusiveTracksHolder.sendArrow, null);
                } else {
                    exclusiveTracksHolder.sendButton.setVisibility(View.GONE);
                }//if
                AppUtils.setTextAndColor(exclusiveTracksHolder.seeAll, item.getExclusiveTracksMetaData().getSeeAllText(), item.getExclusiveTracksMetaData().getSeeAllColor());
                if (item.getExclusiveTracksMetaData().isShowMore()) {
                    exclusiveTracksHolder.seeAllContainer.setVisibility(View.VISIBLE);
                } else {
                    exclusiveTracksHolder.seeAllContainer.setVisibility(View.GONE);
                }//if
                break;
            case "general_collections":
                // Showcase rows share CollectionHolder with plain collections, and every field the
                // collection branch sets is set here too, so recycled holders stay consistent.
                CollectionHolder showcaseHolder = (CollectionHolder) holder;
                AppUtils.setTextAndColor(showcaseHolder.title, item.getGeneralCollectionsMetaData().getTitle(), item.getGeneralCollectionsMetaData().getTitleColor());
                AppUtils.setTextAndColor(showcaseHolder.subtitle, item.getGeneralCollectionsMetaData().getSubtitle(), item.getGeneralCollectionsMetaData().getSubtitleColor());
                applyGradient(showcaseHolder.frameParent, item.getGeneralCollectionsMetaData().hasGradient());
                AppUtils.setTextAndColor(showcaseHolder.seeAll, item.getGeneralCollectionsMetaData().getSeeAllText(), item.getGeneralCollectionsMetaData().getSeeAllColor());
                AppUtils.tintImage(showcaseHolder.arrow, item.getGeneralCollectionsMetaData().getSeeAllColor());
                if (item.getGeneralCollectionsMetaData().isShowMore()) {
                    showcaseHolder.seeAllContainer.setVisibility(View.VISIBLE);
                } else {
                    showcaseHolder.seeAllContainer.setVisibility(View.GONE);
                }//if
                // Showcase see-all taps go to ItemPlayNextClickListener, differing from the
                // collection branch's ActionClickListener though the holder is the same.
                showcaseHolder.seeAllContainer.setOnClickListener(new ItemPlayNextClickListener(this, item));
                ShowcaseAdapter showcaseAdapter = new ShowcaseAdapter(context, item.getGeneralCollectionsItems(), new ListenerBridge(this));
                showcaseHolder.collectionList.setLayoutManager(new LinearLayoutManager(context, 1, false));
                showcaseHolder.collectionList.setAdapter(showcaseAdapter);
                break;
        }//switch
    }//onBindViewHolder

    /**
     * One row per entry, including entries with unknown view types, which render as empty rows.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }//getItemCount

    /**
     * A null flag leaves the layout's background as it was, so a recycled holder keeps the prior
     * section's background; true or false goes to setBackgroundIf with the rounded gradient
     * drawable.
     */
    public static void applyGradient(@NonNull FrameLayout layout, @Nullable Boolean hasGradient) {
        if (hasGradient != null) {
            AppUtils.setBackgroundIf(layout, R.drawable.round_gradiant_home_item, hasGradient);
        }//if
    }//applyGradient

    /**
     * Holder for both collection and general_collections rows; views are looked up once here so
     * each bind only sets values.
     */
    public final class CollectionHolder extends RecyclerView.ViewHolder {
        public final FrameLayout frameParent;
        public final RecyclerView collectionList;
        public final TextView subtitle;
        public final LinearLayout seeAllContainer;
        public final TextView title;
        public final TextView seeAll;
        public final ImageView arrow;

        public CollectionHolder(View view) {
            super(view);
            frameParent = view.findViewById(R.id.frm_parent);
            collectionList = view.findViewById(R.id.rec_HomeCollection);
            title = view.findViewById(R.id.txt_title);
            subtitle = view.findViewById(R.id.txt_subTitle);
            seeAllContainer = view.findViewById(R.id.ll_seeAllCollection);
            arrow = view.findViewById(R.id.img_showMoreArrow);
            seeAll = view.findViewById(R.id.txt_seeAll);
        }//end of CollectionHolder
    }//end of CollectionHolder

    /**
     * Holder for collection_category rows; like CollectionHolder but without a subtitle.
     */
    public final class CategoryHolder extends RecyclerView.ViewHolder {
        public final FrameLayout frameParent;
        public final RecyclerView categoryList;
        public final TextView seeAll;
        public final TextView title;
        public final LinearLayout seeAllContainer;
        public final ImageView arrow;

        public CategoryHolder(View view) {
            super(view);
            categoryList = view.findViewById(R.id.rec_HomeCollectionCategoryType);
            title = view.findViewById(R.id.txt_title);
            seeAll = view.findViewById(R.id.txt_seeAll);
            seeAllContainer = view.findViewById(R.id.ll_seeAllCollectionCategory);
            frameParent = view.findViewById(R.id.frm_parent);
            arrow = view.findViewById(R.id.img_showMoreArrow);
        }//end of CategoryHolder
    }//end of CategoryHolder

    /**
     * Holder for artist rows: title, subtitle and the nested artist list, with no see-all row.
     */
    public final class ArtistHolder extends RecyclerView.ViewHolder {
        public final FrameLayout frameParent;
        public final RecyclerView artistList;
        public final TextView title;
        public final TextView subtitle;

        public ArtistHolder(View view) {
            super(view);
            artistList = view.findViewById(R.id.rec_HomeArtist);
            title = view.findViewById(R.id.txt_title);
            subtitle = view.findViewById(R.id.txt_subTitle);
            frameParent = view.findViewById(R.id.frm_parent);
        }//end of ArtistHolder
    }//end of ArtistHolder

    /**
     * Holder for track rows, shaped like ArtistHolder but bound to the rec_HomeTrack list.
     */
    public final class TrackHolder extends RecyclerView.ViewHolder {
        public final FrameLayout frameParent;
        public final RecyclerView trackList;
        public final TextView title;
        public final TextView subtitle;

        public TrackHolder(View view) {
            super(view);
            trackList = view.findViewById(R.id.rec_HomeTrack);
            title = view.findViewById(R.id.txt_title);
            subtitle = view.findViewById(R.id.txt_subTitle);
            frameParent = view.findViewById(R.id.frm_parent);
        }//end of TrackHolder
    }//end of TrackHolder

    /**
     * Holder for the main banner: only the frame and slider, since that branch shows no title or
     * see-all.
     */
    public final class MainBannerHolder extends RecyclerView.ViewHolder {
        public final FrameLayout frameParent;
        public final CardSliderViewPager slider;

        public MainBannerHolder(View view) {
            super(view);
            slider = view.findViewById(R.id.homeMainBanner);
            frameParent = view.findViewById(R.id.frm_parent);
        }//MainBannerHolder
    }//end of MainBannerHolder

    /**
     * Holder for custom banners; header is the row hidden when the section has no title.
     */
    public final class CustomBannerHolder extends RecyclerView.ViewHolder {
        public final FrameLayout frameParent;
        public final CardSliderViewPager slider;
        public final LinearLayout seeAllContainer;
        public final LinearLayout header;
        public final TextView title;
        public final TextView seeAll;
        public final ImageView arrow;

        public CustomBannerHolder(View view) {
            super(view);
            frameParent = view.findViewById(R.id.frm_parent);
            slider = view.findViewById(R.id.homeCustomBanner);
            title = view.findViewById(R.id.txt_title);
            header = view.findViewById(R.id.ll_header);
            seeAll = view.findViewById(R.id.txt_seeAll);
            seeAllContainer = view.findViewById(R.id.ll_seeAllBanner);
            arrow = view.findViewById(R.id.img_showMoreArrow);
        }//end of CustomBannerHolder
    }//end of CustomBannerHolder

    /**
     * Holder for exclusive_tracks rows; sendButton and sendArrow show the second entry's banner
     * image when there are at least two entries.
     */
    public final class ExclusiveTracksHolder extends RecyclerView.ViewHolder {
        public final FrameLayout frameParent;
        public final RecyclerView trackList;
        public final TextView subtitle;
        public final TextView title;
        public final TextView seeAll;
        public final LinearLayout seeAllContainer;
        public final ImageView sendArrow;
        public final CardView sendButton;

        public ExclusiveTracksHolder(View view) {
            super(view);
            trackList = view.findViewById(R.id.rec_HomeSingleListTrack);
            title = view.findViewById(R.id.txt_title);
            seeAll = view.findViewById(R.id.txt_seeAll);
            seeAllContainer = view.findViewById(R.id.ll_seeAllUserTracks);
            subtitle = view.findViewById(R.id.txt_subTitle);
            frameParent = view.findViewById(R.id.frm_parent);
            sendButton = view.findViewById(R.id.crd_sendTrackButton);
            sendArrow = view.findViewById(R.id.img_sendTrack);
            ImageView arrow = view.findViewById(R.id.img_showMoreArrow);
        }//ExclusiveTracksHolder
    }//end of ExclusiveTracksHolder
}//end of HomeSectionAdapter
