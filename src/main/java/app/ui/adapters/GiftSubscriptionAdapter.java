/*
 * Lists gift codes, binding each GiftCode's code, recipient name, payment time, plan title and
 * status badge into a row. Unused codes show share and edit buttons, and used codes hide them.
 * Taps on those buttons go to GiftShareClickListener and GiftManageClickListener. Both cast this
 * adapter's listener back to the GiftSubscriptionsListener passed in.
 */
package app.ui.adapters;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.GiftSubscriptionsListener;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Badge;
import net.welretro.android.struct.GiftCode;

public final class GiftSubscriptionAdapter extends RecyclerView.Adapter {

    public final ArrayList<GiftCode> gifts;
    /**
     * Stored as the interface, but always the GiftSubscriptionsListener from the constructor. The
     * click listeners rely on that type to reach its activity.
     */
    public final GiftSubscriptionListener listener;

    public GiftSubscriptionAdapter(ArrayList<GiftCode> objects, GiftSubscriptionsListener activity) {
        this.gifts = objects;
        this.listener = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View groupItemView = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.manage_gift_subscriptions_item, parent, false);
        return new GiftSubscriptionViewHolder(groupItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        GiftSubscriptionViewHolder giftViewHolder = (GiftSubscriptionViewHolder) holder;

        GiftCode item = gifts.get(position);
        giftViewHolder.codeView.setText(item.getCode());
        giftViewHolder.codeView.setTypeface(MyApplication.getRobotoMediumTypeface());
        giftViewHolder.recipientView.setText(item.getName());
        giftViewHolder.dateView.setText(item.getPaidAt());
        giftViewHolder.titleView.setText(item.getPlanTitle());

        Badge status = item.getStatus();

        if (status != null) {
            // The badge color string must be in a form Color.parseColor accepts, such as #RRGGBB,
            // or parseColor throws IllegalArgumentException.
            giftViewHolder.statusView.setTextColor(
                    Color.parseColor(status.getColor()));
            giftViewHolder.statusView.setText(status.getTitle());
        } else {
            // A missing badge clears the text, so a recycled row does not show an earlier gift's
            // status.
            giftViewHolder.statusView.setText("");
        }

        if (!item.isUsed()) {
            giftViewHolder.editButton.setVisibility(View.VISIBLE);
            giftViewHolder.shareButton.setVisibility(View.VISIBLE);
        } else {
            giftViewHolder.editButton.setVisibility(View.GONE);
            // Share becomes INVISIBLE and keeps its space in the layout, while edit becomes GONE
            // and gives its space up.
            giftViewHolder.shareButton.setVisibility(View.INVISIBLE);
        }
        // Listeners are attached to every row, used or not, and each one captures this row's gift.
        giftViewHolder.shareButton.setOnClickListener(new GiftShareClickListener(this, item));

        giftViewHolder.editButton.setOnClickListener(new GiftManageClickListener(this, item));

    }


    @Override
    public int getItemCount() {
        return gifts.size();
    }

    public interface GiftSubscriptionListener {

    }

    /**
     * Holds the row's views, which are looked up once when the holder is created.
     */
    public final class GiftSubscriptionViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout shareButton;
        public final LinearLayout editButton;
        public final TextView codeView;
        public final TextView statusView;
        public final TextView dateView;
        public final TextView recipientView;
        public final TextView titleView;


        public GiftSubscriptionViewHolder(View itemView) {
            super(itemView);

            this.shareButton = (itemView).findViewById(R.id.li_shareCodeToFriend);
            this.editButton = (itemView).findViewById(R.id.li_edit);
            this.codeView = (itemView).findViewById(R.id.txt_code);
            this.statusView = (itemView).findViewById(R.id.txt_status);
            this.dateView = (itemView).findViewById(R.id.txt_date);
            this.recipientView = (itemView).findViewById(R.id.txt_giftRecipient);
            this.titleView = (itemView).findViewById(R.id.txt_title);
        }
    }


}
