/*
 * Robolectric tests of Splash_Screen. After 1.5 s it either shows the privacy dialog, on first
 * run, or goes straight to Invitation_Card_Maker when the welcomeScreenShown flag in default
 * SharedPreferences is true. Accepting the dialog requires its checkbox to be ticked; acceptance
 * then stores the flag, starts home, finishes the splash and schedules the daily
 * AlarmReceiver_notification alarm, while cancelling finishes without the flag. The static
 * StreamToString reader is also checked on null and on long UTF-8 text.
 */
package com.prinovan.invitecardmaker;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's first-run privacy dialog, the returning user, and StreamToString. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * Set by launch and read by accepted and the tests, so launch must run first.
     */
    private Splash_Screen splash;

    /** Launches Splash_Screen and waits out its 1.5 s; returns the dialog shown, if any. */
    private Dialog launch() {
        splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // At 1.4 s there must be no dialog yet, and 0.1 s more reaches 1.5 s, so the delay is
        // pinned between the two; a returning user gets null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ShadowDialog.getLatestDialog();
    }

    private boolean accepted() {
        // The default of false means a missing key counts as not accepted.
        return PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("welcomeScreenShown", false);
    }

    @Test
    public void firstRunAcceptStoresFlagOpensHomeAndSetsDailyReminder() {
        Dialog dialog = launch();
        assertTrue(dialog.isShowing());
        WebView policy = dialog.findViewById(R.id.webView1);
        // The policy is loaded as HTML through loadDataWithBaseURL, not from a URL.
        assertTrue(shadowOf(policy).getLastLoadDataWithBaseURL().data.contains("<h3>Privacy Policy</h3>"));

        dialog.findViewById(R.id.chkAndroid).performClick();
        dialog.findViewById(R.id.btn_yes).performClick();
        assertTrue(accepted());
        assertEquals(Invitation_Card_Maker.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) splash.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(AlarmReceiver_notification.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void yesNeedsTheTickUntickToastsAndCancelFinishesWithoutFlag() {
        Dialog dialog = launch();
        // Yes without the tick must start nothing.
        dialog.findViewById(R.id.btn_yes).performClick();
        assertNull(shadowOf(splash).getNextStartedActivity());

        dialog.findViewById(R.id.chkAndroid).performClick();
        // The second click unticks the box, and unticking is what shows the Please Click toast.
        dialog.findViewById(R.id.chkAndroid).performClick();
        assertEquals("Please Click", ShadowToast.getTextOfLatestToast());

        // Cancel dismisses the dialog and finishes the splash, but stores no flag and starts
        // nothing.
        dialog.findViewById(R.id.btn_cancels).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        assertFalse(accepted());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void returningUserGoesHomeWithoutDialog() {
        // commit writes the flag synchronously, so it is in place before the splash reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("welcomeScreenShown", true).commit();
        assertNull(launch());
        assertEquals(Invitation_Card_Maker.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void streamToStringReadsAllUtf8TextAndNullGivesEmpty() throws Exception {
        // A null stream gives an empty string rather than an exception.
        assertEquals("", Splash_Screen.StreamToString(null));
        StringBuilder text = new StringBuilder();
        // Each round adds é (2 bytes) and € (3 bytes) plus the number's digits, 5490 bytes in all
        // over 700 rounds, so multi-byte characters may fall across read boundaries.
        for (int i = 0; i < 700; i++) {
            text.append("é€").append(i);
        }
        assertEquals(text.toString(),
                Splash_Screen.StreamToString(new ByteArrayInputStream(text.toString().getBytes("UTF-8"))));
    }
}
