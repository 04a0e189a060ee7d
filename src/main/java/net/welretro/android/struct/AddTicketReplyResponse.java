/*
 * Wraps the TicketReply found under the "ticket_reply" key of a response.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class AddTicketReplyResponse
{
	@SerializedName(value = "ticket_reply")
	private TicketReply ticketReply;

	public TicketReply getTicketReply()
	{
		return ticketReply;
	}
}
