/*
 * RecyclerView adapter with one row per Ticket. Each row shows the subject, the formatted code and
 * creation date, a status label in its own colour, and an unread-message count. Tapping a row goes
 * through a new TicketClickListener for that ticket. Labels are read with AppUtils.getStringRes
 * and filled in with String.format.
 */
package ticket;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.datastore.preferences.protobuf.J_2;

import java.util.ArrayList;

import utils.AppUtils;

import net.welretro.android.R;
import net.welretro.android.struct.Ticket;

/**
 * Ticket list rows. The listener passed in must be an app.ticket.TicketClickListener, because
 * TicketClickListener casts it back.
 */
public final class TicketListAdapter extends RecyclerView.Adapter {
    public interface Listener {}

    public final ArrayList<Ticket> tickets;
    public final Listener listener;

    public TicketListAdapter(ArrayList<Ticket> tickets, app.ticket.TicketClickListener listener) {
        this.tickets = tickets;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() { return tickets.size(); }

    /** Redraws every row after the list changed. */
    public final void notifyChanged() {
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TicketViewHolder holder = (TicketViewHolder) viewHolder;
        Ticket ticket = tickets.get(position);
        String subject = ticket.getSubject();

        holder.titleView.setText(subject);

        // The ticketCode string resource serves as a format pattern, with the ticket's code as its
        // argument; ticketCreated takes the date the same way.
        String code = String.format(AppUtils.getStringRes(R.string.ticketCode), ticket.getTicketCode());
        holder.codeView.setText(code);

        String date = String.format(AppUtils.getStringRes(R.string.ticketCreated), ticket.getDate());
        holder.dateView.setText(date);

        String status = ticket.getTicketStatus().getLabel();
        holder.statusView.setText(status);
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        holder.statusView.setTextColor(Color.parseColor(ticket.getTicketStatus().getColor()));

        // Zero unread hides the label with INVISIBLE, which keeps its space. Otherwise the count
        // and the text are joined by a space; for example, 3 gives "3 " followed by the
        // unread-messages string. The view is then made visible again, because a recycled row may
        // have been hidden.
        if (ticket.getUnreadCount() == 0) {
            holder.newMessageView.setVisibility(View.INVISIBLE);
        } else {
            String newMessage = ticket.getUnreadCount() + " " + AppUtils.getStringRes(R.string.ticketUnreadMessages);
            holder.newMessageView.setText(newMessage);
            holder.newMessageView.setVisibility(View.VISIBLE);
        }

        // A new listener on each bind keeps the click bound to the ticket now shown.
        holder.frame.setOnClickListener(new TicketClickListener(this, ticket));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = J_2.g(parent, R.layout.ticket_list_item, parent, false);
        return new TicketViewHolder(view);
    }

    public final class TicketViewHolder extends RecyclerView.ViewHolder {
        public final TextView statusView;
        public final TextView newMessageView;
        public final TextView dateView;
        public final TextView titleView;
        public final TextView codeView;
        public final FrameLayout frame;

        public TicketViewHolder(View view) {
            super(view);
            statusView = view.findViewById(R.id.txt_status);
            newMessageView = view.findViewById(R.id.txt_newMessage);
            dateView = view.findViewById(R.id.txt_date);
            titleView = view.findViewById(R.id.txt_title);
            codeView = view.findViewById(R.id.txt_code);
            frame = view.findViewById(R.id.frm_parent);
        }
    }
}
