// Stand-in for the Tencent GDT ad SDK's ADSize: an ad's width and height in px.
package com.qq.e.ads.nativ;

public class ADSize {
    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
