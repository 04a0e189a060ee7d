/*
 * Renders one of four row kinds, chosen once by the final type field: collection categories (0),
 * general collections (1), medals (2), and media files for any other value. The category
 * constructor sets type 0 and the profile constructor sets 2. The int-only constructor leaves
 * items, context, listener and mode for the caller to set. onCreateViewHolder and onBindViewHolder
 * both switch on type, so the holder created for a type must be the class that the bind case for
 * that type casts to. Within a type, mode picks the layout and sizing, and each bound row gets a
 * click listener holding this adapter and its item.
 */
package app.ui.lists;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.List;

import app.ui.GlideImageLoader;

import app.callbacks.AppUtils;

import androidx.core.content.ContextCompat;

import app.media.MediaClickListener;
import app.media.MediaViewHolder;

import app.profile.ProfileActionCallback;

import recycler.ItemAdapter;
import recycler.ItemViewHolder;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.struct.CollectionCategory;
import net.welretro.android.struct.GeneralCollection;
import net.welretro.android.struct.Medal;
import net.welretro.android.struct.Media;

public class MultiTypeAdapter extends ItemAdapter {
    /**
     * Fixed at construction; to show another kind of row, a new adapter is needed.
     */
    public final int type;

    /**
     * Holds whichever callback the constructor received (CategorySelectListener or
     * ProfileActionCallback). Because it is typed as Object, using it as a particular callback
     * needs a cast that only holds for the matching constructor.
     */
    public Object listener;
    public List items;
    public Context context;
    /**
     * Layout variant within a type: 10, 30 and 40 for categories, 201 and 202 for general
     * collections, 12 and 13 for medals, and 50 for the highlighted media background.
     */
    public int mode;

    /**
     * Leaves items, context, listener and mode as null or 0, so they must be set before the
     * adapter is used; with items still null, getItemCount throws NullPointerException.
     */
    public MultiTypeAdapter(int type) {
        this.type = type;
    }

    /**
     * Category list: type 0, and mode must be 10, 30 or 40, because createCategoryViewHolder
     * returns null for any other mode.
     */
    public MultiTypeAdapter(ArrayList arrayList, Context context, int mode, CategorySelectListener categorySelectListener) {
        this.type = 0;

        this.items = arrayList;
        this.context = context;
        this.listener = categorySelectListener;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // Types 0 to 2 cast items to ArrayList, so they require one; any other type accepts any
        // List. Both paths return the same size.
        switch (this.type) {
            case 0:
            case 1:
            case 2:
                return ((ArrayList) this.items).size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        switch (this.type) {
            case 0:
                // Category row: title and typeface, cover image, and click listener, followed by
                // card sizing by mode.
                CategoryViewHolder holder = (CategoryViewHolder) itemViewHolder;

                CollectionCategory cat = (CollectionCategory) ((ArrayList) this.items).get(position);

                holder.titleText.setText(cat.getTitle());
                AppUtils.setDanaTypeface(holder.titleText, cat.getTitle());

                String image = cat.getImage();

                ImageView imageView = holder.coverImage;
                // The context must be a FragmentActivity for this cast; types 1 and 2 cast it the
                // same way, so a plain Context throws ClassCastException there.
                GlideImageLoader.loadImage((androidx.fragment.app.FragmentActivity) this.context, image, imageView, null);

                // A new listener is set on every bind, replacing the one from the holder's
                // previous item, so a click always reports the category now shown.
                holder.itemView.setOnClickListener(new CollectionCategoryClickListener2(this, cat));

                this.applyCategoryLayout(holder);
                return;
            case 1:
                CardItemViewHolder holder1 = (CardItemViewHolder) itemViewHolder;

                Object object1 = ((ArrayList) this.items).get(position);
                GeneralCollection c = (GeneralCollection) object1;
                
                TextView tv1 = holder1.titleView;
                FrameLayout fl2 = holder1.frameTwo;

                FrameLayout fl1 = holder1.frameOne;

                tv1.setText(c.getTitle());
                AppUtils.setDanaTypeface(holder1.titleView, c.getTitle());
                String c_image = c.getImage();

                GlideImageLoader.loadImage((androidx.fragment.app.FragmentActivity) this.context, c_image, holder1.imageView, null);

                holder1.itemView.setOnClickListener(new GeneralCollectionClickListener(this, c));
                
                int mode = this.mode;

                // Mode 201 sizes frame one with sizeSquareLessMargin (48, factor 2) and frame two
                // with factor 10; mode 202 uses factors 2.7 and 12. In both, frame one's margins
                // are 8, screenWidthDpOver with frame two's factor, 8 and 0. Any other mode keeps
                // the layout's own sizes.
                switch (mode) {
                    case 201:
                        io.sentry.config.UiHelpers.sizeSquareLessMargin(fl1, 48, 2.0f);
                        io.sentry.config.UiHelpers.sizeSquare(fl2, 10.0f);
                        AppUtils.setMarginsDp(holder1.frameOne, 8, io.sentry.config.UiHelpers.screenWidthDpOver(10.0f), 8, 0);
                    break;
                    case 202:
                        io.sentry.config.UiHelpers.sizeSquare(fl1, 2.7f);
                        io.sentry.config.UiHelpers.sizeSquare(fl2, 12.0f);
                        AppUtils.setMarginsDp(holder1.frameOne, 8, io.sentry.config.UiHelpers.screenWidthDpOver(12.0f), 8, 0);
                        break;
                }
                
                return;
            case 2:
                TrackViewHolder4 holder2 = (TrackViewHolder4) itemViewHolder;

                Object object = ((ArrayList) this.items).get(position);
                Medal medal = (Medal) object;

                ImageView medalImageView = holder2.imageView;
                String medal_image = medal.getImage();

                GlideImageLoader.loadImage((androidx.fragment.app.FragmentActivity) this.context, medal_image, medalImageView, null);
                holder2.itemView.setOnClickListener(new MedalClickListener(this, medal));

                // Only mode 13 fills the detailed medal card; in other modes the row gets just its
                // image and click listener.
                if (this.mode != 13) return;
 
                CardView cv = holder2.cardView;
                LinearLayout medal_actionLayout = holder2.actionLayout;

                ImageView medal_artView = holder2.artView;
                View medal_infoLayout = holder2.infoLayout;
                TextView medal_titleView = holder2.titleView;
                
                io.sentry.config.UiHelpers.sizeSquare(cv, 7.6f);
                medal_titleView.setText(medal.getTitle());

                TextView medal_subtitleView = holder2.subtitleView;
                String description = medal.getDescription();
                medal_subtitleView.setText(description);

                // Progress is optional. When present, the info block shows the denominator as the
                // count, and the numerator as both the text and the bar value, with the
                // denominator as the bar's maximum. Example: 3 of 5 shows count 5, text 3 and a
                // bar at 3 out of 5. When absent, the block is hidden.
                if (medal.getProgress() != null) {
                    medal_infoLayout.setVisibility(View.VISIBLE);

                    holder2.countView.setText(String.valueOf(medal.getProgress().getDenominator()));
                    holder2.progressBar.setProgress(medal.getProgress().getNumerator());
                    holder2.durationView.setText(String.valueOf(medal.getProgress().getNumerator()));

                    holder2.progressBar.setMax(medal.getProgress().getDenominator());
                } else {
                    medal_infoLayout.setVisibility(View.GONE);
                }

                // Completion drives three things: the art view is shown, the action layout gets
                // menu_button instead of minus, and the title takes the food colour instead of
                // web_page. Each is set on both branches, so a recycled holder never keeps the
                // previous medal's state.
                if (medal.isCompleted()) {
                    medal_artView.setVisibility(View.VISIBLE);
                } else {
                    medal_artView.setVisibility(View.GONE);
                }

                if (medal.isCompleted()) {
                    AppUtils.setBackgroundResIfSet(medal_actionLayout, R.drawable.menu_button);
                } else {
                    AppUtils.setBackgroundResIfSet(medal_actionLayout, R.drawable.minus);
                }

                if (medal.isCompleted()) {
                    medal_titleView.setTextColor(AppUtils.getColorRes(R.color.food));
                } else {
                    medal_titleView.setTextColor(AppUtils.getColorRes(R.color.web_page));
                }

                return;
            default:
                // Every type other than 0 to 2 binds a media row, and here the context must be a
                // BaseActivity.
                MediaViewHolder media_holder = (MediaViewHolder) itemViewHolder;
                BaseActivity context = ( BaseActivity ) this.context;

                Media media = (Media) this.items.get(position);
                media_holder.titleText.setText(media.getFileName());

                LinearLayout linearLayout = media_holder.rowLayout;
                MediaClickListener media_a = new MediaClickListener(this, media, media_holder);

                linearLayout.setOnClickListener(media_a);

                Drawable drawable;

                // Mode 50 gives the row the player_now background and any other mode gets
                // settings_background; a background is set on every bind, so a reused row never
                // keeps the old one.
                if(this.mode == 50) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.player_now);
                } else {
                    drawable = ContextCompat.getDrawable(context, R.drawable.settings_background);
                }

                linearLayout.setBackground(drawable);
        }
    }

    /**
     * Returns a holder of the class that the bind case for the same type casts to.
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        
        switch(type) {
            case 0:
                return this.createCategoryViewHolder(viewGroup);

            case 1:
                // The general_item view must contain playlist_name, frame_one, image and
                // frame_two, because the holder fields read by the type-1 bind come from those
                // ids.
                View view = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.general_item, viewGroup, false);
                CardItemViewHolder cardItemViewHolder = new CardItemViewHolder(view);

                TextView titleView = (TextView) view.findViewById(R.id.item_moreOptionList);
                cardItemViewHolder.titleView = (TextView) view.findViewById(R.id.playlist_name);
                FrameLayout layout = (FrameLayout) view.findViewById(2131362233);
                FrameLayout frameOne = (FrameLayout) view.findViewById(R.id.frame_one);
                cardItemViewHolder.frameOne = frameOne;

                ImageView view1 = (ImageView) view.findViewById(R.id.image);
                cardItemViewHolder.imageView = view1;

                FrameLayout frameTwo = (FrameLayout) view.findViewById(R.id.frame_two);
                cardItemViewHolder.frameTwo = frameTwo;
                return cardItemViewHolder;
            case 2:
                // Mode 13 uses memory_item, which carries the full medal card, and mode 12 uses
                // user_side_menu_chats; any other mode leaves holder4 null and returns null, so
                // the medal constructor needs mode 12 or 13.
                TrackViewHolder4 holder4 = null;

                int type = this.mode;
                if(type == 13) {
                    View medalView = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.memory_item, viewGroup, false);
                    holder4 = new TrackViewHolder4(medalView);
                } else if(type == 12) {
                    View medalView = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.user_side_menu_chats, viewGroup, false);
                    holder4 = new TrackViewHolder4(medalView);
                }

                return holder4;
            default:
                // Media rows use track_item, where memory_title becomes the title and scrollview
                // becomes the row whose click listener and background the bind step sets.
                View media_view = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.track_item, viewGroup, false);

                MediaViewHolder media_view_holder = new MediaViewHolder(media_view);

                ProgressBar media_progress_bar = (ProgressBar) media_view.findViewById(R.id.is_loading);
                media_view_holder.titleText = (TextView) media_view.findViewById(R.id.memory_title);

                media_view_holder.rowLayout = (LinearLayout) media_view.findViewById(R.id.scrollview);
                return media_view_holder;
        }
    }

    /**
     * Modes 10 and 40 share collection_item and mode 30 uses self_collection_item; any other mode
     * returns null. Case 40 is last, so it needs no break.
     */
    public CategoryViewHolder createCategoryViewHolder(ViewGroup viewGroup) {
        CategoryViewHolder category_view_holder = null;
        
        switch (this.mode) {
            case 10:
                View category_view = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.collection_item, viewGroup, false);
                category_view_holder = new CategoryViewHolder(category_view);
                break;
            case 30:
                View category_child_view = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.self_collection_item, viewGroup, false);
                category_view_holder = new CategoryViewHolder(category_child_view);
                break;
            case 40:
                View category_block_view = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.collection_item, viewGroup, false);
                category_view_holder = new CategoryViewHolder(category_block_view);
        }

        return category_view_holder;
    }

    /**
     * Runs after the category row's click listener is set. Mode 10 sizes the card less a 48 margin
     * with factor 2, mode 30 with factor 3.75 and mode 40 with factor 2.7; other modes leave the
     * card as laid out.
     */
    public void applyCategoryLayout(CategoryViewHolder cat_view_holder) {
        switch (this.mode) {
            case 10:
                io.sentry.config.UiHelpers.sizeSquareLessMargin(cat_view_holder.cardView, 48, 2.0f);
            break;
            case 30:
                io.sentry.config.UiHelpers.sizeSquare(cat_view_holder.cardView, 3.75f);
                break;
            case 40:
                io.sentry.config.UiHelpers.sizeSquare(cat_view_holder.cardView, 2.7f);
        }
    }

    /**
     * Medal list: type 2. Mode 12 or 13 selects the layout in onCreateViewHolder, and mode 13 also
     * enables the detailed bind.
     */
    public MultiTypeAdapter(androidx.fragment.app.FragmentActivity activity, ArrayList arrayList, int mode, ProfileActionCallback profileActionCallback) {
        this.type = 2;

        this.items = arrayList;
        this.context = activity;
        this.mode = mode;
        this.listener = profileActionCallback;
    }
}
