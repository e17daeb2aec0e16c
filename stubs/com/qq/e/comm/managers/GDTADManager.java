// Stand-in for the Tencent GDT ad SDK's GDTADManager: keeps what it is given.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    public Context context;
    public String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public void initWith(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }
}
