/*
 * Tests the support flow under Robolectric's PAUSED looper against the local backend: the ticket
 * list, FAQ categories and answers, the add-ticket form with attachments, and the reply thread.
 * Before each test, signIn starts the backend, gets a token from verifyGoogleSignIn and writes it
 * to the USER preferences. Most tests then run the splash through startApp before opening any
 * support screen. The backend helper calls endpoints directly with that token, both to seed
 * tickets (openTicket) and to check what the server holds (ticketCount, showTicket), while the
 * screens are driven through their views. Because the looper is paused, tests idle it or await a
 * condition before reading anything posted to the main thread.
 */
package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs2.FaqDetailDialog;
import app.dialogs2.TicketAttachmentsDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.AddTicketActivity;
import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.activities.TicketActivity;
import net.welretro.android.activities.TicketRepliesActivity;
import net.welretro.android.struct.TicketReply;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ticket.FaqFragment;
import ticket.TicketHomeFragment;
import ticket.TicketListFragment;

/** Job 10: support tickets and FAQ. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TicketJobTest {

    /**
     * Base URL returned by LocalBackend.start in signIn; it is set before any test body runs.
     */
    private String url;
    /**
     * Session token from verifyGoogleSignIn. It is sent as the whole authorization header value.
     */
    private String token;

    /** Calls the backend as this user (GET with a query when no form is given), giving the envelope. */
    private JsonObject backend(String endpoint, String... form) throws Exception {
        Request.Builder b = new Request.Builder().header("authorization", token);
        // An endpoint that already has a query is always sent as a GET, and any form pairs given
        // with it are dropped.
        if (form.length == 0 || endpoint.contains("?")) {
            b.url(url + "/" + endpoint);
        } else {
            FormBody.Builder f = new FormBody.Builder();
            // form alternates names and values. For example ("subject", "A", "faq_id", "0") adds
            // two fields; an odd count throws on form[i + 1].
            for (int i = 0; i < form.length; i += 2) f.add(form[i], form[i + 1]);
            b.url(url + "/" + endpoint).post(f.build());
        }
        // try-with-resources closes the response. A new OkHttpClient is built for every call.
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            // The body must be a JSON object (the envelope), or parsing throws and the test fails.
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** An open ticket with its first message sent, as the add-ticket screen leaves it; gives its code. */
    private int openTicket(String subject) throws Exception {
        // addTicket returns the new ticket's first reply, with the ticket itself nested under
        // "ticket".
        JsonObject reply = backend("addTicket", "subject", subject, "description", "Something is wrong here.", "category_faq_id", "1", "faq_id", "0")
                .getAsJsonObject("result").getAsJsonObject("ticket_reply");
        // The first message is completed by its reply id. The sixth-ticket test counts tickets
        // left in this state as open.
        backend("completeTicket", "ticket_reply_id", reply.get("id").getAsString());
        return reply.getAsJsonObject("ticket").get("ticket_code").getAsInt();
    }

    /**
     * Counts only the first page (offset=0). The query in the endpoint makes backend() send a GET.
     */
    private int ticketCount() throws Exception {
        return backend("ticketList?offset=0").getAsJsonObject("result").getAsJsonArray("tickets").size();
    }

    /**
     * Runs before every test, so each test has its own account and token.
     */
    @Before
    public void signIn() throws Exception {
        url = LocalBackend.start();
        // Signs in through the backend's Google stand-in and stores the session as the login screen does.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url + "/verifyGoogleSignIn")
                .post(new FormBody.Builder().add("id_token", "tickets-" + System.nanoTime()).build()).build()).execute()) {
            // result holds both the token and the user whose id is stored as USER_ID.
            JsonObject res = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("result");
            token = res.get("token").getAsString();
            // Only the Robolectric application's USER preferences are written, the same store
            // T8Session.signIn uses.
            RuntimeEnvironment.getApplication().getSharedPreferences("USER", Context.MODE_PRIVATE).edit()
                    .putString("TOKEN", res.get("token").getAsString())
                    .putInt("USER_ID", res.getAsJsonObject("user").get("id").getAsInt()).commit();
        }
    }

    /** Runs the splash as the program starts, until it hands over to the main screen (config stored). */
    private void startApp() throws Exception {
        org.robolectric.android.controller.ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        SplashScreenActivity splash = controller.get();
        // Unlike T8Session.start, this waits for any started activity, not specifically
        // MainActivity.
        assertTrue(LocalBackend.await(() -> shadowOf(splash).peekNextStartedActivity() != null));
        // The splash finished itself on opening Main; it ends as the system ends it (its wait and countdown with it).
        if (splash.isFinishing()) controller.pause().stop().destroy();
    }

    /** Attach button (its icon and word tapped as shown), the limits sheet, then the system picker hands back one file of this name. */
    private static void attach(AddTicketActivity form, String name) throws Exception {
        // The button's displayed text, trimmed, must be the contact_us string.
        assertEquals(form.getString(R.string.contact_us), NotificationsJobTest.text(form.ticketButton).trim());
        LocalBackend.tap(form.ticketButton);
        // Idling the paused main looper commits the sheet's transaction, so the sheet appears
        // among the fragments.
        shadowOf(Looper.getMainLooper()).idle();
        // get() throws NoSuchElementException if the sheet was never added, which fails the test
        // here.
        TicketAttachmentsDialog sheet = (TicketAttachmentsDialog) form.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TicketAttachmentsDialog).findFirst().get();
        sheet.submitRow.performClick();
        // The picker is started for a result. Its intent is kept so the result below is matched to
        // it.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The picked file is 2048 zero bytes in the cache directory, handed back as a file: URI.
        java.nio.file.Files.write(file.toPath(), new byte[2048]);
        shadowOf(form).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        // row throws a NullPointerException when there is no row 0, so this also checks that the
        // file's row was added.
        row(form.faqList, 0);   // the picked file's row is on screen
    }

    /** Row i of a list, laid out, as the user taps it. */
    private static View row(RecyclerView list, int i) {
        // With a height of AT_MOST 5000, the list can grow to its content and bind more rows than
        // a phone-height layout would.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        // If row i was not bound, this returns null and the call throws, failing the caller.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Returns the fragment currently in mainFrame, which changes from list to home to FAQ as the
     * user taps.
     */
    private static Fragment shown(TicketActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.mainFrame);
    }

    /** The job as the user runs it: support list, FAQ category, question, new ticket, its thread. */
    @Test
    public void createsTicketFromFaqAndOpensItsThread() throws Exception {
        startApp();
        TicketActivity support = Robolectric.buildActivity(TicketActivity.class).setup().get();
        TicketListFragment list = (TicketListFragment) shown(support);
        TicketHomeFragment home = openHome(support);
        // openHome has already waited for the list to finish loading, so the empty state is final
        // here.
        assertEquals(View.VISIBLE, list.emptyLayout.getVisibility());   // no tickets yet
        row(home.recyclerView, 0).findViewById(R.id.container).performClick();   // "Account"
        // await's result is not asserted here; the cast on the next line fails instead if the FAQ
        // never arrived.
        LocalBackend.await(() -> shown(support) instanceof FaqFragment);
        FaqFragment faqs = (FaqFragment) shown(support);
        assertEquals("Account", faqs.titleView.getText().toString());
        row(faqs.recyclerView, 0).findViewById(R.id.frame_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The answer is a dialog fragment, found among the activity's fragments once the looper
        // has idled.
        FaqDetailDialog answer = (FaqDetailDialog) support.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FaqDetailDialog).findFirst().get();
        answer.dismissView.performClick();   // "my question isn't answered: write a ticket"

        // Dismissing the answer starts AddTicketActivity. That intent builds the form.
        Intent write = shadowOf(support).getNextStartedActivity();
        AddTicketActivity form = Robolectric.buildActivity(AddTicketActivity.class, write).setup().get();
        String question = form.subjectInput.getText().toString();
        // The subject arrives prefilled from the question. It is kept to compare with the thread's
        // subject.
        assertFalse(question.isEmpty());
        form.descriptionInput.setText("The app signs me out every morning.");
        form.submitButton.performClick();
        // One submission finishes both the form and the support screen beneath it.
        assertTrue(LocalBackend.await(form::isFinishing));
        assertTrue(support.isFinishing());

        // The form's next started activity opens the new ticket's thread.
        Intent thread = shadowOf(form).getNextStartedActivity();
        TicketRepliesActivity replies = Robolectric.buildActivity(TicketRepliesActivity.class, thread).setup().get();
        // ticket is set once the thread has loaded from the backend.
        assertTrue(LocalBackend.await(() -> replies.ticket != null));
        assertEquals(question, replies.subjectText.getText().toString());
        assertEquals(1, replies.replyItems.size());
        assertEquals("The app signs me out every morning.", ((TicketReply) replies.replyItems.get(0)).getDescription());
    }

    /** The list opens a ticket's thread; a reply sent there leads the thread, and back on the list it reloads. */
    @Test
    public void replyFromTheListLeadsTheThreadAndReloadsTheList() throws Exception {
        startApp();
        // Seeded before the screen opens, so the list's first load includes this ticket.
        int code = openTicket("Lyrics are out of sync");
        TicketActivity support = Robolectric.buildActivity(TicketActivity.class).setup().get();
        TicketListFragment list = (TicketListFragment) shown(support);
        assertTrue(LocalBackend.await(() -> list.items.size() == 1));
        assertEquals(View.GONE, list.emptyLayout.getVisibility());
        // Called only to lay the list out. The row is then fetched again as its TicketViewHolder.
        row(list.recyclerView, 0);
        app.support.TicketViewHolder shownRow = (app.support.TicketViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Ticket code: " + code, shownRow.codeText.getText().toString());
        // The date row shows the loaded Ticket's getDate with a "Date: " prefix.
        assertEquals("Date: " + ((net.welretro.android.struct.Ticket) list.items.get(0)).getDate(), shownRow.dateText.getText().toString());
        shownRow.itemView.findViewById(R.id.frame_container).performClick();

        // The thread is started for a result, which lets the list react when it returns.
        Intent open = shadowOf(support).getNextStartedActivityForResult().intent;
        TicketRepliesActivity replies = Robolectric.buildActivity(TicketRepliesActivity.class, open).setup().get();
        assertTrue(LocalBackend.await(() -> replies.ticket != null));
        replies.replyButton.performClick();
        // Idling shows the reply dialog before its input and send button are used.
        shadowOf(Looper.getMainLooper()).idle();
        replies.replyDialog.inputField.setText("Still happens after the update.");
        replies.replyDialog.sendButton.performClick();
        // The new reply is placed at index 0, ahead of the original message.
        assertTrue(LocalBackend.await(() -> replies.replyItems.size() == 2));
        assertEquals("Still happens after the update.", ((TicketReply) replies.replyItems.get(0)).getDescription());
        // The server must hold both messages under ticket_reply.
        assertEquals(2, backend("showTicket?ticket_code=" + replies.ticket.getTicketCode())
                .getAsJsonObject("result").getAsJsonObject("ticket").getAsJsonArray("ticket_reply").size());

        replies.goBack();
        // The thread's result code and intent are delivered to the support screen for the same
        // intent that opened the thread.
        shadowOf(support).receiveResult(open, shadowOf(replies).getResultCode(), shadowOf(replies).getResultIntent());
        // The list is already loading again as soon as the result has been delivered.
        assertTrue(list.loading);
        // After the reload there is still one ticket, not a duplicate.
        assertTrue(LocalBackend.await(() -> !list.loading && list.items.size() == 1));
    }

    /** A description under 15 characters is refused on the form; nothing reaches the backend. */
    @Test
    public void shortDescriptionIsRefusedOnTheForm() throws Exception {
        startApp();
        AddTicketActivity form = Robolectric.buildActivity(AddTicketActivity.class).setup().get();
        form.subjectInput.setText("Playback stops");
        form.descriptionInput.setText("It stops.");
        form.submitButton.performClick();
        // A condition that never holds makes await wait its full time, giving any request a chance
        // to reach the backend before the count.
        LocalBackend.await(() -> false);
        // "It stops." has 9 characters, under the 15 needed, while the subject passes.
        assertEquals(View.VISIBLE, form.descriptionError.getVisibility());
        assertEquals(View.GONE, form.subjectError.getVisibility());
        assertTrue(form.submitButton.isEnabled());
        // The backend received no ticket.
        assertEquals(0, ticketCount());
    }

    /** With five open tickets the backend refuses a sixth; the form is unlocked for the user again. */
    @Test
    public void sixthOpenTicketIsRefusedAndTheFormUnlocks() throws Exception {
        startApp();
        // Each openTicket completes its first message, giving five open tickets.
        for (int i = 1; i <= 5; i++) openTicket("Question " + i);
        AddTicketActivity form = Robolectric.buildActivity(AddTicketActivity.class).setup().get();
        form.subjectInput.setText("One more question");
        form.descriptionInput.setText("Can I change my phone number?");
        form.submitButton.performClick();
        // The button locks on the click itself, before any reply arrives.
        assertFalse(form.submitButton.isEnabled());
        // The backend's refusal unlocks the button again.
        assertTrue(LocalBackend.await(() -> form.submitButton.isEnabled()));
        assertEquals(View.GONE, form.loadingIndicator.getVisibility());
        assertFalse(form.isFinishing());
        // The sixth ticket was not stored.
        assertEquals(5, ticketCount());
    }

    /** A picked file goes up with the new ticket and the backend keeps it on the ticket's first message. */
    @Test
    public void attachedFileIsUploadedWithTheTicket() throws Exception {
        startApp();
        // The permission is granted before the form opens, so attaching leads straight to the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO);
        TicketActivity support = Robolectric.buildActivity(TicketActivity.class).setup().get();   // the form opens over it
        AddTicketActivity form = Robolectric.buildActivity(AddTicketActivity.class).setup().get();
        attach(form, "screenshot.png");
        // The form's validator holds exactly the one picked file.
        assertEquals(1, form.formValidator.selectedMedia.size());

        form.subjectInput.setText("Screen goes black");
        form.descriptionInput.setText("See the screenshot, please.");
        form.submitButton.performClick();
        assertTrue(LocalBackend.await(form::isFinishing));
        assertTrue(support.isFinishing());
        Intent thread = shadowOf(form).getNextStartedActivity();
        // If the extra is missing, 0 is used and showTicket below finds no such ticket.
        int code = thread.getIntExtra("ticketCode", 0);
        // Element 0 of ticket_reply is the first message, the one the file was sent with.
        JsonObject first = backend("showTicket?ticket_code=" + code).getAsJsonObject("result").getAsJsonObject("ticket")
                .getAsJsonArray("ticket_reply").get(0).getAsJsonObject();
        assertEquals("screenshot.png", first.getAsJsonArray("files").get(0).getAsJsonObject().get("file_name").getAsString());
        // The thread lists the file under its message, by name.
        TicketRepliesActivity replies = Robolectric.buildActivity(TicketRepliesActivity.class, thread).setup().get();
        assertTrue(LocalBackend.await(() -> replies.ticket != null));
        // Two layouts: row 0 of the thread, then row 0 of that message's attachments list.
        View file = row(row(replies.repliesList, 0).findViewById(R.id.attachments_list), 0);
        assertEquals("screenshot.png", ((android.widget.TextView) file.findViewById(R.id.memory_title)).getText().toString());
    }

    /** A file of a type the support settings don't allow blocks sending: a notice, no ticket; its row's control removes it. */
    @Test
    public void fileOfRefusedTypeBlocksSending() throws Exception {
        startApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO);
        AddTicketActivity form = Robolectric.buildActivity(AddTicketActivity.class).setup().get();
        attach(form, "installer.exe");
        form.subjectInput.setText("Screen goes black");
        form.descriptionInput.setText("See the attached program, please.");
        form.submitButton.performClick();
        // Waits the full time so that a request, if one were made, would reach the backend before
        // counting.
        LocalBackend.await(() -> false);
        // The notice is a custom-view toast, with its text in txt_share_count.
        android.widget.TextView notice = org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.txt_share_count);
        assertEquals(form.getString(R.string.invalid_file), notice.getText().toString());
        // The refusal leaves the button enabled for another try.
        assertTrue(form.submitButton.isEnabled());
        assertEquals(0, ticketCount());
        // Tapping the row's card removes the file, so the count goes from 1 to 0.
        LocalBackend.tap(row(form.faqList, 0).findViewById(R.id.card));
        assertEquals(0, form.faqList.getAdapter().getItemCount());
    }

    /** Support list -> home with its FAQ categories loaded. */
    private static TicketHomeFragment openHome(TicketActivity support) throws Exception {
        TicketListFragment list = (TicketListFragment) shown(support);
        // Waits for the first load, so the FAB click is not lost while the list is still loading.
        assertTrue(LocalBackend.await(() -> !list.loading));
        list.fabButton.performClick();
        // The home screen counts as ready only once its three categories have loaded.
        assertTrue(LocalBackend.await(() -> shown(support) instanceof TicketHomeFragment && ((TicketHomeFragment) shown(support)).items.size() == 3));
        return (TicketHomeFragment) shown(support);
    }

    /** A direct-ticket category ("Other") skips the FAQ and opens an empty form under that category,
     *  even after a question of another category was read on an earlier visit. */
    @Test
    public void directTicketCategoryOpensTheFormAtOnce() throws Exception {
        startApp();
        TicketActivity earlier = Robolectric.buildActivity(TicketActivity.class).setup().get();
        // A first visit opens "Account" and reads its first question, then finishes. That read
        // question must not carry over to the later form.
        row(openHome(earlier).recyclerView, 0).findViewById(R.id.container).performClick();   // "Account"
        shadowOf(Looper.getMainLooper()).idle();
        row(((FaqFragment) shown(earlier)).recyclerView, 0).findViewById(R.id.frame_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        earlier.finish();

        TicketActivity support = Robolectric.buildActivity(TicketActivity.class).setup().get();
        // Row 2 is the third category. As a direct-ticket category, it leaves the home fragment in
        // place and starts the form.
        row(openHome(support).recyclerView, 2).findViewById(R.id.container).performClick();   // "Other"
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(support) instanceof TicketHomeFragment);
        AddTicketActivity form = Robolectric.buildActivity(AddTicketActivity.class, shadowOf(support).getNextStartedActivity()).setup().get();
        assertEquals("Other", form.categoryTitle.getText().toString());
        // An empty subject shows that no question from the earlier visit was carried over.
        assertEquals("", form.subjectInput.getText().toString());
    }
}
