/*
 * Serves three kinds of list from one adapter: artist cards (0), quality choices (1) and FAQ
 * categories (2). The kind is chosen by the constructor used and stored in viewType.
 * onCreateViewHolder builds the matching holder, and onBindViewHolder casts each holder and item
 * to that kind, so items must hold only Artist, QualityChoice or FaqCategory objects to match. The
 * mode field means something different for each kind: artist layout and card size, which stored
 * quality to compare, or the selected FAQ category id. Click listeners created during binding read
 * this adapter's fields back.
 */
package app.ui.lists;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import faq.FaqCategoryListener;
import app.faq.FaqClickListener;
import app.faq.FaqViewHolder;
import app.ui.GlideImageLoader;
import app.model.QualityChoice;
import app.dialogs.UserPreferences;
import recycler.ItemAdapter;
import recycler.ItemViewHolder;
import app.ui.FavoritesCache;
import net.welretro.android.R;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.FaqCategory;

public final class MultiViewAdapter extends ItemAdapter {
    /**
     * For artists, 4 picks the single_item layout, values 1 to 4 pick the card sizing, and 3 also
     * enables long press. For qualities, 66 compares against the download quality and 67 against
     * the stream quality. For FAQ, it is the id of the category shown with a check mark.
     */
    public int mode;
    /**
     * Fixed by the constructor (0 artist, 1 quality, 2 FAQ). Every switch below dispatches on it.
     */
    public final int viewType;
    public ArrayList items;
    /**
     * Holds an ArtistSelectListener for artists and a Context for FAQ. ArtistClickListener2 casts
     * it back to the listener type.
     */
    public Object context;
    /**
     * Holds a FragmentActivity for artists, used for image loading. For FAQ it holds a String,
     * where "fragment" selects the fragment layout and background styling.
     */
    public Object fragmentOrContext;
    /**
     * Holds FavoritesCache for artists, a UserPreferences (expected) for qualities, and the
     * FaqCategoryListener for FAQ.
     */
    public Object source;

    /**
     * The listener parameter becomes context, so ArtistClickListener2 can report selections to it.
     * source is read from the FavoritesCache singleton once, at construction.
     */
    public MultiViewAdapter(ArrayList items, FragmentActivity fragment, int mode, ArtistSelectListener androidx) {
        this.viewType = 0;
        this.items = items;
        this.fragmentOrContext = fragment;
        this.context = androidx;
        this.mode = mode;
        this.source = FavoritesCache.getInstance();
    }

    /**
     * items, mode and source must be set before use. getItemCount throws while items is null, and
     * binding casts source to UserPreferences.
     */
    public MultiViewAdapter() {
        this.viewType = 1;
    }

    /**
     * The string argument is compared against "fragment" on every create and bind, so it must not
     * be null.
     */
    public MultiViewAdapter(ArrayList items, Context context, String fragmentOrContext, FaqCategoryListener faqCallback) {
        this.viewType = 2;
        this.items = items;
        this.context = context;
        this.fragmentOrContext = fragmentOrContext;
        this.source = faqCallback;
    }

    @Override
    public final int getItemCount() {
        // Each branch returns the size of items, so an empty list shows no rows.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }

    }

    @Override
    public final void onBindViewHolder(final ItemViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                ArtistViewHolder2 holder2 = (ArtistViewHolder2) holder;
                View v = holder2.itemView;
                final Artist artist = (Artist) items.get(position);
                int vmode = mode;
                // In mode 4, which uses the single_item layout, the name is neither set nor
                // styled.
                if (vmode != 4) {
                    // A null name shows the literal "UnKnown", but setDanaTypeface is still given
                    // the null name.
                    if (artist.getName() == null) {
                        holder2.nameView.setText("UnKnown");
                    } else {
                        holder2.nameView.setText(artist.getName());
                    }
                    AppUtils.setDanaTypeface(holder2.nameView, artist.getName());
                }

                CardView cardView = holder2.cardView;
                FrameLayout frameView = holder2.frameView;

                // A new listener is created on every bind, so a recycled row always reports the
                // artist now bound to it.
                v.setOnClickListener(new ArtistClickListener2(holder2, MultiViewAdapter.this, artist));

                // fragmentOrContext is a FragmentActivity here because the artist constructor only
                // accepts one.
                GlideImageLoader.loadImage((FragmentActivity) fragmentOrContext, artist.getImage(), holder2.imageView, null);

                // Only mode 3 attaches a long-press listener, built from the holder, this adapter
                // and the artist.
                if (vmode == 3) {
                    v.setOnLongClickListener(new ArtistLongClickListener(holder2, this, artist));
                }

                // Mode selects how the card is sized within its frame; 0 and any unlisted value
                // leave the layout's own size. Mode 1 passes 48 and 2F to the less-margin sizing
                // and mode 3 passes 64 and 3F. Modes 2 and 4 pass only a factor, 2.76 and 10.
                switch (vmode) {
                    case 0:
                    default:
                        break;
                    case 1:
                        io.sentry.config.UiHelpers.sizeRoundCardInFrameLessMargin(frameView, cardView, 48, 2F);
                        break;
                    case 2:
                        io.sentry.config.UiHelpers.sizeRoundCardInFrame(frameView, cardView, 2.76f);
                        break;
                    case 3:
                        io.sentry.config.UiHelpers.sizeRoundCardInFrameLessMargin(frameView, cardView, 64, 3F);
                        break;
                    case 4:
                        io.sentry.config.UiHelpers.sizeRoundCardInFrame(frameView, cardView, 10F);
                        break;
                }

                break;
            case 1:
                RowHolder holder3 = (RowHolder) holder;
                QualityChoice qualityChoice = (QualityChoice) items.get(position);
                View container = holder3.container;
                CheckBox checkBox = holder3.checkBox;
                View extras = holder3.extras;
                // Each bind gives the row a fresh QualityClickListener for its current choice.
                container.setOnClickListener(new QualityClickListener(this, qualityChoice));
                ImageView icon = holder3.icon;
                int iconRes = qualityChoice.iconRes;
                String quality = qualityChoice.quality;
                icon.setImageResource(iconRes);

                String currentQuality = null;

                // source must be a UserPreferences here, or the cast throws.
                UserPreferences pref = (UserPreferences) source;

                // Any mode other than 66 or 67 leaves currentQuality null, and then no row is
                // marked selected.
                if (this.mode == 66) {
                    currentQuality = pref.getDownloadQuality();
                } else if (this.mode == 67) {
                    currentQuality = String.valueOf(pref.getStreamQuality());
                }

                // selected is rewritten from preferences on every bind, so any value stored in the
                // QualityChoice beforehand is replaced. For example, mode 66 with a download
                // quality of "160" checks only the row whose quality is "160".
                if (quality.equals(currentQuality)) {
                    qualityChoice.selected = true;
                } else {
                    qualityChoice.selected = false;
                }

                if (qualityChoice.selected) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }

                boolean disabled = qualityChoice.disabled;
                boolean premium = qualityChoice.premium;

                // Premium is tested before disabled, so a row that is both shows the extras view.
                // For "96", "160" and "320" the icon set from iconRes is replaced below; other
                // quality strings keep iconRes.
                if (premium) {
                    extras.setVisibility(View.VISIBLE);

                    switch (quality) {
                        case "96":
                            holder3.icon.setImageResource(R.drawable.ic_quality_96_premium);
                            break;
                        case "160":
                            holder3.icon.setImageResource(R.drawable.ic_quality_160_premium);
                            break;
                        case "320":
                            holder3.icon.setImageResource(R.drawable.ic_quality_320_premium);
                            break;
                    }
                } else if (disabled) {
                    // A disabled, non-premium row gets the premium icons but hides the extras
                    // view.
                    extras.setVisibility(View.GONE);

                    switch (quality) {
                        case "96":
                            holder3.icon.setImageResource(R.drawable.ic_quality_96_premium);
                            break;
                        case "160":
                            holder3.icon.setImageResource(R.drawable.ic_quality_160_premium);
                            break;
                        case "320":
                            holder3.icon.setImageResource(R.drawable.ic_quality_320_premium);
                            break;
                    }
                } else {
                    // Plain rows hide the extras view and use the standard icons.
                    extras.setVisibility(View.GONE);

                    switch (quality) {
                        case "96":
                            icon.setImageResource(R.drawable.ic_quality_96);
                            break;
                        case "160":
                            icon.setImageResource(R.drawable.ic_quality_160);
                            break;
                        case "320":
                            icon.setImageResource(R.drawable.ic_quality_320);
                            break;
                    }
                }
                break;
            default:
                // Any viewType other than 0 or 1 is treated as FAQ, so the holder must be a
                // FaqViewHolder.
                FaqViewHolder holder5 = (FaqViewHolder) holder;
                FaqCategory category = (FaqCategory) items.get(position);

                boolean other = category.isOther();
                Context fmContext = (Context) context;

                String frag = (String) fragmentOrContext;

                // Only the "fragment" style sets the other icon and the background. A category
                // marked other gets bg_other_faq_part and a visible icon; any other category gets
                // bg_faq_part.
                if (frag.equals("fragment")) {
                    if (other) {
                        holder5.otherIcon.setVisibility(View.VISIBLE);
                        AppUtils.setBackgroundDrawable(fmContext, holder5.container, R.drawable.bg_other_faq_part);
                    } else {
                        holder5.otherIcon.setVisibility(View.GONE);
                        AppUtils.setBackgroundDrawable(fmContext, holder5.container, R.drawable.bg_faq_part);
                    }
                }

                TextView titleView = holder5.titleView;
                ImageView checkIcon = holder5.checkIcon;
                titleView.setText(category.getTitle());
                // Each bind attaches a new FaqClickListener built from this adapter and the
                // category now in the row.
                holder5.container.setOnClickListener(new FaqClickListener(this, category));

                // Outside the "fragment" style, mode holds the selected category id. With mode 5,
                // the row whose getId() is 5 shows the check icon. The other rows stay INVISIBLE,
                // which keeps their layout space reserved.
                if (!frag.equals("fragment")) {
                    if (category.getId() == mode) {
                        checkIcon.setVisibility(View.VISIBLE);
                    } else {
                        checkIcon.setVisibility(View.INVISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored. The holder kind comes from this.viewType, so one
        // adapter never mixes kinds.
        switch (this.viewType) {
            case 0:
                // Mode 4 inflates single_item; every other mode inflates artist_item.
                if (mode != 4) {
                    return new ArtistViewHolder2(J_2.g(parent, R.layout.artist_item, parent, false));
                }
                return new ArtistViewHolder2(J_2.g(parent, R.layout.single_item, parent, false));
            case 1:
                View v2 = J_2.g(parent, R.layout.quality_row, parent, false);
                // RowHolder's fields are assigned here, after construction. Binding reads extras,
                // checkBox, container and icon from them.
                RowHolder holder3 = new RowHolder(v2);
                holder3.extras = v2.findViewById(R.id.extras);
                holder3.checkBox = v2.findViewById(R.id.check_box);
                holder3.container = v2.findViewById(R.id.container);
                holder3.icon = v2.findViewById(R.id.icon);
                return holder3;
            default:
                String frag = (String) fragmentOrContext;
                View v;

                // The same "fragment" test used in binding picks faq_frag_part, otherwise
                // faq_part. The chosen layout must contain the four ids read below.
                if (frag.equals("fragment")) {
                    v = J_2.g(parent, R.layout.faq_frag_part, parent, false);
                } else
                    v = J_2.g(parent, R.layout.faq_part, parent, false);

                FaqViewHolder holder5 = new FaqViewHolder(v);

                holder5.container = v.findViewById(R.id.container);
                holder5.checkIcon = v.findViewById(R.id.check_icon);
                holder5.titleView = v.findViewById(R.id.title_view);
                holder5.otherIcon = v.findViewById(R.id.other_icon);
                return holder5;
        }
    }
}
