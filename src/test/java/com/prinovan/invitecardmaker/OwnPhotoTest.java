/*
 * Robolectric tests of adding the user's own photo in the editor: a storage permission request
 * with code 101, an image chooser for result code 1, a uCrop crop for code 69, then a filter
 * dialog whose Back button and a SweetAlert confirm place the picture on save_image as a
 * StickerView_Resize. The first test walks this success path, then sends a second crop result
 * straight to onActivityResult and checks that the new dialog again gets a contrast filter from
 * its first item. The second test covers the rationale dialog and both failed results. The files
 * handed around are real PNGs so decoding and drawing work.
 */
package com.prinovan.invitecardmaker;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.prinovan.invitecardmaker.Sticker_Class.StickerView_Resize;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Executor;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Own photo through permission, chooser, uCrop, the filter dialog and Back + confirm. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the crop snapshot trims transparent edges
public class OwnPhotoTest {

    @Test
    public void croppedPhotoBecomesSticker() throws Exception {
        // uCrop decodes in an AsyncTask: run it inline
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            public void execute(Runnable r) {
                r.run();
            }
        });
        Photo_Edit_Activity editor = EditorTestSupport.openEditor("2");
        ShadowActivity shadow = shadowOf(editor);
        shadow.clearNextStartedActivities(); // the editor's own start-up permission request
        editor.findViewById(R.id.Add_Image).performClick();
        // Without the permission granted, the click only requests READ_EXTERNAL_STORAGE with code
        // 101 and starts nothing.
        assertEquals(101, shadow.getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        assertNull(shadow.getNextStartedActivityForResult()); // no chooser yet

        // With the permission granted on the application's shadow, the same click skips the
        // request and opens the chooser.
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        editor.findViewById(R.id.Add_Image).performClick();
        IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(1, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent get = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        assertEquals("image/*", get.getType());

        Uri picked = png(new File(editor.getCacheDir(), "picked.png"));
        // receiveResult delivers the result through the editor's onActivityResult; it must answer
        // by starting UCropActivity with code 69 and the picked Uri as input.
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.intent.getComponent().getClassName());
        assertEquals(picked, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));

        // UCropActivity never runs here, so a PNG is written at the output path the editor chose
        // to give the crop result real content.
        Uri out = png(new File(((Uri) crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)).getPath()));
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        Dialog filters = ShadowDialog.getLatestDialog();
        // Advances the main looper's clock by 2.1 s so delayed work posted when the dialog opened
        // has run before its list is tapped.
        shadowOf(editor.getMainLooper()).idleFor(Duration.ofMillis(2100));
        EditorStickerTest.tapFirstItem(filters.findViewById(R.id.recyclerview));
        // The first list item sets a contrast filter on the editor's mFilter and shows the
        // intensity seek bar.
        assertTrue(editor.mFilter instanceof GPUImageContrastFilter);
        assertEquals(View.VISIBLE, filters.findViewById(R.id.seekBar_filter).getVisibility());

        // The child count taken now locates the new sticker: it must land at index before, the end
        // of save_image.
        int before = Photo_Edit_Activity.save_image.getChildCount();
        filters.findViewById(R.id.Filter_Back).performClick();
        // Back opens a SweetAlert dialog; only its confirm button commits the photo, adding one
        // child and making it mCurrentView.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(before + 1, Photo_Edit_Activity.save_image.getChildCount());
        assertTrue(Photo_Edit_Activity.mCurrentView instanceof StickerView_Resize);
        assertSame(Photo_Edit_Activity.mCurrentView, Photo_Edit_Activity.save_image.getChildAt(before));

        // a second photo's dialog takes the same kind of filter again
        editor.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        Dialog second = ShadowDialog.getLatestDialog();
        shadowOf(editor.getMainLooper()).idleFor(Duration.ofMillis(2100));
        EditorStickerTest.tapFirstItem(second.findViewById(R.id.recyclerview));
        // The check is on the second dialog's own preview view img1, not on the editor field.
        assertTrue(((GPUImageView) second.findViewById(R.id.img1)).getFilter() instanceof GPUImageContrastFilter);
    }

    @Test
    public void rationaleAndFailedResults() {
        Photo_Edit_Activity editor = EditorTestSupport.openEditor("2");
        ShadowActivity shadow = shadowOf(editor);
        // With the rationale flag on, the click shows an explanation AlertDialog and makes no new
        // request, so the last request is still the one from start-up.
        shadowOf(editor.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        ShadowActivity.PermissionsRequest startup = shadow.getLastRequestedPermission();
        editor.findViewById(R.id.Add_Image).performClick();
        assertSame(startup, shadow.getLastRequestedPermission());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(editor.getMainLooper()).idle();
        assertEquals(101, shadow.getLastRequestedPermission().requestCode);

        shadow.clearNextStartedActivities();
        // An OK result for code 1 with no data Uri must start no crop and show the cannot-retrieve
        // toast.
        editor.onActivityResult(1, Activity.RESULT_OK, new Intent());
        assertNull(shadow.getNextStartedActivityForResult());
        assertEquals(editor.getString(R.string.toast_cannot_retrieve_selected_image), ShadowToast.getTextOfLatestToast());
        // A uCrop error result shows the message of the Throwable in EXTRA_ERROR as the toast.
        editor.onActivityResult(UCrop.REQUEST_CROP, UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, new Throwable("crop failed")));
        assertEquals("crop failed", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Writes a 200x150 opaque solid-colour PNG; PNG is lossless, so the quality argument of 100
     * has no effect.
     */
    private static Uri png(File file) throws Exception {
        Bitmap b = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        // try-with-resources closes the stream before the Uri is handed out, so readers see the
        // complete file.
        try (FileOutputStream o = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return Uri.fromFile(file);
    }
}
