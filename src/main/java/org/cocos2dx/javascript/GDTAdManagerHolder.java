/*
 * Wraps an ad SDK for a Cocos game activity, with all state kept in static fields that the SDK
 * callbacks read back. selfInit stores the AppActivity and initializes the SDK, and it must run
 * before any other method because each one dereferences activity. loadBanner requests one express
 * banner and swaps it into mExpressContainer, and closeBanner destroys it and hides that
 * container. loadSplashAd shows a splash ad and hands control to goToMainActivity when the ad ends
 * or fails. loadAd loads a reward video, shows it as soon as it loads, and forwards reward, click
 * and error events to the activity.
 */
package org.cocos2dx.javascript;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.Date;
import java.util.List;

public class GDTAdManagerHolder {
    /**
     * Position ids passed to the SDK constructors: the splash id is used by loadSplashAd, the
     * reward id by loadAd and the banner id by loadBanner.
     */
    private static String splash_codeid = "YOUR_SPLASH_POS_ID";
    private static String reward_codeid = "YOUR_REWARD_POS_ID";
    private static String banner_codeid = "YOUR_BANNER_POS_ID";
    public static String TAG = "cocos";

    /**
     * The most recent ad objects. Listeners read these fields back, such as splashAD in
     * onADClicked and rewardVideoAD in onADLoad, so each field is assigned before its load call
     * starts.
     */
    public static NativeExpressAD nativeExpressAD;
    public static NativeExpressADView nativeExpressADView;
    public static RewardVideoAD rewardVideoAD;
    public static SplashAD splashAD;

    private static final int AD_TIME_OUT = 3000;

    private boolean loadAdOnly = false;

    public static AppActivity activity;

    private static GDTAdManagerHolder instance = new GDTAdManagerHolder();

    /**
     * Sets the activity that every other method uses, then initializes the SDK and turns on the
     * mediation tool globally.
     */
    public static void selfInit(AppActivity _activity) {
        activity = _activity;
        GDTADManager.getInstance().initWith(activity, "YOUR_GDT_APP_ID");
        GlobalSetting.setEnableMediationTool(true);

    }

    public static GDTAdManagerHolder getInstance() {
        return instance;
    }

    public static void loadBanner(String  code) {

        Log.e(TAG, "打开banner");

        WindowManager wm=activity.getWindowManager();
        int width=wm.getDefaultDisplay().getWidth();//像素宽(px)
        int height=wm.getDefaultDisplay().getHeight();//像素高(px)

        // Scales banner height to screen height at 220 per 2270 pixels. For example, a height of
        // 1135 gives 110.0, which is cast to 110 for the ADSize, and the width is the full screen
        // width.
        float bannerHeight = (float) height / 2270 * 220;

        // Only the visibility change is posted to the UI thread, while the ad object is built and
        // loaded on the calling thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                activity.mExpressContainer.setVisibility(View.VISIBLE);

            }
        });

        nativeExpressAD = new NativeExpressAD(activity,new ADSize(width, (int) bannerHeight),banner_codeid , new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {

                Log.e(TAG,
                        String.format(
                                "onNoAD, error code: %d, error msg: %s",
                                adError.getErrorCode(),
                                adError.getErrorMsg()));
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                Log.e(TAG,
                        "onADLoaded: "
                                + list.size()
                );

                // Only the latest banner view is kept, so the previous one is destroyed and
                // removed before it is replaced.
                if (nativeExpressADView != null) {
                    nativeExpressADView.destroy();
                    activity.mExpressContainer.removeView(nativeExpressADView);
                }

                // Only the first returned view is used, which matches the count of 1 passed to
                // loadAD, and an empty list would make get(0) throw.
                nativeExpressADView = list.get(0);

                activity.mExpressContainer.addView(nativeExpressADView);

                // The view is attached before render is called, and onRenderSuccess or
                // onRenderFail reports the outcome.
                nativeExpressADView.render();

            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "onRenderFail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "onRenderSuccess");
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "onADExposure");
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "onADClicked" + nativeExpressADView.ext.get("clickUrl"));
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "onADClosed");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "onADCloseOverlay");
            }
        }
        );

        // Starts an asynchronous request for one ad, and onADLoaded or onNoAD answers it.
        nativeExpressAD.loadAD(1);


    }

    public static void closeBanner() {

        Log.e(TAG, "隐藏banner");

        // Runs on the UI thread. It destroys the current banner view, removes every child of the
        // container and sets it to GONE so it takes no layout space until loadBanner makes it
        // visible again.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (nativeExpressADView != null) {
                    nativeExpressADView.destroy();
                }

                activity.mExpressContainer.removeAllViews();

                activity.mExpressContainer.setVisibility(View.GONE);
            }
        });

    }

    public static void loadSplashAd() {
        Log.e(TAG, "loadSplashAd");


        // The splash ad is built and fetched on the UI thread, and fetchAndShowIn both loads the
        // ad and displays it inside mSplashContainer.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                 splashAD = new SplashAD(activity,
                        splash_codeid,
                        new SplashADListener() {
                            @Override
                            public void onADDismissed() {
                                // Dismissal and onNoAD both call goToMainActivity, so the app
                                // moves on whether or not an ad was shown.
                                activity.goToMainActivity();
                                Log.e(TAG,  "SplashADDismissed");
                            }

                            @Override
                            public void onNoAD(AdError adError) {
                                Log.e(TAG, String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()));

                                activity.goToMainActivity();
                            }

                            @Override
                            public void onADPresent() {
                                Log.e("AD_DEMO", "SplashADPresent");
                            }

                            @Override
                            public void onADClicked() {
                                // getExt can return null, in which case an empty string is logged
                                // instead of a click URL.
                                Log.e(TAG,  "SplashADClicked clickUrl: " + (splashAD.getExt() != null ? splashAD.getExt().get("clickUrl") : ""));
                            }

                            @Override
                            public void onADTick(long millisUntilFinished) {
                                Log.e(TAG, "SplashADTick " + millisUntilFinished + "ms");
                            }

                            @Override
                            public void onADExposure() {
                                Log.e(TAG, "SplashADExposure");
                            }

                            @Override
                            public void onADLoaded(long expireTimestamp) {
                                Log.e(TAG, "SplashADFetch expireTimestamp: " + expireTimestamp  + ", eCPMLevel = " + splashAD.getECPMLevel());

                            }
                        });
                activity.mSplashContainer.setVisibility(View.VISIBLE);
                activity.mSplashContainer1.setVisibility(View.VISIBLE);
                // Both splash containers are made visible before the fetch, so the ad has a
                // visible parent when it appears.
                splashAD.fetchAndShowIn(activity.mSplashContainer);
            }
        });

    }

    public static void loadAd(String codeId, String expressViewAcceptedSize) {
        rewardVideoAD = new RewardVideoAD(activity, reward_codeid, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // The expiry timestamp is on the elapsedRealtime clock, so adding the wall-clock
                // minus elapsed offset turns it into a wall-clock Date. For example, with wall
                // time 1,000,000, elapsed 500 and expiry 2,300, the result is 1,001,800 ms.
                String msg = "load ad success !" + " expireTime = " + (new Date(System.currentTimeMillis() +  rewardVideoAD.getExpireTimestamp() - SystemClock.elapsedRealtime()));

                activity.loadADSuccess();

                // The video is shown straight from onADLoad instead of waiting for onVideoCached.
                rewardVideoAD.showAD();
            }

            /**
             *  视频素材缓存成功，可在此回调后进行广告展示
             */
            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADShow() {
            }

            @Override
            public void onADExpose() {
            }

            @Override
            public void onReward() {
                // The reward is granted only through this callback, so the game credits the player
                // only when the SDK reports the reward condition.
                activity.sendReward();
            }

            @Override
            public void onADClick() {
                activity.clickVedio();
                Log.e(TAG, "onADClick");
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onADClose() {
            }

            @Override
            public void onError(AdError error) {
                // On any error the loading state is closed and nothing is retried, so the caller
                // must call loadAd again.
                activity.closeLoading();
            }
        },true);

        // Starts the asynchronous load, and onADLoad or onError answers it.
        rewardVideoAD.loadAD();
    }
}
