package com.norsanor.zahiroglu.rootmanager;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the manifest's launcher activity, as a device would, and prints what its
 * first screen shows. The README's start command runs this test alone.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsSignInScreen() throws Exception {
        AppTestSupport.startServer();
        Context c = AppTestSupport.context();
        Intent launch = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, launch).setup().get();
        String shown = AppTestSupport.shownText(a.getWindow().getDecorView());
        System.out.println("== " + cls.getSimpleName() + " shows ==\n" + shown + "==");
        assertTrue(shown.contains("Daxil ol"));
    }
}
