// Stand-in for the Tencent GDT ad SDK's NativeExpressADView: a solid-colour placeholder banner.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * render() reports success at once and never calls onRenderFail, unlike the real view, whose
 * rendering can fail.
 */
public class NativeExpressADView extends View {
    public final Map<String, Object> ext = new HashMap<>();
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize size, String clickUrl, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        ext.put("clickUrl", clickUrl);
        setLayoutParams(new ViewGroup.LayoutParams(size.width, size.height));
        setBackgroundColor(0xFFFB8C00);
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public void render() {
        listener.onRenderSuccess(this);
    }

    public void destroy() {
        setOnClickListener(null);
    }
}
