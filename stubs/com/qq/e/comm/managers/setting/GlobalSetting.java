// Stand-in for the Tencent GDT ad SDK's GlobalSetting: the stand-in SDK has no mediation to set.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public static void setEnableMediationTool(boolean enable) {
    }
}
