/*
 * Builds Photo_Edit_Activity from an explicit intent carrying the index and name extras, as home
 * sends them. The GL configuration is set on the shadow ActivityManager through controller.get()
 * before setup() runs, so the activity's lifecycle calls already see it. The 3 s of main-looper
 * time run the editor's delayed start-up work before any test touches it.
 */
package com.prinovan.invitecardmaker;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Opens the editor as home does (extras index and name) on a device with OpenGL ES 2, and waits out its 3 s. */
final class EditorTestSupport {

    /**
     * Never instantiated; only the static helper is used.
     */
    private EditorTestSupport() {
    }

    static Photo_Edit_Activity openEditor(String index) {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("index", index).putExtra("name", "Invitation Card Maker");
        intent.setClassName("com.prinovan.invitecardmaker", Photo_Edit_Activity.class.getName());
        ActivityController<Photo_Edit_Activity> controller = Robolectric.buildActivity(Photo_Edit_Activity.class, intent);
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
        Photo_Edit_Activity editor = controller.setup().get();
        shadowOf(editor.getMainLooper()).idleFor(Duration.ofMillis(3000));
        return editor;
    }
}
