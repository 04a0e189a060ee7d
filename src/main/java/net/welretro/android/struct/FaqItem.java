/*
 * Read-only FAQ entry mapped by Gson, holding question and answer text, an id, a ticket title and
 * description, and two flags.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class FaqItem {
   @SerializedName("answer")
   private String answer;
   /**
    * Both booleans default to false and id to 0 when the JSON leaves them out, so a missing key
    * cannot be told apart from an explicit false or 0.
    */
   @SerializedName("direct_ticket")
   private boolean directTicket;
   @SerializedName("id")
   private int id;
   @SerializedName("is_other")
   private boolean isOther;
   @SerializedName("question")
   private String question;
   @SerializedName("ticket_description")
   private String ticketDescription;
   @SerializedName("ticket_title")
   private String ticketTitle;

   public String getAnswer() {
      return this.answer;
   }

   public int getId() {
      return this.id;
   }

   public String getQuestion() {
      return this.question;
   }

   public String getTicketDescription() {
      return this.ticketDescription;
   }

   public String getTicketTitle() {
      return this.ticketTitle;
   }

   public boolean getDirectTicket() {
      return this.directTicket;
   }

   public boolean getIsOther() {
      return this.isOther;
   }
}
