package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /** Starts the app as the launcher does, from the manifest's launch intent. */
    static AppActivity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return (AppActivity) Robolectric.buildActivity(type, launch).setup().get();
    }

    static void offline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    static void wait(int ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void startShowsSplashThenGame() throws Exception {
        AppActivity activity = start();
        assertEquals(View.VISIBLE, activity.mSplashContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.mSplashContainer1.getVisibility());
        assertEquals(1, activity.mSplashContainer.getChildCount());
        wait(5000);
        assertEquals(View.GONE, activity.mSplashContainer.getVisibility());
        assertEquals(View.GONE, activity.mSplashContainer1.getVisibility());
        assertEquals(0, activity.mSplashContainer.getChildCount());
    }

    @Test
    public void startWithNoNetworkGoesStraightToGame() throws Exception {
        offline();
        AppActivity activity = start();
        assertEquals(View.GONE, activity.mSplashContainer.getVisibility());
        assertEquals(View.GONE, activity.mSplashContainer1.getVisibility());
        assertEquals(0, activity.mSplashContainer.getChildCount());
    }
}
