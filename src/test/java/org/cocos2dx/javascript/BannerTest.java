package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h1135dp-mdpi")
public class BannerTest {
    @Test
    public void bannerShowsAtScreenRatioIsReplacedAndCloses() throws Exception {
        AppActivity activity = AppActivityTest.start();
        GDTAdManagerHolder.loadBanner("banner");
        AppActivityTest.wait(0);
        assertEquals(View.VISIBLE, activity.mExpressContainer.getVisibility());
        assertEquals(1, activity.mExpressContainer.getChildCount());
        View first = activity.mExpressContainer.getChildAt(0);
        assertEquals(540, first.getLayoutParams().width);
        assertEquals(110, first.getLayoutParams().height);

        GDTAdManagerHolder.loadBanner("banner");
        AppActivityTest.wait(0);
        assertEquals(1, activity.mExpressContainer.getChildCount());
        assertNotSame(first, activity.mExpressContainer.getChildAt(0));
        assertNull(first.getParent());

        GDTAdManagerHolder.closeBanner();
        assertEquals(0, activity.mExpressContainer.getChildCount());
        assertEquals(View.GONE, activity.mExpressContainer.getVisibility());
        GDTAdManagerHolder.closeBanner();
        assertEquals(View.GONE, activity.mExpressContainer.getVisibility());
    }
}
