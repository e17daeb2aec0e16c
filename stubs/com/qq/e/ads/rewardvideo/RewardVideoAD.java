// Stand-in for the Tencent GDT ad SDK's RewardVideoAD.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

public class RewardVideoAD {
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
    }

    public void loadAD() {
    }

    public long getExpireTimestamp() {
        return 0;
    }

    public void showAD() {
    }
}
