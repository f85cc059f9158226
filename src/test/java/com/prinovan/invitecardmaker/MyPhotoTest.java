/*
 * Robolectric tests of the My_Photo screen, run against real image files copied from a bundled
 * asset into the public folder named by the savepath string. Each test writes its files first and
 * builds the activity afterwards, because the list reflects what is in the folder when the screen
 * starts. The list helper idles the main looper before looking up the RecyclerView so that posted
 * work has run. The first test drives one row's three controls in turn (open, share, delete with a
 * confirm); the second checks which folder entries become rows.
 */
package com.prinovan.invitecardmaker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** My Creations lists the saved cards; each opens Share, deletes with a confirm, or shares. */
@RunWith(RobolectricTestRunner.class)
public class MyPhotoTest {

    /**
     * Resolves savepath under Robolectric's public external storage, the folder the activity
     * scans; the folder must exist before anything is copied into it.
     */
    private static File saveFolder() {
        return Environment.getExternalStoragePublicDirectory(RuntimeEnvironment.getApplication().getString(R.string.savepath));
    }

    private static File saved(String name) throws Exception {
        File file = new File(saveFolder(), name);
        // Files.copy without options throws when the target already exists, so each name can be
        // saved only once per test.
        Files.copy(RuntimeEnvironment.getApplication().getAssets().open("Background/background1.jpg"), file.toPath());
        return file;
    }

    private static RecyclerView list(My_Photo photos) {
        // Runs the main looper's pending tasks so the adapter is filled and rows are bound before
        // findViewHolderForAdapterPosition is called.
        shadowOf(Looper.getMainLooper()).idle();
        return photos.findViewById(R.id.My_Photo_RecyclerView);
    }

    @Test
    public void listsOpensSharesAndDeletes() throws Exception {
        saveFolder().mkdirs();
        File first = saved("1.jpg");
        saved("2.jpg");
        My_Photo photos = Robolectric.buildActivity(My_Photo.class).setup().get();
        RecyclerView list = list(photos);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 0 must be 1.jpg, as the open and share checks below compare against that file.
        View item = list.findViewHolderForAdapterPosition(0).itemView;

        // Opening a row starts Share with the file Uri as data, the bare name, and the caller tag
        // My_Creation, which Share uses to pick its Back target.
        item.findViewById(R.id.save_file).performClick();
        Intent open = shadowOf(photos).getNextStartedActivity();
        assertEquals(Share.class.getName(), open.getComponent().getClassName());
        assertEquals(Uri.fromFile(first), open.getData());
        assertEquals("1.jpg", open.getStringExtra("File_name_save"));
        assertEquals("My_Creation", open.getStringExtra("Activity_Name"));

        item.findViewById(R.id.Share_Image_Adapter).performClick();
        Intent chooser = shadowOf(photos).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(first), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Delete only asks first; the file goes when the AlertDialog's positive button is pressed,
        // and the idle lets the list refresh before its count is read.
        item.findViewById(R.id.Delete_Image_Adapter).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.exists());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void listsOnlyImageFiles() throws Exception {
        // Built before anything is saved in this test, so an empty or absent folder must give zero
        // rows.
        assertEquals(0, list(Robolectric.buildActivity(My_Photo.class).setup().get()).getAdapter().getItemCount());
        // A directory with a .jpg name, a .txt file and a file with an upper-case .PNG extension:
        // exactly one of the three may become a row.
        new File(saveFolder(), "folder.jpg").mkdirs();
        saved("notes.txt");
        saved("card.PNG");
        assertEquals(1, list(Robolectric.buildActivity(My_Photo.class).setup().get()).getAdapter().getItemCount());
    }
}
