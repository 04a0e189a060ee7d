package net.welretro.android.struct;

import o4.b_2;

/**
 * Holds one TicketReply, the same shape as AddTicketReplyResponse.
 */
public class AddTicketResponse
{
	@b_2(value = "ticket_reply")
	private TicketReply ticketReply;

	public TicketReply getTicketReply()
	{
		return ticketReply;
	}
}
