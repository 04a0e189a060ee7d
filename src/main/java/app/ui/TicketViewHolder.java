/*
 * Finds the ticket page's header views in the given view. bindTicket fills them from the
 * TicketPage stored in the app database: title and subtitle text with their colours, then the top
 * icon and main image through GlideImageLoader. The constructor alone shows nothing from the
 * stored page, so bindTicket must be called after it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import net.welretro.android.R;
import net.welretro.android.struct.entities.TicketPage;

import utils.AppUtils;

public final class TicketViewHolder {
    public final FragmentActivity activity;
    public ImageView premiumImage;
    public TextView titleText;
    public TextView subtitleText;
    public ImageView mainImage;


    public TicketViewHolder(FragmentActivity activity, View view) {
        this.activity = activity;
        premiumImage = view.findViewById(R.id.img_premiumTicket);
        titleText = view.findViewById(R.id.txt_ticketTitle);
        subtitleText = view.findViewById(R.id.txt_ticketSubTitle);
        mainImage = view.findViewById(R.id.img_mainImage);
    }

    public final void bindTicket() {
        TicketPage style = AppUtils.getDatabase().getTicketPage();
        // With no stored page, every view is left unchanged.
        if (style == null) return;

        AppUtils.setTextAndColor(titleText, style.getTicketPageFirstText(), style.getTicketPageFirstColor());
        AppUtils.setTextAndColor(subtitleText, style.getTicketPageSecondText(), style.getTicketPageSecondColor());

        // Blank image values skip loading, so that image view keeps whatever it already shows.
        if (AppUtils.isNotBlank(style.getTicketPageTopIcon())) {
            GlideImageLoader.loadImage(activity, style.getTicketPageTopIcon(), premiumImage, null);
        }

        if (AppUtils.isNotBlank(style.getTicketPageTopImage())) {
            GlideImageLoader.loadImage(activity, style.getTicketPageTopImage(), mainImage, null);
        }
    }
}
