package com.dallevex.nimo.commons.views.widget.shadowlayout;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A shadowed frame that fills its parent's width, as the rank pages' bottom tip does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShadowFrameLayoutTest {

    @Test
    public void widthFollowsTheParentAfterAResize() {
        ShadowFrameLayout frame = new ShadowFrameLayout(RuntimeEnvironment.getApplication());
        frame.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
        int height = MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY);
        frame.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), height);
        frame.layout(0, 0, 100, 50);

        frame.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), height);

        assertEquals(200, frame.getMeasuredWidth());
    }
}
