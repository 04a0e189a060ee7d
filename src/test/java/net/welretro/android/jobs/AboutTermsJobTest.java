/*
 * Robolectric tests against the local backend. One test follows the login screen's terms line into
 * the terms activity and waits for the backend's terms text. The other follows settings to the
 * about screen, whose rows open dialogs with backend texts and the terms activity. Each test
 * builds real activities from the intents the previous screen started, then polls the main looper
 * with LocalBackend.await until the reply's text shows.
 */
package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.LoginActivity;
import net.welretro.android.activities.TermsAndUseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 16: about, terms, privacy and copyright pages. */
@RunWith(RobolectricTestRunner.class)
public class AboutTermsJobTest {

    /**
     * Runs before each test. LocalBackend.start launches the backend only on its first call in
     * this JVM, and sets the backend url property on every call.
     */
    @Before
    public void setUp() throws Exception {
        // One process, one application: the app keeps the first instance in a static, which outlives a test's application.
        net.welretro.android.main.MyApplication.instance = (net.welretro.android.main.MyApplication) org.robolectric.RuntimeEnvironment.getApplication();
        LocalBackend.start();
    }

    @Test
    public void termsLinkOnTheLoginScreenShowsTheServersTerms() throws Exception {
        // The login screen is built directly from its own intent instead of being reached through
        // the splash screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("type", 54)).setup().get();
        // tap fails the test unless the line is shown, has a size and shows text, so this also
        // checks that a user could reach it.
        LocalBackend.tap(login.findViewById(R.id.textView41));   // the terms line the screen writes
        // The shadow only records the intent the tap started, so the next activity is built from
        // that intent by hand.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(TermsAndUseActivity.class.getName(), next.getComponent().getClassName());

        TermsAndUseActivity terms = Robolectric.buildActivity(TermsAndUseActivity.class, next).setup().get();
        TextView text = terms.findViewById(R.id.aboutUsText);
        // The terms text arrives later from the backend, and await runs the main looper for up to
        // 30 s, returning false if the text never appears.
        assertTrue(LocalBackend.await(() -> text.getText().toString().contains("Terms of use")));
    }
    /** Settings' about row opens the about page; its "about us" and "copyright" rows show the backend's texts. */
    @Test
    public void aboutAndCopyrightShowTheServersTexts() throws Exception {
        T1Session.signIn();
        net.welretro.android.activities.SettingActivity settings = Robolectric.buildActivity(net.welretro.android.activities.SettingActivity.class).setup().get();
        // performClick, unlike LocalBackend.tap, clicks without checking that the button is
        // visible or laid out.
        settings.findViewById(R.id.aboutButton).performClick();
        net.welretro.android.activities.AboutActivity about = Robolectric.buildActivity(net.welretro.android.activities.AboutActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        about.findViewById(R.id.about_us_btn).performClick();
        // A one-element array lets the lambda store the dialog it finds, since a lambda may only
        // capture effectively final locals.
        app.dialogs2.AboutUsDialog[] us = new app.dialogs2.AboutUsDialog[1];
        // The null checks keep the condition false until the dialog has been added and its text
        // view exists, and only then is the backend's text compared.
        assertTrue(LocalBackend.await(() -> (us[0] = T3Session.find(about.getSupportFragmentManager(), app.dialogs2.AboutUsDialog.class)) != null
                && us[0].aboutText != null && us[0].aboutText.getText().toString().contains("served by the local test server")));
        about.findViewById(R.id.feedback_about).performClick();
        app.dialogs2.AboutUsDialog2[] copyright = new app.dialogs2.AboutUsDialog2[1];
        assertTrue(LocalBackend.await(() -> (copyright[0] = T3Session.find(about.getSupportFragmentManager(), app.dialogs2.AboutUsDialog2.class)) != null
                && copyright[0].contentText != null && copyright[0].contentText.getText().toString().contains("Report a work you own")));
        // The terms row reads as the terms (it read "Share the app") and opens them.
        assertEquals("Terms of use", ((TextView) ((android.view.ViewGroup) about.findViewById(R.id.share_as)).getChildAt(0)).getText().toString());
        // Here tap checks that the row is visible and sized before clicking, so the relabelled row
        // has to be really on screen.
        LocalBackend.tap(about.findViewById(R.id.share_as));
        assertEquals(TermsAndUseActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
