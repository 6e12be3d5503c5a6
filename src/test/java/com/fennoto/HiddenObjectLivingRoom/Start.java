package com.fennoto.HiddenObjectLivingRoom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The game's start, not a test (surefire's default includes leave it out): launches the manifest's
 * launcher activity in Robolectric with the stand-ins and prints the log. README: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() throws Exception {
        // Set before launching so the log of the whole start reaches stdout.
        ShadowLog.stream = System.out;
        launcher();
    }

    /** Creates, starts and resumes the launcher activity, then lets the posted callbacks run. */
    static ActivityController<? extends Activity> launcher() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest, so the tests follow whichever activity it names. Without a
        // launcher activity, intent is null and this throws.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(activity, intent).create().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }
}
