/*
 * Robolectric tests of the app's reminders: AlarmReceiver_notification posts a rate-the-app
 * notification, AlarmReceiver posts a per-file reminder from the stored Notification_Database row,
 * BackgroundService schedules the repeating alarm that triggers it, and the database returns only
 * its first row. Posted notifications are read from the shadow NotificationManager by id, and each
 * tap target from the PendingIntent's saved intents. The remind helper clears the database before
 * inserting, so the receiver always sees exactly one row.
 */
package com.prinovan.invitecardmaker;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.prinovan.invitecardmaker.Local_Database.Notification_Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily reminder, the file reminder, BackgroundService's alarm and Notification_Database. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The tests read the daily notification under id 0 and the file reminder under id 1.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    /** The last intent the notification's tap starts. */
    private static Intent tapOf(Notification n) {
        Intent[] intents = shadowOf(n.contentIntent).getSavedIntents();
        return intents[intents.length - 1];
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** A fresh reminder table holding one row, then the broadcast. */
    private void remind(String file, Calendar day) {
        // Deleting the database file first matters because the receiver reads only the first row,
        // as databaseReadsRowOneOrNothing shows, so an older row would win.
        app.deleteDatabase("Notification_Remainder_Database");
        // The date is stored as MM/dd/yyyy text, the same form Share writes, for example
        // 05/17/2030.
        new Notification_Database(app).insertdata(file, new SimpleDateFormat("MM/dd/yyyy").format(day.getTime()));
        new AlarmReceiver().onReceive(app, new Intent());
    }

    @Test
    public void dailyReminderPostsRateNotificationOpeningSplash() {
        // The broadcast needs no extras; everything shown comes from string resources.
        new AlarmReceiver_notification().onReceive(app, new Intent());
        Notification n = notifications.getNotification(0);
        assertEquals(app.getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.rate_app_message), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Splash_Screen.class.getName(), className(tapOf(n)));
    }

    @Test
    public void fileReminderStartsServiceAndOpensShareWithTheFile() throws Exception {
        // The card is created in the savepath folder, so the tap targets Share with its file Uri;
        // when the file is absent the tap opens My_Photo instead.
        File dir = Environment.getExternalStoragePublicDirectory(app.getString(R.string.savepath));
        dir.mkdirs();
        File card = new File(dir, "card.jpg");
        assertTrue(card.createNewFile());
        // A date three days past still fires: the rule is that the stored day has been reached,
        // not that it equals today.
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DAY_OF_MONTH, -3);
        remind("card.jpg", past);

        // The same broadcast also starts BackgroundService.
        assertEquals(BackgroundService.class.getName(), className(shadowOf(app).getNextStartedService()));
        Intent tap = tapOf(notifications.getNotification(1));
        assertEquals(Share.class.getName(), className(tap));
        assertEquals(Uri.fromFile(card), tap.getData());
        // The name travels as File_name with caller tag Notification, the pair ShareTest shows
        // makes Share store this name.
        assertEquals("card.jpg", tap.getStringExtra("File_name"));
        assertEquals("Notification", tap.getStringExtra("Activity_Name"));
    }

    @Test
    public void fileReminderDateRule() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow's date posts no notification at all and only shows the Date Not Match toast.
        remind("gone.jpg", tomorrow);
        assertEquals("Date Not Match", ShadowToast.getTextOfLatestToast());
        assertEquals(0, notifications.size());

        // From the date's midnight on; the file is gone, so the tap opens My_Photo.
        remind("gone.jpg", Calendar.getInstance());
        // Today's row fires under id 1 even though the file never existed.
        assertEquals(My_Photo.class.getName(), className(tapOf(notifications.getNotification(1))));
    }

    @Test
    public void backgroundServiceKeepsOneDailyAlarmForFileReminder() {
        // The service is created once and started twice with start ids 1 and 2; the second start
        // must not add another alarm.
        ServiceController<BackgroundService> service = Robolectric.buildService(BackgroundService.class).create();
        service.startCommand(0, 1);
        service.startCommand(0, 2);
        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        // The single alarm repeats every day and its PendingIntent targets AlarmReceiver.
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.get(0).interval);
        assertEquals(AlarmReceiver.class.getName(), className(shadowOf(alarms.get(0).operation).getSavedIntent()));
    }

    @Test
    public void databaseReadsRowOneOrNothing() {
        Notification_Database db = new Notification_Database(app);
        // An empty table gives empty ContentValues, not null.
        assertEquals(0, db.SelectingOnerow().size());
        db.insertdata("first.jpg", "02/03/2030");
        db.insertdata("second.jpg", "04/05/2031");
        // Two rows are stored, but only the first inserted is returned, under the keys File_Name
        // and Date.
        ContentValues row = db.SelectingOnerow();
        assertEquals("first.jpg", row.getAsString("File_Name"));
        assertEquals("02/03/2030", row.getAsString("Date"));
    }
}
