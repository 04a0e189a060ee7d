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

    @Before
    public void setUp() throws Exception {
        // One process, one application: the app keeps the first instance in a static, which outlives a test's application.
        net.welretro.android.main.MyApplication.instance = (net.welretro.android.main.MyApplication) org.robolectric.RuntimeEnvironment.getApplication();
        LocalBackend.start();
    }

    @Test
    public void termsLinkOnTheLoginScreenShowsTheServersTerms() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("type", 54)).setup().get();
        login.findViewById(R.id.textView41).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(TermsAndUseActivity.class.getName(), next.getComponent().getClassName());

        TermsAndUseActivity terms = Robolectric.buildActivity(TermsAndUseActivity.class, next).setup().get();
        TextView text = terms.findViewById(R.id.aboutUsText);
        assertTrue(LocalBackend.await(() -> text.getText().toString().contains("Terms of use")));
    }
}
