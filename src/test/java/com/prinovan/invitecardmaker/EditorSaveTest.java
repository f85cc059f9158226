/*
 * Drives the editor's save flow under Robolectric with native graphics, so real pixels and JPEG
 * bytes exist. One test clicks save, answers the confirmation dialog first with No and then with
 * Yes, and expects only Yes to write a numbered JPEG the size of the card into the save folder,
 * start the share screen with that file and finish the editor. The other calls the crop and
 * file-writing helpers directly: a crop must shrink a bitmap to its non-transparent rectangle and
 * return null for a fully transparent one, and only an empty folder argument leads to a file.
 */
package com.prinovan.invitecardmaker;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Saving the card and the rules it rests on: trimming transparent edges, writing the JPEG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorSaveTest {

    @Test
    public void noKeepsTheEditorYesWritesTheCardAndOpensShare() {
        Photo_Edit_Activity editor = EditorTestSupport.openEditor("0");
        shadowOf(editor).clearNextStartedActivities(); // the permission request
        // The folder the card is expected in is the public external storage directory named by the
        // savepath string resource.
        File dir = Environment.getExternalStoragePublicDirectory(editor.getString(R.string.savepath));

        answerSave(editor, DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
        // Either the folder was never created or it is empty; both mean No wrote nothing, and
        // dir.list() is only reached once exists() is true.
        assertFalse(dir.exists() && dir.list().length > 0);

        answerSave(editor, DialogInterface.BUTTON_POSITIVE);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(Share.class.getName(), share.getComponent().getClassName());
        // The saved file is taken from the share intent's data path, so its parent must be the
        // save folder and its name digits followed by .jpg.
        File saved = new File(share.getData().getPath());
        assertEquals(dir, saved.getParentFile());
        assertTrue(saved.getName().matches("\\d+\\.jpg"));
        assertEquals(saved.getName(), share.getStringExtra("File_name_save"));
        assertEquals("Photo_Edit", share.getStringExtra("Activity_Name"));
        // Decoding into this Options fills outMimeType, outWidth and outHeight, which are all the
        // test reads; the JPEG's size must equal the card view's laid-out size.
        BitmapFactory.Options jpeg = new BitmapFactory.Options();
        BitmapFactory.decodeFile(saved.getPath(), jpeg);
        assertEquals("image/jpeg", jpeg.outMimeType);
        View card = editor.findViewById(R.id.save_image);
        assertEquals(card.getWidth(), jpeg.outWidth);
        assertEquals(card.getHeight(), jpeg.outHeight);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void cropKeepsTheOpaqueBoundsAndOnlyAnEmptyFolderNameWritesAFile() {
        // A plain setup with no extras is enough here, because only the two helpers are called and
        // the card itself is not used.
        Photo_Edit_Activity editor = Robolectric.buildActivity(Photo_Edit_Activity.class).setup().get();
        Bitmap bitmap = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 bitmap is fully transparent, so it has no opaque bounds and the crop
        // returns null.
        assertNull(editor.CropBitmapTransparency(bitmap));
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        // The red rectangle covers x 10 to 29 and y 5 to 19, so the crop must be 30 - 10 = 20 wide
        // and 20 - 5 = 15 high, with its top-left pixel red.
        new Canvas(bitmap).drawRect(10, 5, 30, 20, paint);
        Bitmap cropped = editor.CropBitmapTransparency(bitmap);
        assertEquals(20, cropped.getWidth());
        assertEquals(15, cropped.getHeight());
        assertEquals(Color.RED, cropped.getPixel(0, 0));

        // A non-empty folder argument such as "edit" returns null and must leave the save folder
        // empty; the empty string writes a numbered JPEG there whose decoded width is still the
        // cropped 20.
        assertNull(editor.bitmapConvertToFile(cropped, "edit"));
        File dir = Environment.getExternalStoragePublicDirectory(editor.getString(R.string.savepath));
        assertFalse(dir.exists() && dir.list().length > 0);
        File file = editor.bitmapConvertToFile(cropped, "");
        assertEquals(dir, file.getParentFile());
        assertTrue(file.getName().matches("\\d+\\.jpg"));
        assertEquals(20, BitmapFactory.decodeFile(file.getPath()).getWidth());
    }

    /**
     * Clicks the save control, presses the given button on the newest AlertDialog, then runs the
     * main looper so any work the button posts is done before the caller asserts.
     */
    private static void answerSave(Photo_Edit_Activity editor, int button) {
        editor.findViewById(R.id.Save_Imageactivity).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
