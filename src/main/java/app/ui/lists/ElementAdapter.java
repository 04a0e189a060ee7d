/*
 * Runs one RecyclerView adapter class in three modes, fixed by the constructor that ran: page
 * sections described by Element objects (type 0), local track cards (type 1) and brilavio posts
 * with waveforms and votes (type 2). The shared fields host, kind and data change meaning per
 * mode, so every cast in the binding code relies on adapterType matching the constructor used. In
 * type 0 each Element's view type string becomes an int code for holder creation. At bind time the
 * same string is matched again to fill a nested list with its own adapter, and one section kind
 * builds a nested type 2 adapter. Type 2 keeps playing state on the Brilavio objects themselves:
 * onPlaybackChanged writes it, updatePlayingState clears it from the other items and sends payload
 * notices, and the payload bind refreshes only the waveform part of each row. Type 1 and type 2
 * rows compare against the current item of the PlaybackQueueManager held in host to highlight what
 * is playing.
 */
package app.ui.lists;

import androidx.core.content.ContextCompat;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.islamkhsh.CardSliderViewPager;
import com.masoudss.lib.WaveformSeekBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapter.MultiTypeAdapter;
import app.callbacks.AppUtils;
import app.fragments.ContentFragment;
import app.database.CategoryDao;
import app.database.ClipDataHolder;
import app.database.ContextRepositoryFactory;
import app.database.SearchBarController;
import app.database.TrackListHolder;
import app.database.TrackListListener;
import app.dialogs.ProgressListener;
import app.ui.GlideImageLoader;
import app.brilavio.fragments.SeekOnTouchListener;
import app.models.DownloadProgress;
import app.model.CollectionItem;
import app.playback.PlaybackQueueManager;
import com.google.android.exoplayer2.SimpleExoPlayer;
import app.recycler.AdapterNotifier;
import recycler.ItemAdapter;
import recycler.ItemViewHolder;
import app.screens.EventDispatcher;
import app.text.ExpandableText;
import app.tracklist.TrackListAdapter;
import app.ui.CaptionRunnable;
import app.ui.SvgLoadListener;
import app.ui.adapter.CommentClickListener;
import app.ui.adapter.DownloadClickListener;
import app.ui.adapter.FavoriteClickListener;
import app.ui.adapter.BrilavioActionListener;
import app.ui.adapter.BrilavioViewHolder;
import app.ui.adapter.MultiAdapterHelper;
import app.ui.adapter.PlayClickListener;
import app.ui.adapter.ReportClickListener;
import app.ui.adapter.ShareClickListener;
import app.ui.adapter.VoteClickListener;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Album;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.CollectionCategory;
import net.welretro.android.struct.Element;
import net.welretro.android.struct.ElementMeta;
import net.welretro.android.struct.Brilavio;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.UserActivity;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.struct.entities.Banner;

/**
 * Which constructor ran decides adapterType, and every switch below branches on it. The no-arg
 * constructor sets only the type, so a type 1 adapter depends on its caller to assign the public
 * fields items, host and fragment before it is attached.
 */
public final class ElementAdapter extends ItemAdapter {
	/** Sends the payload change notices of updatePlayingState. */
	public final AdapterNotifier notifier = new AdapterNotifier(this);
	// 0: page elements, 1: local tracks, 2: meloposts; host, kind and data hold different objects per type
	public final int adapterType;
	/**
	 * Type 0 holds the reels list read by every "horizontal_reels" element; it starts empty. Type
	 * 2 holds the BrilavioActionListener.
	 */
	public Object data;
	/**
	 * The activity used as Glide context, as lifecycle owner for the progress observer and as
	 * context handed to nested adapters. Type 1 checks it for null and for being alive before
	 * loading a cover.
	 */
	public androidx.fragment.app.FragmentActivity fragment;
	/**
	 * Type 0 holds the FragmentManager passed to every nested TrackListAdapter. Types 1 and 2 hold
	 * the PlaybackQueueManager that currentTrackPath, isCurrentBrilavio and seekTo cast it to.
	 */
	public Object host;
	/**
	 * Rows for every type: Element objects in type 0, CollectionItem objects in type 1 and
	 * Brilavio objects in type 2. The list is held as given, not copied, so the caller's changes
	 * show up only after a notify call.
	 */
	public ArrayList items;
	/**
	 * Type 0 holds the ContentFragment; type 2 holds the layout kind string that isVertical and
	 * bindBrilavio compare against.
	 */
	public Object kind;
	/** Type 2 "horizontal" only: its playback progress observer, dropped once the adapter leaves its list. */
	public EventDispatcher progressObserver;

	/**
	 * Local track mode. Nothing besides the type is set here, so items must be filled in before
	 * getItemCount runs, and host must be a PlaybackQueueManager before any row binds.
	 */
	public ElementAdapter() {
		super();
		this.adapterType = 1;
	}

	/**
	 * A non-blank backgroundColor in the meta tints firstFrame and shows the given frame. A
	 * missing meta or a blank color falls back to background_light and hides that frame.
	 * Color.parseColor throws IllegalArgumentException on a string it cannot parse, and nothing
	 * here catches it. Most rows pass thirdFrame, but c_title passes secondFrame.
	 */
	public static void bindBackground(Element element, BaseSearchViewHolder baseSearchViewHolder, FrameLayout thirdFrame) {
		if (element.getElementMeta() != null) {
			if (AppUtils.isNotBlank(element.getElementMeta().getBackgroundColor())) {
				thirdFrame.setVisibility(View.VISIBLE);
				baseSearchViewHolder.firstFrame.setBackgroundColor(Color.parseColor(element.getElementMeta().getBackgroundColor()));
			} else {
				thirdFrame.setVisibility(View.GONE);
				baseSearchViewHolder.firstFrame.setBackgroundColor(AppUtils.getColorRes(R.color.background_light));
			}
		} else {
			thirdFrame.setVisibility(View.GONE);
			baseSearchViewHolder.firstFrame.setBackgroundColor(AppUtils.getColorRes(R.color.background_light));
		}
	}

	/**
	 * Copies the meta's tracks url, language and type into a new ContextRepositoryFactory, which
	 * the track sections hand to their listeners. A null meta yields null, and that null is passed
	 * on as is.
	 */
	public static ContextRepositoryFactory buildTrackInfo(ElementMeta elementMeta) {
		if (elementMeta != null) {
			String tracksUrl = elementMeta.getTracksUrl();
			String tracksLanguage = elementMeta.getTracksLanguage();
			String tracksType = elementMeta.getTracksType();
			ContextRepositoryFactory contextFactory = new ContextRepositoryFactory();
			contextFactory.contextProvider = tracksUrl;
			contextFactory.databaseProvider = tracksLanguage;
			contextFactory.cacheProvider = tracksType;
			return contextFactory;
		}
		return null;
	}

	/**
	 * Called from bindWaveform on both full and payload binds, so the icon always follows the
	 * brilavio's isPlaying flag at the last bind.
	 */
	public static void setPlayIcon(BrilavioViewHolder brilavioViewHolder, boolean isPlaying) {
		if (isPlaying) {
			brilavioViewHolder.playButton.setImageResource(R.drawable.ic_album_pause_button);
		} else {
			brilavioViewHolder.playButton.setImageResource(R.drawable.ic_album_play_button);
		}
	}

	/**
	 * Unlike bindBackground, this reads the meta without a null check, so every title row needs
	 * one. Title and subtitle are always set. When the layout has a show-more container, it is
	 * shown only if showMoreVisibility holds, and its image is then tinted with the show-more
	 * color using SRC_ATOP, which keeps the image's shape and replaces its color.
	 */
	public static void bindTitles(Element element, SocialProfileViewHolder socialProfileViewHolder) {
		AppUtils.setTextWithColor(socialProfileViewHolder.title, element.getElementMeta().getTitle(), element.getElementMeta().getTitleColor());
		AppUtils.setTextWithColor(socialProfileViewHolder.subtitle, element.getElementMeta().getSubtitle(), element.getElementMeta().getSubtitleColor());
		if (socialProfileViewHolder.container != null) {
			if (element.getElementMeta().showMoreVisibility()) {
				socialProfileViewHolder.container.setVisibility(View.VISIBLE);
				AppUtils.setTextWithColor(socialProfileViewHolder.typeText, element.getElementMeta().getShowMoreText(), element.getElementMeta().getShowMoreColor());
				ImageView imageView = socialProfileViewHolder.image;
				String showMoreColor = element.getElementMeta().getShowMoreColor();
				if (imageView != null && showMoreColor != null) {
					imageView.setColorFilter(Color.parseColor(showMoreColor), PorterDuff.Mode.SRC_ATOP);
				}
			} else {
				socialProfileViewHolder.container.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public final int getItemCount() {
		// All three types count their rows from items.
		switch (this.adapterType) {
			case 0:
				return this.items.size();
			case 1:
				return this.items.size();
			default:
				return this.items.size();
		}
	}

	@Override
	public long getItemId(int i) {
		switch (this.adapterType) {
			case 2:
				// In the brilavio list the position doubles as the stable id.
				return i;
			default:
				return super.getItemId(i);
		}
	}

	@Override
	public int getItemViewType(int i) {
		// Type 0 maps each element's view type string to a code from 201 to 222, and
		// onCreateViewHolder maps that code back to a layout. An unknown string gets 0, which
		// onCreateViewHolder inflates as view_horizontal_list and onBindViewHolder leaves unbound.
		// A new section kind needs its string here, a code in onCreateViewHolder and a case in
		// onBindViewHolder.
		switch (this.adapterType) {
			case 0:
				// A null view type string makes this string switch throw NullPointerException.
				String elementViewType = ((Element) this.items.get(i)).getElementViewType();
				switch (elementViewType) {
					case "e_title":
						return 210;
					case "vertical_tracks_with_duration":
						return 209;
					case "root_collection_categories":
						return 216;
					case "a_title":
						return 204;
					case "horizontal_reels":
						return 215;
					case "user_activities":
						return 203;
					case "artists":
						return 212;
					case "b_title":
						return 206;
					case "banners":
						return 201;
					case "gap":
						return 202;
					case "users":
						return 219;
					case "horizontal_meloposts":
						return 221;
					case "c_title":
						return 208;
					case "vertical_tracks_with_button":
						return 220;
					case "horizontal_albums":
						return 218;
					case "horizontal_user_collections":
						return 214;
					case "big_horizontal_collection_categories":
						return 222;
					case "d_title":
						return 217;
					case "horizontal_tracks":
						return 207;
					case "horizontal_collection_categories":
						return 205;
					case "horizontal_collections":
						return 211;
					case "exclusive_tracks":
						return 213;
					default:
						return 0;
				}
			// The position is used as the view type, so the brilavio list never shares holders
			// between positions. onCreateViewHolder ignores this value and picks the layout from
			// kind.
			case 2:
				return i;
			default:
				return super.getItemViewType(i);
		}
	}

	@Override
	public final void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
		// For type 0 the bind switches on the element's view type string, not on the int view
		// type. The holder cast in each case must therefore match the holder class
		// onCreateViewHolder built for that string's code.
		switch (this.adapterType) {
			case 0: {
				// host is a FragmentManager only in type 0. Every nested TrackListAdapter receives
				// it.
				androidx.fragment.app.FragmentManager fragmentHost = (androidx.fragment.app.FragmentManager) this.host;
				androidx.fragment.app.FragmentActivity fragment = this.fragment;
				Element element = (Element) this.items.get(i);
				String elementViewType = element.getElementViewType();
				switch (elementViewType) {
					case "e_title": {
						SocialProfileViewHolder holder = (SocialProfileViewHolder) itemViewHolder;
						bindBackground(element, holder, holder.thirdFrame);
						bindTitles(element, holder);
						// Each title kind uses its own click listener class. Each listener gets
						// this adapter and the element bound at that moment.
						holder.container.setOnClickListener(new ElementActionOpenListener(this, element));
						return;
					}
					case "vertical_tracks_with_duration": {
						ListViewHolder holder = (ListViewHolder) itemViewHolder;
						bindBackground(element, holder, holder.thirdFrame);
						RecyclerView list = holder.list;
						AppUtils.setPaddingDp(list, 8, 8, 0, 0);
						ContextRepositoryFactory contextRepositoryFactory = buildTrackInfo(element.getElementMeta());
						ArrayList<Track> tracks = element.getTracks(element.getElementData());
						// The listener shares the same tracks list the adapter shows, along with
						// the track info. The trailing number passed to TrackListAdapter differs
						// per track section: 5 here, 10 for tracks with a button, 4 for horizontal
						// tracks and 6 for exclusive tracks.
						SearchBarController searchBarController = new SearchBarController(this, tracks, contextRepositoryFactory);
						TrackListAdapter trackListAdapter = new TrackListAdapter(fragmentHost, tracks, fragment, searchBarController, 5);
						androidx.datastore.preferences.protobuf.J_2.r(list, 1);
						list.setAdapter(trackListAdapter);
						return;
					}
					case "root_collection_categories": {
						ListViewHolder holder = (ListViewHolder) itemViewHolder;
						bindBackground(element, holder, holder.thirdFrame);
						RecyclerView list = holder.list;
						AppUtils.setPaddingDp(list, 12, 12, 0, 0);
						ArrayList<CollectionCategory> collectionCategory = element.getCollectionCategory(element.getElementData());
						FragmentListeners fragmentListeners = new FragmentListeners(this);
						// The grid adapter is filled through its public fields after construction.
						// All three fields are assigned before setAdapter runs.
						MultiTypeAdapter3 categoryGridAdapter = new MultiTypeAdapter3(8);
						categoryGridAdapter.items = collectionCategory;
						categoryGridAdapter.context = fragment;
						categoryGridAdapter.extra = fragmentListeners;
						androidx.datastore.preferences.protobuf.J_2.x(list, 2);
						list.setAdapter(categoryGridAdapter);
						return;
					}
					case "a_title": {
						SocialProfileViewHolder holder = (SocialProfileViewHolder) itemViewHolder;
						bindTitles(element, holder);
						bindBackground(element, holder, holder.thirdFrame);
						holder.container.setOnClickListener(new ElementActionTapListener(this, element));
						return;
					}
					case "horizontal_reels": {
						ListViewHolder holder = (ListViewHolder) itemViewHolder;
						View view = holder.itemView;
						ShimmerFrameLayout shimmerFrameLayout = holder.shimmer;
						RecyclerView list = holder.list;
						// The placeholder row is a separate RecyclerView in the same item view,
						// looked up by R.id.recyclerView. It gets a fresh MultiTypeAdapter in mode
						// 15 on every bind.
						RecyclerView placeholderList = (RecyclerView) view.findViewById(R.id.recyclerView);
						MultiTypeAdapter placeholderAdapter = new MultiTypeAdapter(3);
						placeholderAdapter.mode = 15;
						androidx.datastore.preferences.protobuf.J_2.r(placeholderList, 0);
						placeholderList.setAdapter(placeholderAdapter);
						// The shimmer follows the adapter's shared data list: while it is empty the
						// shimmer stays over the placeholder row. The row shows its element's reels.
						ArrayList reels = (ArrayList) this.data;
						if (reels.isEmpty()) {
							AppUtils.showShimmer(view, shimmerFrameLayout);
						} else {
							AppUtils.hideShimmer(view, shimmerFrameLayout);
						}
						bindBackground(element, holder, holder.thirdFrame);
						AppUtils.setPaddingDp(list, 10, 10, 0, 0);
						SectionListeners sectionListeners = new SectionListeners(this);
						MultiTypeAdapter3 reelsAdapter = new MultiTypeAdapter3(2);
						reelsAdapter.items = element.getReels(element.getElementData());
						reelsAdapter.context = fragment;
						reelsAdapter.extra = sectionListeners;
						androidx.datastore.preferences.protobuf.J_2.r(list, 0);
						list.setAdapter(reelsAdapter);
						return;
					}
					case "user_activities": {
						ListViewHolder holder = (ListViewHolder) itemViewHolder;
						bindBackground(element, holder, holder.thirdFrame);
						RecyclerView list = holder.list;
						AppUtils.setPaddingDp(list, 12, 12, 0, 0);
						ArrayList<UserActivity> userActivities = element.getUserActivities(element.getElementData());
						FragmentListeners fragmentListeners = new FragmentListeners(this);
						MultiTypeAdapter3 activitiesAdapter = new MultiTypeAdapter3(11);
						activitiesAdapter.items = userActivities;
						activitiesAdapter.context = fragment;
						activitiesAdapter.extra = fragmentListeners;
						androidx.datastore.preferences.protobuf.J_2.x(list, 2);
						list.setAdapter(activitiesAdapter);
						return;
					}
					case "artists": {
						ListViewHolder holder = (ListViewHolder) itemViewHolder;
						bindBackground(element, holder, holder.thirdFrame);
						ArrayList<Artist> artists = element.getArtists(element.getElementData());
						RecyclerView list = holder.list;
						AppUtils.setPaddingDp(list, 8, 8, 0, 0);
						SectionListeners sectionListeners = new SectionListeners(this);
						MultiViewAdapter multiViewAdapter = new MultiViewAdapter(artists, fragment, 2, sectionListeners);
						androidx.datastore.preferences.protobuf.J_2.r(list, 0);
						list.setAdapter(multiViewAdapter);
						return;
					}
					case "b_title": {
						SocialProfileViewHolder holder = (SocialProfileViewHolder) itemViewHolder;
						bindTitles(element, holder);
						bindBackground(element, holder, holder.thirdFrame);
						GlideImageLoader.loadImage(fragment, element.getElementMeta().getIcon(), holder.icon, null);
						holder.container.setOnClickListener(new ElementActionPressListener(this, element));
						return;
					}
					case "banners": {
						SliderViewHolder holder = (SliderViewHolder) itemViewHolder;
						ArrayList<Banner> banners = element.getBanners(element.getElementData());
						Float heightRelation = element.getElementMeta().getHeightRelation();
						// Nothing in this section is bound unless hasListAndNonZero accepts both
						// the banners and the height ratio. That includes the background, so a
						// recycled holder keeps what it showed before.
						if (AppUtils.hasListAndNonZero(banners, heightRelation)) {
							CardSliderViewPager slider = holder.slider;
							io.sentry.config.UiHelpers.sizeHeightLessMargin(slider, 32, heightRelation);
							bindBackground(element, holder, holder.thirdFrame);
							boolean hasPlaceholder = element.getElementMeta().hasPlaceholder();
							SectionListeners sectionListeners = new SectionListeners(this);
							slider.setAdapter(new BannerAdapter(fragment, hasPlaceholder, banners, sectionListeners));
							// A null auto slide time leaves the slider's own setting. A time of 0
							// is replaced by 5: a meta time of 0 calls setAutoSlideTime(5), while
							// 8 calls setAutoSlideTime(8).
							if (element.getElementMeta().getAutoSlideTime() != null) {
								int intValue = element.getElementMeta().getAutoSlideTime();
								if (intValue == 0) {
									intValue = 5;
								}
								slider.setAutoSlideTime(intValue);
							}
						}
						return;
					}
					case "gap": {
						PlainViewHolder holder = (PlainViewHolder) itemViewHolder;
						bindBackground(element, holder, holder.thirdFrame);
						// The meta height is read in dp and converted to pixels for firstFrame's
						// layout params. Without a height, the gap keeps the height its layout
						// defines.
						if (element.getElementMeta().getHeight() != null) {
							View gapView = holder.firstFrame;
							gapView.getLayoutParams().height = AppUtils.dpToPx(element.getElementMeta().getHeight().intValue());
						}
						return;
					}
					case "users": {
						ListViewHolder holder = (ListViewHolder) itemViewHolder;
						return;
					}
					case "horizontal_meloposts": {
						ListViewHolder holder = (ListViewHolder) itemViewHolder;
						bindBackground(element, holder, holder.thirdFrame);
						RecyclerView list = holder.list;
						AppUtils.setPaddingDp(list, 8, 8, 0, 0);
						ArrayList<Brilavio> brilavio = element.getBrilavio(element.getElementData());
						FragmentListeners fragmentListeners = new FragmentListeners(this);
						// The nested list is a type 2 adapter of kind "horizontal", so building it
						// also subscribes to playback progress for this fragment, once per bind.
						// The adapter it replaces unsubscribes (onDetachedFromRecyclerView).
						ElementAdapter elementAdapter = new ElementAdapter(fragment, "horizontal", brilavio, fragmentListeners);
						androidx.datastore.preferences.protobuf.J_2.r(list, 0);
						list.setAdapter(elementAdapter);
						return;
					}
					case "c_title": {
						SocialProfileViewHolder holder = (SocialProfileViewHolder) itemViewHolder;
						io.sentry.config.UiHelpers.sizeSquare(holder.card, 6.42f);
						// This title toggles secondFrame instead of thirdFrame, sizes its card
						// first and sets no click listener.
						bindBackground(element, holder, holder.secondFrame);
						bindTitles(element, holder);
						GlideImageLoader.loadImage(fragment, element.getElementMeta().getIcon(), holder.icon, null);
						return;
					}
					case "vertical_tracks_with_button": {
						ListViewHolder holder = (ListViewHolder) itemViewHolder;
						bindBackground(element, holder, holder.thirdFrame);
						ArrayList<Track> tracks = element.getTracks(element.getElementData());
						ContextRepositoryFactory contextRepositoryFactory = buildTrackInfo(element.getElementMeta());
						ClipDataHolder clipDataHolder = new ClipDataHolder(this, tracks, contextRepositoryFactory);
						TrackListAdapter trackListAdapter = new TrackListAdapter(fragmentHost, tracks, fragment, clipDataHolder, 10);
						RecyclerView list = holder.list;
						androidx.datastore.preferences.protobuf.J_2.r(list, 1);
						list.setAdapter(trackListAdapter);
						return;
					}
					case "horizontal_albums": {
						ListViewHolder holder = (ListViewHolder) itemViewHolder;
						bindBackground(element, holder, holder.thirdFrame);
						RecyclerView list = holder.list;
						AppUtils.setPaddingDp(list, 8, 8, 0, 0);
						ArrayList<Album> albums = element.getAlbums(element.getElementData());
						SectionListeners sectionListeners = new SectionListeners(this);
						AlbumAdapter albumAdapter = new AlbumAdapter(albums, fragment, "medium", sectionListeners);
						androidx.datastore.preferences.protobuf.J_2.r(list, 0);
						list.setAdapter(albumAdapter);
						return;
					}
					case "horizontal_user_collections": {
						ListViewHolder holder = (ListViewHolder) itemViewHolder;
						bindBackground(element, holder, holder.thirdFrame);
						RecyclerView list = holder.list;
						AppUtils.setPaddingDp(list, 8, 8, 0, 0);
						ArrayList<UserCollection> userCollection = element.getUserCollection(element.getElementData());
						androidx.fragment.app.FragmentActivity collectionFragment = this.fragment;
						FragmentListeners fragmentListeners = new FragmentListeners(this);
						UserCollectionAdapter userCollectionAdapter = new UserCollectionAdapter(userCollection, false, 30, collectionFragment, fragmentListeners);
						androidx.datastore.preferences.protobuf.J_2.r(list, 0);
						list.setAdapter(userCollectionAdapter);
						return;
					}
					case "big_horizontal_collection_categories": {
						ListViewHolder holder = (ListViewHolder) itemViewHolder;
						bindBackground(element, holder, holder.thirdFrame);
						ArrayList<CollectionCategory> collectionCategory = element.getCollectionCategory(element.getElementData());
						FragmentListeners fragmentListeners = new FragmentListeners(this);
						CategoryAdapter categoryAdapter = new CategoryAdapter(collectionCategory, fragment, 40, fragmentListeners);
						RecyclerView list = holder.list;
						androidx.datastore.preferences.protobuf.J_2.r(list, 0);
						list.setAdapter(categoryAdapter);
						AppUtils.setPaddingDp(list, 8, 8, 0, 0);
						return;
					}
					case "d_title": {
						SocialProfileViewHolder holder = (SocialProfileViewHolder) itemViewHolder;
						bindBackground(element, holder, holder.thirdFrame);
						bindTitles(element, holder);
						GlideImageLoader.loadImage(fragment, element.getElementMeta().getIcon(), holder.icon, null);
						holder.container.setOnClickListener(new ElementActionClickListener(this, element));
						return;
					}
					case "horizontal_tracks": {
						ListViewHolder holder = (ListViewHolder) itemViewHolder;
						ContextRepositoryFactory contextRepositoryFactory = buildTrackInfo(element.getElementMeta());
						bindBackground(element, holder, holder.thirdFrame);
						ArrayList<Track> tracks = element.getTracks(element.getElementData());
						TrackListHolder trackListHolder = new TrackListHolder(this, tracks, contextRepositoryFactory);
						TrackListAdapter trackListAdapter = new TrackListAdapter(fragmentHost, tracks, fragment, trackListHolder, 4);
						RecyclerView list = holder.list;
						androidx.datastore.preferences.protobuf.J_2.r(list, 0);
						list.setAdapter(trackListAdapter);
						AppUtils.setPaddingDp(list, 8, 8, 0, 0);
						return;
					}
					case "horizontal_collection_categories": {
						// This is the only section whose holder is NestedListViewHolder. Its title
						// and arrow image are set here directly rather than through bindTitles.
						NestedListViewHolder holder = (NestedListViewHolder) itemViewHolder;
						bindBackground(element, holder, holder.thirdFrame);
						AppUtils.setTextWithColor(holder.title, element.getElementMeta().getTitle(), element.getElementMeta().getTitleColor());
						GlideImageLoader.loadImage(fragment, element.getElementMeta().getIcon(), holder.image, null);
						ArrayList<CollectionCategory> collectionCategory = element.getCollectionCategory(element.getElementData());
						SectionListeners sectionListeners = new SectionListeners(this);
						CategoryAdapter categoryAdapter = new CategoryAdapter(collectionCategory, fragment, 30, sectionListeners);
						RecyclerView list = holder.list;
						androidx.datastore.preferences.protobuf.J_2.r(list, 0);
						list.setAdapter(categoryAdapter);
						return;
					}
					case "horizontal_collections": {
						ListViewHolder holder = (ListViewHolder) itemViewHolder;
						bindBackground(element, holder, holder.thirdFrame);
						RecyclerView list = holder.list;
						AppUtils.setPaddingDp(list, 8, 8, 0, 0);
						ArrayList<Collection> collections = element.getCollections(element.getElementData());
						FragmentListeners fragmentListeners = new FragmentListeners(this);
						CollectionAdapter collectionAdapter = new CollectionAdapter(collections, 200, fragment, fragmentListeners);
						androidx.datastore.preferences.protobuf.J_2.r(list, 0);
						list.setAdapter(collectionAdapter);
						return;
					}
					case "exclusive_tracks": {
						ListViewHolder holder = (ListViewHolder) itemViewHolder;
						bindBackground(element, holder, holder.thirdFrame);
						RecyclerView list = holder.list;
						AppUtils.setPaddingDp(list, 8, 8, 0, 0);
						ArrayList<Track> tracks = element.getTracks(element.getElementData());
						ContextRepositoryFactory contextRepositoryFactory = buildTrackInfo(element.getElementMeta());
						TrackListListener trackListListener = new TrackListListener(this, tracks, contextRepositoryFactory);
						TrackListAdapter trackListAdapter = new TrackListAdapter(fragmentHost, tracks, fragment, trackListListener, 6);
						androidx.datastore.preferences.protobuf.J_2.r(list, 0);
						list.setAdapter(trackListAdapter);
						return;
					}
					default:
						return;
				}
			}
			case 1: {
				// A type 1 row is a local track card. The title, and the artist when one is
				// present, get the typeface that setDanaTypeface picks for their text. A null
				// artist shows the text Loading... instead.
				AnimatedCardViewHolder holder = (AnimatedCardViewHolder) itemViewHolder;
				CollectionItem trackInfo = (CollectionItem) this.items.get(i);
				TextView titleText = holder.titleText;
				LottieAnimationView animationView = holder.animationView;
				View rightFrame = holder.rightFrame;
				ImageView leftIcon = holder.leftIcon;
				View leftFrame = holder.leftFrame;
				TextView subtitleText = holder.subtitleText;
				titleText.setText(trackInfo.name);
				TextView titleLabel = holder.titleText;
				AppUtils.setDanaTypeface(titleLabel, trackInfo.name);
				// Any exception from the subtitle and cover steps is caught and dropped, so the
				// playing highlight, listeners and background below are still bound for that row.
				try {
					String subtitle = trackInfo.artist;
					if (subtitle == null) {
						subtitleText.setText("Loading...");
					} else {
						subtitleText.setText(subtitle);
						AppUtils.setDanaTypeface(subtitleText, trackInfo.artist);
					}
					byte[] coverBytes = trackInfo.cover;
					// Embedded cover bytes are loaded only while the activity exists and is alive
					// and the icon view is present. Glide.with fails on a destroyed activity, and
					// a skipped load leaves the icon unchanged.
					if (coverBytes != null) {
						androidx.fragment.app.FragmentActivity fragment = this.fragment;
						if ((fragment == null ? false : AppUtils.isActivityAlive(fragment)) && leftIcon != null) {
							com.bumptech.glide.Glide.with(fragment).load(coverBytes).listener(new SvgLoadListener(null)).into(leftIcon);
						}
					} else {
						// Without cover bytes, the icon is cleared and TrackMetadataLoader is
						// posted with a delay of 30 ms per position, capped at 250 ms. Position 3
						// waits 90 ms, and position 12 waits 250 ms instead of 360. new Handler()
						// binds to the calling thread's looper, the main thread during binding.
						leftIcon.setImageDrawable(null);
						int delay = i * 30;
						if (delay > 250) {
							delay = 250;
						}
						new Handler().postDelayed(new TrackMetadataLoader(this, i, trackInfo, holder), delay);
					}
				} catch (Exception e) {
				}
				// A row is marked playing only when currentTrackPath is not null and equals this
				// item's path. A green title and a running animation mark the playing row. All
				// other rows are reset, which matters because holders are reused.
				if (currentTrackPath() != null && trackInfo.path.equals(currentTrackPath())) {
					rightFrame.setVisibility(View.VISIBLE);
					animationView.playAnimation();
					titleLabel.setTextColor(AppUtils.getColorRes(R.color.green_text));
				} else {
					rightFrame.setVisibility(View.GONE);
					animationView.cancelAnimation();
					titleLabel.setTextColor(AppUtils.getColorRes(R.color.textDarkColor));
				}
				holder.rightIcon.setOnClickListener(new SyncClickListener(i, trackInfo, this));
				leftFrame.setOnClickListener(new LocalTrackClickListener(i, trackInfo, this));
				leftFrame.setOnLongClickListener(new MediaLongClickListener(this, i, trackInfo, 1));
				// Backgrounds alternate by position parity: positions 0, 2 and 4 use
				// bg_round_square_right, and positions 1, 3 and 5 use bg_round_square_left.
				if (i % 2 == 0) {
					leftFrame.setBackground(ContextCompat.getDrawable(MyApplication.appContext, R.drawable.bg_round_square_right));
				} else {
					leftFrame.setBackground(ContextCompat.getDrawable(MyApplication.appContext, R.drawable.bg_round_square_left));
				}
				io.sentry.config.UiHelpers.sizeSquare(holder.cardView, 7.2f);
				return;
			}
			default:
				// Every type other than 0 and 1 binds brilavio rows.
				bindBrilavio((BrilavioViewHolder) itemViewHolder, i);
				return;
		}
	}

	@Override
	public void onBindViewHolder(ItemViewHolder itemViewHolder, int i, List list) {
		// A payload bind for type 2 comes from updatePlayingState and refreshes only the waveform
		// state. Other types hand the payload list to ItemAdapter.
		switch (this.adapterType) {
			case 2:
				BrilavioViewHolder brilavioViewHolder = (BrilavioViewHolder) itemViewHolder;
				// An empty payload list means RecyclerView wants a full bind.
				if (list.isEmpty()) {
					bindBrilavio(brilavioViewHolder, i);
					return;
				}
				// Only the first payload is read. A Bundle without a brilavio under the key, or
				// any other payload type, changes nothing on screen.
				Object payload = list.get(0);
				if (payload instanceof Bundle) {
					Brilavio parcelable = (Brilavio) ((Bundle) payload).getParcelable("brilavio");
					if (parcelable != null) {
						bindWaveform(brilavioViewHolder, parcelable);
						return;
					}
					return;
				}
				return;
			default:
				super.onBindViewHolder(itemViewHolder, i, list);
				return;
		}
	}

	@Override
	public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// For type 0, each code from getItemViewType picks a layout. Title codes get a
		// SocialProfileViewHolder, banners a SliderViewHolder, the gap a PlainViewHolder, 205 a
		// NestedListViewHolder, and every other list section shares view_compatible_title_list in
		// a ListViewHolder.
		switch (this.adapterType) {
			case 0:
				switch (i) {
					case 201: {
						View view = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.view_photo_header_gallery, viewGroup, false);
						SliderViewHolder sliderViewHolder = new SliderViewHolder(view);
						sliderViewHolder.slider = (CardSliderViewPager) view.findViewById(R.id.viewpager);
						return sliderViewHolder;
					}
					case 202:
						return new PlainViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.view_gap, viewGroup, false));
					case 203:
						return new ListViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.view_compatible_title_list, viewGroup, false));
					case 204:
						return new SocialProfileViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.view_a_title, viewGroup, false));
					case 205: {
						View view = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.view_horizontal_categories_list, viewGroup, false);
						NestedListViewHolder nestedListViewHolder = new NestedListViewHolder(view);
						nestedListViewHolder.image = (ImageView) view.findViewById(R.id.imageArrow);
						nestedListViewHolder.list = (RecyclerView) view.findViewById(R.id.recyclerViewList);
						FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.thirdFrame);
						nestedListViewHolder.title = (TextView) view.findViewById(R.id.textviewTitle);
						return nestedListViewHolder;
					}
					case 206:
						return new SocialProfileViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.view_b_title, viewGroup, false));
					case 207:
						return new ListViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.view_compatible_title_list, viewGroup, false));
					case 208:
						return new SocialProfileViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.view_c_title, viewGroup, false));
					case 209:
						return new ListViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.view_compatible_title_list, viewGroup, false));
					case 210:
						return new SocialProfileViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.view_e_title, viewGroup, false));
					case 211:
						return new ListViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.view_compatible_title_list, viewGroup, false));
					case 212:
						return new ListViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.view_compatible_title_list, viewGroup, false));
					case 213:
						return new ListViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.view_compatible_title_list, viewGroup, false));
					case 214:
						return new ListViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.view_compatible_title_list, viewGroup, false));
					case 215:
						return new ListViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.view_compatible_title_list, viewGroup, false));
					case 216:
						return new ListViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.view_compatible_title_list, viewGroup, false));
					case 217:
						return new SocialProfileViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.view_d_title, viewGroup, false));
					case 218:
						return new ListViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.view_compatible_title_list, viewGroup, false));
					case 219:
						return new ListViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.view_compatible_title_list, viewGroup, false));
					case 220:
						return new ListViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.view_compatible_title_list, viewGroup, false));
					case 221:
						return new ListViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.view_compatible_title_list, viewGroup, false));
					case 222:
						return new ListViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.view_compatible_title_list, viewGroup, false));
					default:
						return new ListViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.view_horizontal_list, viewGroup, false));
				}
			// Type 1 looks up the card's views once here, so each bind reuses the fields.
			case 1: {
				View view = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.view_gallery_thumb, viewGroup, false);
				AnimatedCardViewHolder animatedCardViewHolder = new AnimatedCardViewHolder(view);
				animatedCardViewHolder.leftFrame = (FrameLayout) view.findViewById(R.id.frame_left);
				animatedCardViewHolder.titleText = (TextView) view.findViewById(R.id.textview_title);
				animatedCardViewHolder.leftIcon = (ImageView) view.findViewById(R.id.image_left);
				animatedCardViewHolder.subtitleText = (TextView) view.findViewById(R.id.textview_song_name);
				animatedCardViewHolder.rightIcon = (ImageView) view.findViewById(R.id.image_right);
				// leftFrame ends up holding the R.id.thirdFrame view, because this assignment
				// comes after the R.id.frame_left one. The click listeners and the alternating
				// backgrounds in bind are applied to that view.
				animatedCardViewHolder.leftFrame = (FrameLayout) view.findViewById(R.id.thirdFrame);
				animatedCardViewHolder.cardView = (CardView) view.findViewById(R.id.card_view);
				animatedCardViewHolder.rightFrame = (FrameLayout) view.findViewById(R.id.frame_right);
				animatedCardViewHolder.animationView = (LottieAnimationView) view.findViewById(R.id.animation_view);
				return animatedCardViewHolder;
			}
			// Type 2 ignores the view type and picks the layout from kind. Only the three kind
			// strings handled here produce a holder; any other kind returns null.
			default: {
				String kind = (String) this.kind;
				BrilavioViewHolder brilavioViewHolder;
				switch (kind) {
					case "vertical_brilavio_without_background":
						brilavioViewHolder = new BrilavioViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.item_brilavio_without_background_vertical, viewGroup, false));
						break;
					case "horizontal":
						brilavioViewHolder = new BrilavioViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.item_brilavio_collection, viewGroup, false));
						break;
					case "vertical_with_background":
						brilavioViewHolder = new BrilavioViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.item_brilavio_vertical, viewGroup, false));
						break;
					default:
						brilavioViewHolder = null;
						break;
				}
				return brilavioViewHolder;
			}
		}
	}

	/**
	 * Looks up the queue's current window index and returns the path of the track there, so type 1
	 * rows can be matched by file path. It returns null when the queue has no tracks, the index is
	 * -1 or past the end, or the track's id is not 0. For example, index 2 in a three-track queue
	 * whose third track has id 0 returns that track's path.
	 */
	public String currentTrackPath() {
		PlaybackQueueManager playbackQueueManager = (PlaybackQueueManager) this.host;
		if (playbackQueueManager.trackList.getTracks() == null || playbackQueueManager.getCurrentWindowIndex() == -1) {
			return null;
		}
		int currentWindowIndex = playbackQueueManager.getCurrentWindowIndex();
		if (currentWindowIndex != -1) {
			ArrayList tracks = (ArrayList) playbackQueueManager.trackList.getTracks();
			if (currentWindowIndex < tracks.size()) {
				Track track = (Track) tracks.get(currentWindowIndex);
				if (track.getId() == 0) {
					return track.getPath();
				}
			}
		}
		return null;
	}

	/**
	 * True only when the current queue item is a brilavio with the same id.
	 */
	public boolean isCurrentBrilavio(Brilavio brilavio) {
		Track trackAtCurrentIndex = ((PlaybackQueueManager) this.host).getTrackAtCurrentIndex();
		return trackAtCurrentIndex != null && trackAtCurrentIndex.isBrilavio() && trackAtCurrentIndex.getId() == brilavio.getId();
	}

	/**
	 * The two vertical kinds add hashtags, caption, date, duration, a position label, extra click
	 * listeners and a highlighted background. "horizontal" and any other kind count as not
	 * vertical. kind must not be null.
	 */
	public boolean isVertical() {
		String kind = (String) this.kind;
		return kind.equals("vertical_with_background") || kind.equals("vertical_brilavio_without_background");
	}

	/**
	 * Moves the playing state onto this brilavio. Every other item is reset to not playing with
	 * zero progress and duration. Only items that were playing get a change notice, so idle rows
	 * are not redrawn. Each notice carries a Bundle under "brilavio", so the payload overload of
	 * onBindViewHolder refreshes just the waveform state instead of rebinding the row. The given
	 * brilavio is notified last, and only if equals finds it in items.
	 */
	public void updatePlayingState(Brilavio brilavio) {
		int id = brilavio.getId();
		Iterator it = this.items.iterator();
		AdapterNotifier adapterNotifier = this.notifier;
		while (it.hasNext()) {
			Brilavio otherBrilavio = (Brilavio) it.next();
			// An item that shares the given id is skipped, so it keeps its state and gets no
			// notice from this loop.
			if (otherBrilavio.getId() != id) {
				boolean isPlaying = otherBrilavio.isPlaying();
				otherBrilavio.setPlaying(false);
				otherBrilavio.setProgress(0);
				otherBrilavio.setCurrentDuration(0L);
				// The flag is read before it is cleared, so only rows whose look actually changes
				// are notified.
				if (isPlaying) {
					// indexOf returns the first item equal to this one by Brilavio.equals. A
					// result of -1 skips the notice.
					int indexOf = this.items.indexOf(otherBrilavio);
					if (indexOf == -1) {
						continue;
					} else {
						Bundle bundle = new Bundle();
						bundle.putParcelable("brilavio", otherBrilavio);
						adapterNotifier.notifyItemRangeChanged(indexOf, 1, bundle);
					}
				}
			}
		}
		int brilavioIndex = this.items.indexOf(brilavio);
		if (brilavioIndex != -1) {
			Bundle bundle = new Bundle();
			bundle.putParcelable("brilavio", brilavio);
			adapterNotifier.notifyItemRangeChanged(brilavioIndex, 1, bundle);
		}
	}

	/**
	 * Full bind of one brilavio row. Vertical kinds first get hashtags, a caption with see-more
	 * expansion, the date and the formatted duration. Every kind then gets the author header,
	 * waveform samples, title, counts, vote states and waveform progress, followed by click
	 * listeners, card sizing by kind and, for horizontal rows, a width tied to the screen.
	 */
	public void bindBrilavio(BrilavioViewHolder brilavioViewHolder, int i) {
		String kind = (String) this.kind;
		Brilavio brilavio = (Brilavio) this.items.get(i);
		boolean isVertical = isVertical();
		int styleIndex = 0;
		View view = brilavioViewHolder.itemView;
		if (isVertical) {
			// Hashtags are copied into a fresh list, so the nested adapter holds its own list.
			// When isNotEmpty rejects them, the adapter gets an empty list.
			ArrayList hashtags = new ArrayList();
			if (AppUtils.isNotEmpty(brilavio.getHashtags())) {
				hashtags.addAll(brilavio.getHashtags());
			}
			PayloadHolder payloadHolder = new PayloadHolder(3, this, hashtags);
			MultiTypeAdapter3 hashtagAdapter = new MultiTypeAdapter3(hashtags, "withoutBackground", payloadHolder, 13);
			// In these layouts, commentList shows the hashtags and dateView shows the caption.
			RecyclerView recyclerView = brilavioViewHolder.commentList;
			TextView captionView = brilavioViewHolder.dateView;
			androidx.datastore.preferences.protobuf.J_2.r(recyclerView, 0);
			brilavioViewHolder.commentList.setAdapter(hashtagAdapter);
			if (AppUtils.isNotBlank(brilavio.getCaption())) {
				captionView.setVisibility(View.VISIBLE);
				String caption = brilavio.getCaption();
				AppUtils.getLocalizedString(R.string.see_more);
				AppUtils.getLocalizedString(R.string.see_less);
				// Both ends of the expandable text get the same color.
				int parseColor = Color.parseColor("#F2C94C");
				int parseColor2 = Color.parseColor("#F2C94C");
				ExpandableText expandableText = new ExpandableText();
				expandableText.startColor = parseColor;
				expandableText.endColor = parseColor2;
				// The expanded flag lives on the brilavio, so a recycled row restores the state
				// the user left.
				if (brilavio.isExpanded()) {
					expandableText.apply(captionView, caption);
				} else {
					// A collapsed caption is first set in full. CaptionRunnable is then posted to
					// the view, so it runs on a later main-thread turn, after the text is in
					// place.
					captionView.setText(caption);
					captionView.post(new CaptionRunnable(expandableText, captionView, caption, 0));
				}
				// The expansion listener gets the brilavio whose expanded flag chooses between the
				// two branches above.
				expandableText.listener = new CategoryDao(expandableText, brilavioViewHolder, caption, brilavio);
			} else {
				captionView.setVisibility(View.GONE);
			}
			// shareCountView shows the date and authorView the total duration. bindWaveform writes
			// the current position into nameView.
			brilavioViewHolder.shareCountView.setText(brilavio.getDate());
			int duration = brilavio.getDuration();
			brilavioViewHolder.authorView.setText(AppUtils.formatDuration(duration));
		}
		androidx.fragment.app.FragmentActivity fragment = this.fragment;
		CardView cardView = brilavioViewHolder.cardView;
		SocialProfile socialUser = brilavio.getSocialUser();
		MultiAdapterHelper multiAdapterHelper = new MultiAdapterHelper(0, this, brilavio);
		new app.ui.SocialProfileViewHolder(fragment, view, socialUser, true, multiAdapterHelper).bind(9.5f);
		brilavioViewHolder.waveformBar.setSample(brilavio.getFinalAmplitudes());
		brilavioViewHolder.titleView.setText(brilavio.getTitle());
		// likeCountView shows the play count and commentCountView the upvote count.
		brilavioViewHolder.likeCountView.setText(brilavio.getPlayCount());
		brilavioViewHolder.commentCountView.setText(brilavio.getUpvoteCount());
		brilavioViewHolder.bindUpVote(brilavio);
		brilavioViewHolder.bindDownVote(brilavio);
		// Payload updates call bindWaveform too, so anything that must refresh on playback changes
		// belongs there rather than here.
		bindWaveform(brilavioViewHolder, brilavio);
		// Vertical rows attach the share, vote and comment listeners to separate views. Horizontal
		// rows put ReportClickListener on the whole item view instead.
		if (isVertical()) {
			brilavioViewHolder.upvoteLayout.setOnClickListener(new ShareClickListener(this, brilavio));
			brilavioViewHolder.coverImage.setOnClickListener(new VoteClickListener(this, brilavio, i));
			brilavioViewHolder.downvoteIcon.setOnClickListener(new CommentClickListener(this, brilavio, brilavioViewHolder));
		} else {
			view.setOnClickListener(new ReportClickListener(this, brilavio));
		}
		brilavioViewHolder.downvoteLayout.setOnClickListener(new PlayClickListener(this, brilavio, brilavioViewHolder));
		brilavioViewHolder.commentLayout.setOnClickListener(new DownloadClickListener(this, brilavio, brilavioViewHolder));
		// kind gives a style index: 0 for without background, 1 for horizontal, 2 for with
		// background and -1 for anything else. Index -1 leaves the card unsized.
		switch (kind) {
			case "vertical_brilavio_without_background":
				break;
			case "horizontal":
				styleIndex = 1;
				break;
			case "vertical_with_background":
				styleIndex = 2;
				break;
			default:
				styleIndex = -1;
				break;
		}
		switch (styleIndex) {
			case 0:
				io.sentry.config.UiHelpers.sizeRoundCard(cardView, 9.0f);
				break;
			case 1:
				io.sentry.config.UiHelpers.sizeRoundCard(cardView, 10.0f);
				break;
			case 2:
				io.sentry.config.UiHelpers.sizeRoundCard(cardView, 9.0f);
				break;
			default:
				break;
		}
		// Horizontal items are as wide as the screen width divided by 1.6. A 1080 px wide screen
		// gives 675 px per item.
		if (kind.equals("horizontal")) {
			int itemWidth = (int) (io.sentry.config.UiHelpers.screenMetrics().widthPixels / 1.6f);
			view.getLayoutParams().width = itemWidth;
		}
		// The play button listener gets the holder and the bind-time position as well as the
		// brilavio.
		brilavioViewHolder.playButton.setOnClickListener(new FavoriteClickListener(this, brilavio, brilavioViewHolder, i));
	}

	/**
	 * percent is expected in 0..100 and scales the player's track duration. For example, 25 with
	 * a duration of 200000 gives 50000. A result below zero or above that duration is dropped.
	 * The command is only sent when a player exists, and isSeekingBack is set before it goes out.
	 */
	public void seekTo(float percent) {
		PlaybackQueueManager playbackQueueManager = (PlaybackQueueManager) this.host;
		SimpleExoPlayer playerControl = playbackQueueManager.player;
		if (playerControl != null) {
			long duration = playerControl.getDuration();
			long position = (long) ((percent / 100.0f) * duration);
			// ExoPlayer reports an unknown duration as a negative constant. Every computed
			// position then fails this check, so no seek is sent.
			if (position < 0 || position > duration) {
				return;
			}
			playbackQueueManager.isSeekingBack = true;
			playerControl.seekTo(position);
		}
	}

	/**
	 * Refreshes the parts of a row that follow playback: progress, the position label on vertical
	 * rows, the play icon and whether seeking is allowed. Full binds and payload updates both call
	 * it, and it creates new progress and touch listeners on each call.
	 */
	public void bindWaveform(BrilavioViewHolder brilavioViewHolder, Brilavio brilavio) {
		WaveformSeekBar waveformSeekBar = brilavioViewHolder.waveformBar;
		waveformSeekBar.setProgress(brilavio.getProgress());
		if (isVertical()) {
			brilavioViewHolder.nameView.setText(AppUtils.formatDuration((int) brilavio.getCurrentDuration()));
		}
		setPlayIcon(brilavioViewHolder, brilavio.isPlaying());
		View view = brilavioViewHolder.shareLayout;
		// Both waveform listeners get this adapter. seekTo is the method here that turns a
		// percentage into a player position.
		waveformSeekBar.setOnProgressChanged(new ProgressListener(this, 19));
		waveformSeekBar.setOnTouchListener(new SeekOnTouchListener(this, 2));
		// Seeking is only enabled while this brilavio is playing.
		waveformSeekBar.setEnabled(brilavio.isPlaying());
		// On vertical rows, shareLayout switches to ic_shape_4 while this brilavio is the queue's
		// current item, and shows ic_shape_3 otherwise.
		if (isVertical()) {
			if (isCurrentBrilavio(brilavio)) {
				view.setBackground(MyApplication.appContext.getDrawable(R.drawable.ic_shape_4));
			} else {
				view.setBackground(MyApplication.appContext.getDrawable(R.drawable.ic_shape_3));
			}
		}
	}

	/**
	 * With applyToAll, each brilavio in turn takes the given state and then updatePlayingState
	 * resets every other item to not playing with zero progress and duration, so after the loop
	 * only the last item keeps the given values. A null argument does nothing.
	 */
	public void onPlaybackChanged(DownloadProgress downloadProgress) {
		if (downloadProgress != null) {
			Iterator it = ((ArrayList) this.items).iterator();
			while (it.hasNext()) {
				Brilavio brilavio = (Brilavio) it.next();
				// An item matches by id unless applyToAll is set, and each match calls
				// updatePlayingState at once. For items A with id 1 and B with id 2 and progress
				// for id 2, B takes the new state. A is reset and notified if it was playing, and
				// B is then notified.
				if (brilavio.getId() == downloadProgress.id || downloadProgress.applyToAll) {
					brilavio.setPlaying(downloadProgress.playing);
					brilavio.setProgress(downloadProgress.progress);
					brilavio.setCurrentDuration(downloadProgress.positionMs);
					updatePlayingState(brilavio);
				}
			}
		}
	}

	/**
	 * Brilavio list mode. host is the shared PlaybackQueueManager. Only the "horizontal" kind
	 * subscribes to playback progress, with the fragment as lifecycle owner; other kinds get no
	 * updates from this constructor.
	 */
	public ElementAdapter(androidx.fragment.app.FragmentActivity fragment, String kind, ArrayList items, BrilavioActionListener brilavioActionListener) {
		super();
		this.adapterType = 2;
		// host is the queue singleton, so isCurrentBrilavio and seekTo act on the player the whole
		// app shares.
		this.host = PlaybackQueueManager.getInstance();
		this.items = items;
		this.kind = kind;
		this.fragment = fragment;
		this.data = brilavioActionListener;
		// The observer is registered and stored in progressObserver in one expression, so only the
		// horizontal kind ever sets that field.
		if (kind.equals("horizontal")) {
			PlaybackQueueManager.getInstance().playbackProgress.observe(fragment, progressObserver = new EventDispatcher(this, 8));
		}
	}

	/**
	 * A row bound again gives its list a new adapter; the one it replaces stops observing playback
	 * progress, which would otherwise keep it for the activity's lifetime.
	 */
	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
		// Other kinds and adapter types leave progressObserver null and skip the removal.
		if (progressObserver != null) {
			PlaybackQueueManager.getInstance().playbackProgress.removeObserver(progressObserver);
		}
	}

	/**
	 * Page element mode. host holds the FragmentManager handed to the track sections.
	 */
	public ElementAdapter(androidx.fragment.app.FragmentManager fragmentHost, ArrayList items, androidx.fragment.app.FragmentActivity fragment, ContentFragment contentFragment) {
		super();
		this.adapterType = 0;
		this.data = new ArrayList();
		this.host = fragmentHost;
		// items is kept by reference. The caller must notify this adapter after changing it.
		this.items = items;
		this.fragment = fragment;
		this.kind = (Fragment) contentFragment;
	}
}
