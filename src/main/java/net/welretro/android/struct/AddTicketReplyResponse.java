package net.welretro.android.struct;

import o4.b_2;

/**
 * Holds one TicketReply, the same shape as AddTicketResponse.
 */
public class AddTicketReplyResponse
{
	@b_2(value = "ticket_reply")
	private TicketReply ticketReply;

	public TicketReply getTicketReply()
	{
		return ticketReply;
	}
}
