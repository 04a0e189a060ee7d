/*
 * Shows a support ticket's replies as a RecyclerView list, one row per TicketReply in the order of
 * items. A reply without an admin gets view type 50 and the user layout; one with an admin gets 51
 * and the admin layout. Binding fills the message, date, sender name and avatar. It then gives the
 * row a nested vertical list of attachments when there are any.
 */
package ticket;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.datastore.preferences.protobuf.J_2;

import java.util.ArrayList;

import utils.AppUtils;

import net.welretro.android.R;
import net.welretro.android.struct.TicketReply;

import app.dialogs.ScreenSizer;

import app.ui.GlideImageLoader;

public final class TicketChatAdapter extends RecyclerView.Adapter {

    public final ArrayList<TicketReply> items;
    public final Context context;

    /**
     * The list is stored, not copied, so later changes to it need a RecyclerView notify call to
     * show. context serves image loading, colors and layout managers.
     */
    public TicketChatAdapter( ArrayList items, FragmentActivity context ) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    // 50: message written by the user, 51: reply from an admin
    @Override
    public final int getItemViewType(int position) {
        if ( items.get(position).getAdmin() == null )
            return 50;
        else
            return 51;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatViewHolder holder_ = (ChatViewHolder) holder;
        TicketReply reply = items.get(position);

        AppUtils.setTextIfNotNull( holder_.messageText,  reply.getText() );
        holder_.dateText.setText( reply.getDate() );

        // Each branch sets the name, its color and an avatar, because recycled holders keep the
        // values of the last row bound to them.
        if ( reply.getAdmin() != null ) {
            GlideImageLoader.loadImage( context, reply.getAdmin().getAvatarUrl(), holder_.userAvatar, null );
            holder_.adminNameText.setText( reply.getAdmin().getName() );
            holder_.adminNameText.setTextColor( androidx.core.content.ContextCompat.getColor(context, R.color.colorWhite) );
        } else {
            // User rows read reply.getUser(), so a reply with no admin must carry a user.
            if ( reply.getUser().isPremium() ) holder_.defaultAvatar.setImageResource( R.drawable.ic_premium_ticket );
            else holder_.defaultAvatar.setImageResource( R.drawable.ic_account_gray );

            holder_.adminNameText.setText( AppUtils.getStringRes(R.string.me) );
            holder_.adminNameText.setTextColor( androidx.core.content.ContextCompat.getColor(context, R.color.colorYellow) );
        }

        // Rows without attachments clear attachmentsList.
        if ( AppUtils.sizeOf( reply.getAttachments() ) != 0 ) {
            // The nested adapter gets this row's view type, 50 or 51, found from the holder's
            // adapter position, plus the reply's attachments.
            AttachmentAdapter adapter = new AttachmentAdapter( this.getItemViewType( holder_.d() ), reply.getAttachments(), context, new AttachmentActionHandler( TicketChatAdapter.this ) );
            // Orientation 1 is vertical, and false keeps the normal top-to-bottom order.
            holder_.attachmentsList.setLayoutManager( new LinearLayoutManager(context, 1, false) );
            holder_.attachmentsList.setAdapter( adapter );
        } else {
            // Without this, a recycled row would keep showing the attachments of the reply it held
            // before.
            holder_.attachmentsList.setAdapter( null );
        }

        ScreenSizer.resize( holder_.userImageCard, 8.2f );
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 50 picks the user layout, and any other type picks the admin layout.
        View view = ( viewType == 50 )
                ? J_2.g( parent, R.layout.ticket_chat_user_parent_item, parent, false )
                : J_2.g( parent, R.layout.ticket_chat_admin_parent_item, parent, false );

        return new ChatViewHolder( view );
    }


    // ViewHolder
    public final class ChatViewHolder extends RecyclerView.ViewHolder {

        public final ImageView userAvatar, defaultAvatar;
        public final TextView messageText, dateText, adminNameText;
        public final RecyclerView attachmentsList;
        public final CardView userImageCard;

        /**
         * Both layouts must hold the ids that the bind path uses for their type; a view absent
         * from the layout is left null.
         */
        public ChatViewHolder( View itemView ) {
            super(itemView);
            this.defaultAvatar = itemView.findViewById( R.id.img_ticketUserDefault );
            this.dateText = itemView.findViewById( R.id.txt_date );
            this.messageText = itemView.findViewById( R.id.txt_chatText );
            this.adminNameText = itemView.findViewById( R.id.txt_adminName );
            this.attachmentsList = itemView.findViewById( R.id.rec_attaches );
            this.userAvatar = itemView.findViewById( R.id.img_ticketUser );
            this.userImageCard = itemView.findViewById( R.id.crd_userImage );
        }

        /** The row's adapter position. */
        public final int d() {
            // onBindViewHolder uses it to look up the row's view type for the attachments adapter.
            return getAdapterPosition();
        }

    }

}
