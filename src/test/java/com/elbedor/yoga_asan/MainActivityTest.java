/*
 * Drives MainActivity through Robolectric launches to check the home screen, the start-up dialog,
 * the pose screens, the offline alert and the back-to-exit flow. Each test starts the app with
 * Start.launch and inspects open dialogs through Start.dialogs, so dialog indexes follow the order
 * the app shows them. The start-up dialog is governed by a "date" string in the default shared
 * preferences, written as dd-MM-yyyy HH:mm:ss, which tests read or seed to control it. offline()
 * must run before a launch for the activity to see no connection.
 */
package com.elbedor.yoga_asan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.ui.HomeFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Marks both Wi-Fi and mobile as disconnected on the shadow ConnectivityManager, so a
     * connectivity check through it for either type sees DISCONNECTED.
     */
    static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
    }

    /**
     * Default preferences of the test application, where the tests read and seed the "date" key.
     */
    static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Fails unless exactly one dialog is open, then returns it; used where only the start-up
     * dialog is expected.
     */
    static Dialog onlyDialog() {
        assertEquals(1, Start.dialogs().size());
        return Start.dialogs().get(0);
    }

    @Test
    public void launchShowsHomeWithThreePoseCardsAndNavigation() {
        MainActivity main = (MainActivity) Start.launch();

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.card_1).isShown());
        assertTrue(main.findViewById(R.id.card_2).isShown());
        assertTrue(main.findViewById(R.id.card_3).isShown());
        assertTrue(main.findViewById(R.id.navigation).isShown());
        // The single open dialog must be the start-up dialog with its OK button.
        assertTrue(onlyDialog().findViewById(R.id.btn_ok).isShown());
    }

    @Test
    public void startUpDialogOkSavesTheTimeAndKeepsItAwayForAnHour() throws Exception {
        Start.launch();
        Dialog dialog = onlyDialog();
        // Back must leave the start-up dialog open, so it cannot be dismissed without a choice.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_ok).performClick();

        assertFalse(dialog.isShowing());
        // The saved time must parse with this exact pattern, so the format the app writes must
        // match it.
        Date saved = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(preferences().getString("date", ""));
        // Allows up to a minute between the saved time and now.
        assertTrue(Math.abs(System.currentTimeMillis() - saved.getTime()) < 60_000);
        // Relaunching within the hour must show no dialog at all.
        Start.launch();
        assertTrue(Start.dialogs().isEmpty());
    }

    @Test
    public void startUpDialogCancelSavesNothing() {
        Start.launch();
        onlyDialog().findViewById(R.id.btn_cancel).performClick();

        assertTrue(Start.dialogs().isEmpty());
        assertFalse(preferences().contains("date"));
    }

    @Test
    public void startUpDialogShowsAgainAnHourAfterOk() {
        // Sixty-one minutes back puts the saved time just past the one-hour window, e.g. saved
        // 10:00 and launched 11:01.
        Date anHourAgo = new Date(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(61));
        preferences().edit().putString("date", DateFormat.format("dd-MM-yyyy HH:mm:ss", anHourAgo).toString()).commit();

        Start.launch();

        assertTrue(onlyDialog().findViewById(R.id.btn_ok).isShown());
    }

    @Test
    public void poseCardsOpenPoseScreensThatCloseFromTheToolbar() {
        Activity main = Start.launch();
        // Cards and screens pair by index: card_1 opens Poses1, card_2 Poses2, card_3 Poses3.
        int[] cards = {R.id.card_1, R.id.card_2, R.id.card_3};
        Class<?>[] screens = {Poses1.class, Poses2.class, Poses3.class};
        for (int i = 0; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());

            // Robolectric only records the started intent, so the pose screen is built here from
            // that exact intent.
            Activity poses = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup().get();
            Toolbar toolbar = poses.findViewById(R.id.toolbar);
            assertNull(toolbar.getTitle());
            // Child 0 is taken as the navigation button; matching its drawable to the navigation
            // icon confirms that.
            ImageButton back = (ImageButton) toolbar.getChildAt(0);
            assertEquals(toolbar.getNavigationIcon(), back.getDrawable());
            back.performClick();
            assertTrue(poses.isFinishing());
        }
    }

    @Test
    public void offlineHomeShowsAnAlertThatOkCloses() {
        offline();
        Start.launch();

        // Index 1 because the start-up dialog, shown first, stays open at index 0.
        AlertDialog alert = (AlertDialog) Start.dialogs().get(1);
        assertEquals("Internet Connection", ((TextView) alert.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Please Check Your Internet Connection",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.onBackPressed();
        assertTrue(alert.isShowing());
        TextView ok = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Ok", ok.getText().toString());
        ok.performClick();
        // Lets queued main-thread work run before checking that the alert is gone.
        ShadowLooper.idleMainLooper();
        assertFalse(alert.isShowing());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() {
        MainActivity main = (MainActivity) Start.launch();

        main.onBackPressed();
        assertEquals("Press back again to Exit", ShadowToast.getTextOfLatestToast());
        // Advancing two seconds lets the first press expire, so the next press counts as a new
        // first press and the activity keeps running.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // This press comes right after the previous one, inside the two-second window, so it
        // exits.
        main.onBackPressed();

        // Exiting sends the user to the home screen, finishes the activity and kills the process,
        // as AppExit.onExit does.
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
