/*
 * Launches AppActivity under Robolectric and drives the splash, rewarded-video and banner flows
 * against the stub SDK. Each test moves the paused main looper's clock forward to fire the stubs'
 * timers. The stub bridge only logs each script under its tag, so bridge() reads the emitted
 * events back from the log. offline() must run before start(), so that the splash load in onCreate
 * already sees no network.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /** Starts the app as the launcher does, from the manifest's launch intent. */
    private static AppActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        // Asserting on the launch intent's component makes every test fail if the manifest stops
        // launching AppActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so the splash load from onCreate has already
        // begun when this returns.
        return Robolectric.buildActivity(AppActivity.class, launch).setup().get();
    }

    private static void offline() {
        // With no active network, AdError.offline returns an error, so every stub load reports
        // failure.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private static void wait(int ms) {
        // Advances the paused looper's clock by ms and runs every task that falls due. wait(0)
        // runs only tasks already posted, such as the stub loads' handler posts.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** The events that the game's scripts were given through the bridge. */
    private static List<String> bridge() {
        // Each message looks like cc.game.emit("sendReward"). Splitting on the quote character
        // puts the name at index 1.
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream().map(item -> item.msg.split("\"")[1]).toList();
    }

    @Test
    public void startShowsSplashThenGame() {
        AppActivity activity = start();
        assertEquals(View.VISIBLE, activity.mSplashContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.mSplashContainer1.getVisibility());
        // The one child is the stub splash view.
        assertEquals(1, activity.mSplashContainer.getChildCount());
        // The stub ticks at 5000, 4000, 3000, 2000 and 1000 ms left, one second apart. The tick
        // posted for 5000 ms therefore has 0 left and dismisses the splash.
        wait(5000);
        assertEquals(View.GONE, activity.mSplashContainer.getVisibility());
        assertEquals(View.GONE, activity.mSplashContainer1.getVisibility());
        assertEquals(0, activity.mSplashContainer.getChildCount());
    }

    @Test
    public void withNoNetworkStartGoesToGameAndRewardedVideoClosesLoading() {
        offline();
        AppActivity activity = start();
        // With no network the splash load fails inside onCreate, so the backdrop is already hidden
        // when start() returns.
        assertEquals(View.GONE, activity.mSplashContainer1.getVisibility());
        GDTAdManagerHolder.loadAd("reward", "size");
        wait(0);
        // A failed rewarded load yields only closeLoading, never loadADSuccess.
        assertEquals(List.of("closeLoading"), bridge());
    }

    @Test
    public void rewardedVideoRewardsOnlyAWatchedVideo() {
        AppActivity activity = start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The video view is appended after the existing children, so it sits at index before.
        int before = content.getChildCount();
        GDTAdManagerHolder.loadAd("reward", "size");
        wait(0);
        assertEquals(List.of("loadADSuccess"), bridge());
        assertEquals(before + 1, content.getChildCount());
        // A tap on the video body reports clickVedio but leaves the 5000 ms play timer running.
        content.getChildAt(before).performClick();
        // When the play time ends, the stub reports completion and reward, then removes its view.
        wait(5000);
        assertEquals(before, content.getChildCount());
        assertEquals(List.of("loadADSuccess", "clickVedio", "sendReward"), bridge());

        GDTAdManagerHolder.loadAd("reward", "size");
        wait(0);
        ((ViewGroup) content.getChildAt(before)).getChildAt(0).performClick();
        wait(5000);
        assertEquals(List.of("loadADSuccess", "clickVedio", "sendReward", "loadADSuccess"), bridge());
    }

    @Test
    @Config(qualifiers = "w540dp-h1135dp-mdpi")
    public void bannerShowsAtScreenRatioIsReplacedAndCloses() {
        AppActivity activity = start();
        GDTAdManagerHolder.loadBanner("banner");
        wait(0);
        assertEquals(View.VISIBLE, activity.mExpressContainer.getVisibility());
        assertEquals(1, activity.mExpressContainer.getChildCount());
        View first = activity.mExpressContainer.getChildAt(0);
        assertEquals(540, first.getLayoutParams().width);
        assertEquals(110, first.getLayoutParams().height);

        // A second load must replace the banner rather than add one: there is still one child, it
        // is a new view, and the old view is detached.
        GDTAdManagerHolder.loadBanner("banner");
        wait(0);
        assertEquals(1, activity.mExpressContainer.getChildCount());
        assertNotSame(first, activity.mExpressContainer.getChildAt(0));
        assertNull(first.getParent());

        GDTAdManagerHolder.closeBanner();
        // closeBanner takes effect at once, with no looper wait.
        assertEquals(0, activity.mExpressContainer.getChildCount());
        assertEquals(View.GONE, activity.mExpressContainer.getVisibility());
        // Closing an already empty banner area leaves it GONE.
        GDTAdManagerHolder.closeBanner();
        assertEquals(View.GONE, activity.mExpressContainer.getVisibility());
    }
}
