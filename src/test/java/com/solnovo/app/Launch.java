/*
 * Starts the app the way a launcher would. The package manager's first MAIN/LAUNCHER match is
 * built through full setup as MainActivity, and the URL its web view loaded is printed.
 */
package com.solnovo.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Robolectric, as the Android host, starts the launcher activity.
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception
    {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // get(0) throws if no activity declares the launcher category.
        String launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
        MainActivity activity = Robolectric.buildActivity((Class<MainActivity>) Class.forName(launcher), intent).setup().get();
        System.out.println("Main screen loaded " + shadowOf(activity.webView).getLastLoadedUrl());
    }
}
