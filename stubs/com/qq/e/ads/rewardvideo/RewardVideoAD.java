// Stand-in for the Tencent GDT ad SDK's RewardVideoAD: plays a solid-colour placeholder for a fixed time,
// or until its Close is tapped.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private static final long PLAY_MS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final RewardVideoADListener listener;
    private long expireTimestamp;

    /**
     * posId and volumeOn are ignored in this stub, whereas the SDK uses them to choose the ad slot
     * and whether the video plays with sound.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(() -> {
            AdError error = AdError.offline(context);
            if (error != null) {
                listener.onError(error);
                return;
            }
            expireTimestamp = SystemClock.elapsedRealtime() + 30 * 60 * 1000;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD() {
        FrameLayout video = new FrameLayout(context);
        video.setBackgroundColor(0xFF43A047);
        video.setOnClickListener(v -> listener.onADClick());
        Runnable close = () -> {
            ((ViewGroup) video.getParent()).removeView(video);
            listener.onADClose();
        };
        TextView skip = new TextView(context);
        skip.setText("Close");
        skip.setTextColor(0xFF000000);
        skip.setOnClickListener(v -> {
            handler.removeCallbacksAndMessages(null);
            close.run();
        });
        video.addView(skip);
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        ((Activity) context).addContentView(video, new ViewGroup.LayoutParams(match, match));
        listener.onADShow();
        listener.onADExpose();
        handler.postDelayed(() -> {
            listener.onVideoComplete();
            listener.onReward();
            close.run();
        }, PLAY_MS);
    }
}
