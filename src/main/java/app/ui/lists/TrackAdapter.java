/*
 * Shows track entries as square cards with a title, a year-month-day date and a background that
 * rotates through three images by position. onCreateViewHolder looks up the card's child views
 * once per holder. onBindViewHolder fills them, attaches a click listener and, in MODE_LONG_PRESS,
 * a long-click listener. It also records each bound holder in the static boundHolders list, which
 * every new adapter clears.
 */
package app.ui.lists;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

import net.welretro.android.main.MyApplication;

public final class TrackAdapter extends recycler.ItemAdapter {

    /**
     * Only this mode adds the long-click listener; any other mode value leaves it unset.
     */
    public static final int MODE_LONG_PRESS = 2;
    /**
     * Static, so one list is shared by every TrackAdapter instance. Each bind appends the bound
     * holder to it once; a new adapter starts it afresh.
     */
    public static final ArrayList boundHolders = new ArrayList();
    /**
     * Each element is cast to models.TrackInfo at bind time.
     */
    public final ArrayList items;
    public final MediaActionListener listener;
    public final int mode;

    public TrackAdapter(ArrayList trackList, int mode, MediaActionListener listener) {
        this.items = trackList;
        this.listener = listener;
        this.mode = mode;
        // Because the list is shared, this clear drops the holders bound by any earlier adapter.
        boundHolders.clear();
    }


    @Override
    public recycler.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The View from J_2.g becomes the item view, and its child views are assigned to the
        // holder here so that binding does not look them up again.
        View itemView = androidx.datastore.preferences.protobuf.J_2.g(parent, 2131558652, parent, false);
        final CardViewHolder2 card = new CardViewHolder2(itemView);
        card.title = itemView.findViewById(2131363612);
        card.container = itemView.findViewById(2131362215);
        card.image = itemView.findViewById(2131362456);
        ImageView imageCover = itemView.findViewById(2131362469);
        card.subtitle = itemView.findViewById(2131363447);
        card.card = itemView.findViewById(2131361973);
        return card;
    }

    @Override
    public void onBindViewHolder(recycler.ItemViewHolder holder, int position) {
        final CardViewHolder2 card = (CardViewHolder2) holder;
        models.TrackInfo trackInfo = (models.TrackInfo) items.get(position);
        if (!boundHolders.contains(card))
            boundHolders.add(card);
        card.title.setText(trackInfo.name);
        dates.DateParts dateParts = new dates.DateParts(trackInfo.date);
        // The date parts are joined with hyphens exactly as DateParts holds them; no padding is
        // added here.
        card.subtitle.setText(dateParts.year + "-" + dateParts.month + "-" + dateParts.day);
        FrameLayout mediaCard = card.container;
        // A new listener is made on each bind, so it carries the track now at this position.
        mediaCard.setOnClickListener(new MediaClickListener(this, trackInfo));
        if (mode == MODE_LONG_PRESS)
            mediaCard.setOnLongClickListener(new MediaLongClickListener(this, position, trackInfo, 0));
        utils.Utils.adjustText(card.title, trackInfo.name);
        // cycles through three cover backgrounds
        int cover = 0;
        // For example, positions 0, 3 and 6 get the first background, and position 7 gives 7 % 3 =
        // 1, the second.
        switch (position % 3) {
            case 0:
                cover = 2131231335;
                break;
            case 1:
                cover = 2131231337;
                break;
            case 2:
                cover = 2131231336;
                break;
            default:
                break;
        }
        card.image.setBackground(MyApplication.instance.getDrawable(cover));
        // The card is sized square with the same 7.2f that AlbumAdapter uses for its horizontal
        // layout.
        io.sentry.config.UiHelpers.sizeSquare(card.card, 7.2f);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
