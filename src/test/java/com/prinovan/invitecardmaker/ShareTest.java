/*
 * Robolectric tests of the Share activity, opened with an explicit Intent carrying the card's Uri
 * as data plus the extras File_name_save, File_name and Activity_Name. The remind helper confirms
 * a date in the DatePickerDialog, after which Share writes a row to Notification_Database and
 * starts BackgroundService. Activity_Name decides where Back goes and, for Notification, which of
 * the two name extras the reminder stores.
 */
package com.prinovan.invitecardmaker;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.prinovan.invitecardmaker.Local_Database.Notification_Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The share screen shows the card, shares it, stores a reminder and goes back to its caller. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private static Share open(Intent intent) {
        // setClass turns the caller's bare Intent into an explicit one, and buildActivity hands it
        // to Share as its launch intent.
        return Robolectric.buildActivity(Share.class, intent.setClass(RuntimeEnvironment.getApplication(), Share.class)).setup().get();
    }

    /** Picks 17 May 2030 in the reminder's date picker and confirms it. */
    private static void remind(Share share) {
        share.findViewById(R.id.Reminder_Button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May and the row is expected to read
        // 05/17/2030.
        picker.updateDate(2030, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted by the click so the database row and the service start exist before the
        // test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsSharesAndStoresReminder() throws Exception {
        // A real JPEG copied from the assets into the cache dir, so Share has an image it can
        // decode.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        Files.copy(RuntimeEnvironment.getApplication().getAssets().open("Background/background1.jpg"), file.toPath());
        Uri uri = Uri.fromFile(file);
        Share share = open(new Intent().setData(uri).putExtra("File_name_save", "card.jpg").putExtra("Activity_Name", "Photo_Edit"));
        assertNotNull(((BitmapDrawable) ((ImageView) share.findViewById(R.id.Share_Image)).getDrawable()).getBitmap());

        share.findViewById(R.id.Share_Button).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The send intent must be typed image/png and carry the same file Uri Share was opened
        // with as its stream.
        assertEquals("image/png", send.getType());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));

        remind(share);
        // A new Notification_Database instance reads the same database file Share wrote to.
        ContentValues row = new Notification_Database(share).SelectingOnerow();
        assertEquals("card.jpg", row.getAsString("File_Name"));
        assertEquals("05/17/2030", row.getAsString("Date"));
        assertEquals(BackgroundService.class.getName(), shadowOf(share).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void notificationPathStoresFileName() {
        // Both names are given; with the Notification tag the stored name must come from
        // File_name, not File_name_save.
        Share share = open(new Intent().putExtra("File_name", "from_alarm.jpg").putExtra("File_name_save", "other.jpg")
                .putExtra("Activity_Name", "Notification"));
        remind(share);
        assertEquals("from_alarm.jpg", new Notification_Database(share).SelectingOnerow().getAsString("File_Name"));
    }

    @Test
    public void backGoesWhereTheCallerCameFrom() {
        // Each pair is a caller tag and the class Back must start: My_Creation returns to
        // My_Photo, while Photo_Edit and Notification both go to the home screen.
        String[][] cases = {{"My_Creation", My_Photo.class.getName()},
                {"Photo_Edit", Invitation_Card_Maker.class.getName()},
                {"Notification", Invitation_Card_Maker.class.getName()}};
        for (String[] c : cases) {
            Share share = open(new Intent().putExtra("Activity_Name", c[0]));
            share.findViewById(R.id.Back_Button).performClick();
            // The tag is the assertion message so a failure names its case; every case must also
            // finish Share.
            assertEquals(c[0], c[1], shadowOf(share).getNextStartedActivity().getComponent().getClassName());
            assertTrue(c[0], share.isFinishing());
        }
    }
}
