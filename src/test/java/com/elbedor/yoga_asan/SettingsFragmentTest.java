/*
 * Checks the settings screen reached from the bottom navigation: switching between settings and
 * home, the Rate Us and Feedback links, and how they behave offline. Each test builds its activity
 * with settings(), which launches through Start and taps the settings item. Started intents are
 * read back with getNextStartedActivity. Turning on checkActivities makes Robolectric refuse
 * intents that no registered activity resolves, which lets the tests reach the fallback and
 * do-nothing branches.
 */
package com.elbedor.yoga_asan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.MailTo;
import android.net.Uri;
import android.widget.TextView;

import app.ui.HomeFragment;
import app.ui.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    static MainActivity settings() {
        MainActivity main = (MainActivity) Start.launch();
        main.findViewById(R.id.navigation_settings).performClick();
        // Idling lets the fragment change from the navigation tap commit before tests look up its
        // views.
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void navigationSwitchesBetweenSettingsAndHome() {
        MainActivity main = settings();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SettingsFragment);
        assertEquals("Rate Us", ((TextView) main.findViewById(R.id.txt_rate_us)).getText().toString());
        assertTrue(main.findViewById(R.id.txt_feedback).isShown());
        assertTrue(main.findViewById(R.id.txt_about_us).isShown());

        main.findViewById(R.id.navigation_home).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.card_1).isShown());
    }

    @Test
    public void rateUsOpensTheStoreElseItsWebPage() {
        MainActivity main = settings();
        main.findViewById(R.id.txt_rate_us).performClick();

        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.elbedor.yoga_asan"), store.getData());
        // These flags keep the store page out of history and open it as a separate task.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK, store.getFlags());

        Application app = RuntimeEnvironment.getApplication();
        // From here unresolved intents fail, so the market link cannot start and the app must fall
        // back to the web URL.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.elbedor.yoga_asan"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web intent resolves, to a made-up browser activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        main.findViewById(R.id.txt_rate_us).performClick();

        // filterEquals compares action, data, type, class and categories, ignoring extras and
        // flags.
        assertTrue(web.filterEquals(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void feedbackWritesAMailOrDoesNothingWithoutAMailApp() {
        MainActivity main = settings();
        main.findViewById(R.id.txt_feedback).performClick();

        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        MailTo mailTo = MailTo.parse(mail.getData().toString());
        assertEquals("feedback@mail.example", mailTo.getTo());
        assertEquals("Asan App", mailTo.getSubject());
        assertEquals("Hi Asan Team, ", mailTo.getBody());

        // With no mail app registered, the SENDTO intent cannot start; the click must start
        // nothing and leave the activity running.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.txt_feedback).performClick();

        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void offlineSettingsShowAnAlertAndRateUsAndFeedbackDoNothing() {
        MainActivityTest.offline();
        MainActivity main = settings();

        // Three dialogs stay open offline: the start-up dialog, the alert from home, and a second
        // alert from settings at index 2.
        assertEquals(3, Start.dialogs().size());
        assertEquals("Internet Connection", ((TextView) Start.dialogs().get(2).findViewById(R.id.alertTitle)).getText().toString());
        main.findViewById(R.id.txt_rate_us).performClick();
        main.findViewById(R.id.txt_feedback).performClick();
        // Offline, neither link starts any intent.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
