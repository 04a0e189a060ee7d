/*
 * Robolectric tests that walk LoginActivity through its phone sign-in steps against the local
 * backend. setUp copies everything printed to standard output into LOG, and smsCode reads the
 * backend's printed code back out of that buffer, as a user reads the SMS. Each login step is
 * added as a fragment over the one before, so top looks views up only in the last fragment. Each
 * step polls with LocalBackend.await until the next screen or stored preference shows up. The
 * tests cover a new phone that signs in and registers, a wrong code, and a number containing
 * letters.
 */
package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.LoginActivity;
import net.welretro.android.activities.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 2: phone sign-in with a code, registration, phone change and account merge. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    /**
     * Shared by every test in the class and never cleared, so it holds all output since the first
     * test ran; smsCode takes the last match for a phone number, which is the newest code.
     */
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        // Wraps standard output only once, so a later test's setUp does not tee an existing Tee
        // and copy each line into LOG twice.
        if (!(System.out instanceof Tee)) System.setOut(new Tee(System.out));
        // One process, one application: the app keeps the first instance in a static, which outlives a test's application.
        net.welretro.android.main.MyApplication.instance = (net.welretro.android.main.MyApplication) org.robolectric.RuntimeEnvironment.getApplication();
        LocalBackend.start();
    }

    /** The code the backend sent to this phone, read from its log as a user reads the SMS. */
    static String smsCode(String phone) throws InterruptedException {
        // Pattern.quote makes the phone number match literally, so only the line for this exact
        // number counts.
        Pattern p = Pattern.compile("SMS code for " + Pattern.quote(phone) + ": (\\d+)");
        // A one-element array lets the lambda pass the match out, because a captured local must be
        // effectively final.
        String[] found = new String[1];
        LocalBackend.await(() -> {
            Matcher m = p.matcher(LOG.toString());
            while (m.find()) found[0] = m.group(1);
            return found[0] != null;
        });
        return found[0];
    }

    static final class Tee extends PrintStream {
        Tee(PrintStream out) {
            // Autoflush is on, so printed lines reach the wrapped stream as they are written.
            super(out, true);
        }

        @Override
        public void write(byte[] b, int off, int len) {
            // Writes to the real output first, so the console still shows everything, and then
            // copies the same bytes into LOG.
            super.write(b, off, len);
            // Locks the buffer's own monitor, the one its synchronized write and toString use, so
            // a reader never sees a half-written chunk.
            synchronized (LOG) {
                LOG.write(b, off, len);
            }
        }
    }

    private LoginActivity openLogin() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(LoginActivity.class, new Intent(context, LoginActivity.class).putExtra("type", 54)).setup().get();
    }

    /** A view of the screen on top: each login step is added over the one before. */
    static android.view.View top(LoginActivity activity, int id) {
        java.util.List<androidx.fragment.app.Fragment> shown = activity.getSupportFragmentManager().getFragments();
        android.view.View view = shown.get(shown.size() - 1).getView();
        // Returns null while the top fragment has no view yet, so await conditions read this as
        // not yet shown.
        return view == null ? null : view.findViewById(id);
    }

    private void sendPhone(LoginActivity activity, String phone) throws InterruptedException {
        ((EditText) top(activity, R.id.etFollower)).setText(phone);
        top(activity, R.id.btnFollower).performClick();
        // The code step's submit button appearing on top shows that the backend accepted the
        // number.
        assertTrue(LocalBackend.await(() -> top(activity, R.id.submit_btn) != null));
    }

    @Test
    public void newPhoneSignsInWithItsCodeAndRegisters() throws Exception {
        LoginActivity activity = openLogin();
        sendPhone(activity, "09121110001");
        // The fourth digit sends the code.
        ((EditText) top(activity, R.id.code)).setText(smsCode("09121110001"));
        // The description field appears only on the registration step that follows an accepted
        // code for a new number.
        assertTrue(LocalBackend.await(() -> top(activity, R.id.etDescription) != null));

        ((EditText) top(activity, R.id.etFollower2)).setText("Sara Test");
        top(activity, R.id.btnFollower).performClick();
        // Waits until the saved full name matches, which shows that registration finished and the
        // session was written.
        assertTrue(LocalBackend.await(() -> activity.getSharedPreferences("USER", 0).getString("FULL_NAME", "").equals("Sara Test")));
        assertTrue(activity.getSharedPreferences("USER", 0).getString("TOKEN", null) != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongCodeIsRefusedInlineAndNoSessionIsKept() throws Exception {
        LoginActivity activity = openLogin();
        sendPhone(activity, "09121110002");
        // The code is read and thrown away only to wait until the backend has sent one, so the
        // wrong code below is checked against a pending code.
        smsCode("09121110002");
        ((EditText) top(activity, R.id.code)).setText("0000");
        TextView error = (TextView) top(activity, R.id.error);
        // The refusal shows in the code screen's error text rather than in a dialog, and no token
        // is stored.
        assertTrue(LocalBackend.await(() -> error.getText().toString().equals("The code is not correct.")));
        assertEquals(null, activity.getSharedPreferences("USER", 0).getString("TOKEN", null));
    }

    @Test
    public void aNumberWithLettersIsRefusedBeforeAnyCodeIsSent() throws Exception {
        LoginActivity activity = openLogin();
        ((EditText) top(activity, R.id.etFollower)).setText("0912abc4567");
        top(activity, R.id.btnFollower).performClick();
        // The phone step still shows its enter_phone prompt, so the number was refused on the
        // screen itself.
        assertEquals(activity.getString(R.string.enter_phone), ((TextView) top(activity, R.id.txtName)).getText().toString());
        // The condition never holds, so this only lets the await's whole wait pass, giving any
        // request the click might have started time to open the code step.
        LocalBackend.await(() -> false);
        assertEquals(null, top(activity, R.id.submit_btn));
    }
}
