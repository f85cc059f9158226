/*
 * Drives the app's first run from start to home without asserting anything: it launches
 * Splash_Screen with the MAIN/LAUNCHER intent, waits 1.5 s for the privacy dialog, ticks and
 * accepts it, then builds Invitation_Card_Maker from the Intent the splash started. After each
 * step snap renders the current window's decor view into a PNG under target/screens, relative to
 * the working directory, and prints the file's path. Native graphics mode makes the views draw
 * real pixels into each bitmap.
 */
package com.prinovan.invitecardmaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): launches the launcher activity as Android would, goes on as a new user
 * would and writes a PNG of each screen it reaches. It drives the app only; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), Splash_Screen.class);
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class, launch).setup().get();
        snap(splash.getWindow().getDecorView(), "1-splash");

        // 1.5 s is the splash delay after which the first-run dialog is showing, as
        // SplashScreenTest pins down.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Dialog privacy = ShadowDialog.getLatestDialog();
        snap(privacy.getWindow().getDecorView(), "2-privacy-dialog");

        privacy.findViewById(R.id.chkAndroid).performClick();
        privacy.findViewById(R.id.btn_yes).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Building home from the Intent the splash started gives it the same launch intent it
        // would get on a device.
        Activity home = Robolectric.buildActivity(Invitation_Card_Maker.class, next).setup().get();
        shadowOf(home.getMainLooper()).idle();
        snap(home.getWindow().getDecorView(), "3-home");
    }

    private static void snap(View view, String name) throws Exception {
        // A window not laid out yet has zero width, and Bitmap.createBitmap rejects a zero size,
        // so such views are measured and laid out at a fixed 480x800 first.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 480, 800);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative, so the files land under the directory the tests run from.
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
