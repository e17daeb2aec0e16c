// Stand-in for the Tencent GDT ad SDK's SplashAD: shows a solid-colour placeholder for five seconds.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Adds a local coloured view with no ad request and ticks 5000 to 1000 ms once a second before
 * onADDismissed, where the real SDK downloads the ad it shows.
 */
public class SplashAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SplashADListener listener;
    private final Map<String, Object> ext;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.listener = listener;
        ext = Map.of("clickUrl", "ad://" + posId);
    }

    public void fetchAndShowIn(ViewGroup container) {
        AdError error = AdError.offline(container.getContext());
        if (error != null) {
            listener.onNoAD(error);
            return;
        }
        View ad = new View(container.getContext());
        ad.setBackgroundColor(0xFF1E88E5);
        ad.setOnClickListener(v -> listener.onADClicked());
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
        listener.onADPresent();
        listener.onADExposure();
        tick(5000);
    }

    private void tick(long left) {
        if (left <= 0) {
            listener.onADDismissed();
            return;
        }
        listener.onADTick(left);
        handler.postDelayed(() -> tick(left - 1000), 1000);
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public String getECPMLevel() {
        return "";
    }
}
