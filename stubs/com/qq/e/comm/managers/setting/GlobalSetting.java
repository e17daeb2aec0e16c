// Stand-in for the Tencent GDT ad SDK's GlobalSetting: keeps what it is given.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public static boolean enableMediationTool;

    public static void setEnableMediationTool(boolean enable) {
        enableMediationTool = enable;
    }
}
