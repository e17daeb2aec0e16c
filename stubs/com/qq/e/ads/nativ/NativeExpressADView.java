// Stand-in for the Tencent GDT ad SDK's NativeExpressADView.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends View {
    public final Map<String, Object> ext = new HashMap<>();

    NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
    }
}
