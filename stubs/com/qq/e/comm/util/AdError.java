// Stand-in for the Tencent GDT ad SDK's AdError; also holds the stand-in SDK's one failure rule.
package com.qq.e.comm.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdError {
    private final int code;
    private final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return msg;
    }

    /** A load's error when there is no active network, else null. */
    public static AdError offline(Context context) {
        ConnectivityManager cm = context.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? null : new AdError(3001, "no active network");
    }
}
